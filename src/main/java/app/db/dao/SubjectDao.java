package app.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;


/**
 * subject rows without their topics; SubjectDaoImpl runs the statements.
 */
public interface SubjectDao {
    void deleteAll();
    void insertAll(List<SubjectEntity> subjects);
    LiveData<List<SubjectEntity>> selectAll();
}
