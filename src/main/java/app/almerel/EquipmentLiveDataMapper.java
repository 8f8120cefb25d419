/*
 * Maps an assy to a LiveData of its equipment by passing the assy's equipment id to the owner view
 * model's equipment repository.
 */
package app.almerel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;

public final class EquipmentLiveDataMapper<I, O> implements Function<AssyEntity, LiveData<EquipmentEntity>> {
    public final EquipmentViewModel owner;

    @Override
    public final LiveData<EquipmentEntity> apply(AssyEntity assy) {
        // A null assy maps to null rather than to an empty LiveData, so callers must handle a
        // missing source.
        if (assy != null) {
            int id = assy.getEquipmentId();
            return this.owner.getEquipmentRepository().getEquipment(id);
        }

        return null;
    }

    public EquipmentLiveDataMapper(EquipmentViewModel owner) {
        this.owner = owner;
    }
}
