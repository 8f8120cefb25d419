package app.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;


/**
 * Equipment rows without their assies; EquipmentDaoImpl runs the statements.
 */
public interface EquipmentDao {
    void deleteAll();
    void insert(List<EquipmentEntity> equipments);
    LiveData<EquipmentEntity> observe(int id);
    LiveData<List<EquipmentEntity>> observeAll();
}
