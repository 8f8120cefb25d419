package app.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.TopicCache;
import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;
import jp.melbenix.dreamlinerexplorer.model.db.TopicStatusEntity;

/**
 * The reads join topic_cache with its status, subject and assy; TopicDaoImpl runs the statements.
 */
public interface TopicDao {
    void deleteCache();
    void insertAll(List<TopicCache> topics);
    void setTopicStatus(TopicStatusEntity status);
    void deleteAllStatus();
    LiveData<List<TopicEntity>> getAll();
    LiveData<TopicEntity> getTopic(int id);
}
