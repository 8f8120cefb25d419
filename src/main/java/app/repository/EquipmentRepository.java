/*
 * Pairs the equipment database object with the Api client. The getters return the database's
 * LiveData for all equipment, for one equipment by index, and the entry from getAssy for an index.
 * ContentsSyncMapper uses api to download equipment and equipmentDatabase to store it.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.api.Api;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;

public final class EquipmentRepository {

    public final app.assy.repository.EquipmentRepository equipmentDatabase;

    public final Api api;

    public final LiveData<List<EquipmentEntity>> getAllEquipment() {
        return equipmentDatabase.getAllEquipment();
    }

    public final LiveData<EquipmentEntity> getEquipment(int eqIndex) {
        return equipmentDatabase.getEquipment(eqIndex);
    }

    public final LiveData<AssyEntity> getAssembly(int eqIndex) {
        return equipmentDatabase.getAssy(eqIndex);
    }

    /**
     * If either argument is null, Intrinsics.checkNotNullParameter throws.
     */
    public EquipmentRepository(app.assy.repository.EquipmentRepository equipmentDatabase, Api api) {
        if (equipmentDatabase == null) {
            Intrinsics.checkNotNullParameter(equipmentDatabase, "equipmentDatabase");
        }
        if (api == null) {
            Intrinsics.checkNotNullParameter(api, "api");
        }
        this.equipmentDatabase = equipmentDatabase;
        this.api = api;
    }

}
