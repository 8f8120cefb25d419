/*
 * Implements TopicDao on Room. The constructor compiles an insert for topic_cache, an
 * insert-or-replace for topic_status_entity and a DELETE for each table. Each write method runs
 * one of these inside its own transaction off the main thread. Topic status is stored as the
 * TopicStatus ordinal. The two reads build the same five-table join, one for all topics and one
 * for a single id, and wrap it in LiveData whose callables map the rows to TopicEntity.
 */
package app.db.dao;

import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;
import androidx.room.RoomSQLiteQuery;
import java.util.List;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.data.convert.Converters;
import jp.melbenix.dreamlinerexplorer.model.db.TopicCache;
import jp.melbenix.dreamlinerexplorer.model.db.TopicStatus;
import jp.melbenix.dreamlinerexplorer.model.db.TopicStatusEntity;

/**
 * Holds the write statements for topic_cache and topic_status_entity. In each bind(), the bind
 * positions must follow the column order of the SQL in the matching createQuery().
 */
public final class TopicDaoImpl implements TopicDao {
    /**
     * insert() runs INSERT OR ABORT, so a topic that hits a uniqueness conflict fails rather than
     * replacing the stored row.
     */
    public final EntityInsertionAdapter<TopicCache> cacheInsertionAdapter;
    public final SharedSQLiteStatement deleteCacheStatement;
    public final SharedSQLiteStatement deleteStatusStatement;
    public final RoomDatabase database;
    /**
     * insert() runs INSERT OR REPLACE, so a status that conflicts on a unique key overwrites the
     * earlier row.
     */
    public final EntityInsertionAdapter<TopicStatusEntity> statusInsertionAdapter;
    /**
     * The two read callables share this instance and use it to decode assy status. TopicStatus is
     * converted inline on both the write and the read side.
     */
    public final Converters statusConverter = new Converters();

    public TopicDaoImpl(RoomDatabase database) {
        this.database = database;
        this.cacheInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `topic_cache` (`id`,`title`,`note`,`image_url`,`youtube_url`,`hls_url`,`assy_id`,`subject_id`,`topic_order`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Positions 1 to 9 follow the column list in createQuery(). title (2) through hls_url
            // (6) are nullable strings. assy_id (7) is a nullable Integer, bound as NULL when
            // absent and unboxed only after the test. subject_id and topic_order are always bound
            // as numbers.
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                TopicCache topicCache = (TopicCache) o;
                statement.bindLong(1, topicCache.getId());
                if (topicCache.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, topicCache.getTitle());
                }
                if (topicCache.getNote() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, topicCache.getNote());
                }
                if (topicCache.getImageUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, topicCache.getImageUrl());
                }
                if (topicCache.getYoutubeUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, topicCache.getYoutubeUrl());
                }
                if (topicCache.getHlsUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, topicCache.getHlsUrl());
                }
                if (topicCache.getAssyId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, topicCache.getAssyId().intValue());
                }
                statement.bindLong(8, topicCache.getSubjectId());
                statement.bindLong(9, topicCache.getTopicOrder());
            }
        };
        this.statusInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `topic_status_entity` (`topic_id`,`status`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                TopicStatusEntity topicStatusEntity = (TopicStatusEntity) o;
                statement.bindLong(1, topicStatusEntity.getTopicId());
                Converters converters = TopicDaoImpl.this.statusConverter;
                TopicStatus status = topicStatusEntity.getStatus();
                Objects.requireNonNull(converters);
                // Stored by ordinal: the first TopicStatus constant is 0, the second 1. The
                // readers turn the number back with TopicStatus.values(), so the constant order
                // must not change. A null status binds NULL.
                Integer ordinal = status != null ? Integer.valueOf(status.ordinal()) : null;
                if (ordinal == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, ordinal.intValue());
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteCacheStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from topic_cache";
            }
        };
        this.deleteStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from topic_status_entity";
            }
        };
    }

    /**
     * The statement is acquired before the transaction and released in finally after it, so it
     * returns for reuse even if the DELETE throws. Status rows are not touched.
     */
    @Override
    public void deleteCache() {
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = deleteCacheStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteCacheStatement.release(_stmt);
        }
    }

    /**
     * All topics are inserted in one transaction. A failure on any element skips
     * setTransactionSuccessful, and endTransaction rolls back the rows already written from this
     * list.
     */
    @Override
    public void insertAll(List<TopicCache> topics) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            cacheInsertionAdapter.insert(topics);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The status write gets its own transaction, so a failed insert commits nothing.
     */
    @Override
    public void setTopicStatus(TopicStatusEntity status) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            statusInsertionAdapter.insert(status);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * This clears every topic status and leaves topic_cache rows in place. It uses the same
     * acquire and release order as deleteCache.
     */
    @Override
    public void deleteAllStatus() {
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = deleteStatusStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatusStatement.release(_stmt);
        }
    }

    /**
     * Each topic is joined with its status, its subject's title and image, and its assy's name and
     * status. All joins are left joins, so a missing row gives NULL fields instead of dropping the
     * topic, and a topic whose assy_id is NULL gets null assy fields. Rows are sorted by
     * subject_id, then topic_order. The LiveData watches all five tables, so renaming an assy or
     * changing its status also refreshes the topics.
     */
    @Override
    public LiveData<List<TopicEntity>> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select t.*, st.status as status, sb.title as subject_title, sb.collection_image_url as subject_image_url, a.name as assy_name, ast.status as assy_status from topic_cache t left join topic_status_entity st on st.topic_id = t.id left join subject sb on sb.id = t.subject_id left join assy_cache a on a.id = t.assy_id left join assy_status_entity ast on ast.assy_id = t.assy_id order by t.subject_id, t.topic_order", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"topic_cache", "topic_status_entity", "subject", "assy_cache", "assy_status_entity"}, false, new TopicEntityListQuery(this, _statement));
    }

    /**
     * The single-row callable is used, so the LiveData carries null when no topic has this id.
     */
    @Override
    public LiveData<TopicEntity> getTopic(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select t.*, st.status as status, sb.title as subject_title, sb.collection_image_url as subject_image_url, a.name as assy_name, ast.status as assy_status from topic_cache t left join topic_status_entity st on st.topic_id = t.id left join subject sb on sb.id = t.subject_id left join assy_cache a on a.id = t.assy_id left join assy_status_entity ast on ast.assy_id = t.assy_id where t.id = ?", 1);
        _statement.bindLong(1, id);
        return database.getInvalidationTracker().createLiveData(new String[]{"topic_cache", "topic_status_entity", "subject", "assy_cache", "assy_status_entity"}, false, new TopicEntityQuery(this, _statement));
    }
}
