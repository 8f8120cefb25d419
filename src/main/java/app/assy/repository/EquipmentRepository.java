/*
 * Declares access to assy, sub-assy and equipment rows. Each lookup by an int assy ID, and the
 * list of all equipment, comes back as LiveData. Clearing everything, inserting a list of API
 * Equipment models and acquireAssy are returned as Completable values.
 */
package app.assy.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Completable;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.api.Equipment;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity;

public interface EquipmentRepository {
    public LiveData<AssyEntity> getAssy(int assyID);

    public LiveData<List<AssyEntity>> getAssysByAssy(int assyID);

    public LiveData<EquipmentEntity> getEquipment(int assyID);

    public LiveData<List<EquipmentEntity>> getAllEquipment();

    public LiveData<List<SubAssyEntity>> getSubAssysByAssy(int assyID);

    public LiveData<SubAssyEntity> getSubAssy(int assyID);

    public Completable deleteAll();

    public Completable insertAll(List<Equipment> equipments);

    public Completable acquireAssy(int assyID);
}
