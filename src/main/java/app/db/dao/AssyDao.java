package app.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.AssyCache;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.AssyStatusEntity;

/**
 * The observed reads join assy_cache with assy_status_entity, so each AssyEntity carries its own
 * status and its grouping assy's status.
 */
public interface AssyDao {
    void deleteStatus();
    void insertStatus(AssyStatusEntity status);
    void deleteCache();
    void insertCache(List<AssyCache> assies);
    LiveData<List<AssyEntity>> observeFetchAll();
    LiveData<List<AssyEntity>> observeFetchByEquipment(int equipmentId);
    LiveData<List<AssyEntity>> observeFetchSingle(int id);
    LiveData<List<AssyEntity>> observeFetchByGrouping(int groupingAssyId);
}
