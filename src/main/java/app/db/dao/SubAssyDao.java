/*
 * Declares the sub_assy operations. deleteAll empties the table, insert adds a batch, and the
 * reads return LiveData holding either one row by id or every row of an assy_id.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity;


/**
 * sub_assy rows; SubAssyDaoImpl runs the statements.
 */
public interface SubAssyDao {
    void deleteAll();
    void insert(List<SubAssyEntity> subAssies);
    LiveData<SubAssyEntity> observe(int id);
    LiveData<List<SubAssyEntity>> observeSubAssysByAssy(int assyId);
}
