package app.db.dao;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.data.convert.Converters;
import jp.melbenix.dreamlinerexplorer.model.db.TopicCache;
import jp.melbenix.dreamlinerexplorer.model.db.TopicStatus;
import jp.melbenix.dreamlinerexplorer.model.db.TopicStatusEntity;

/**
 * Holds the write statements for topic_cache and topic_status_entity. In each e(), the bind
 * positions must follow the column order of the SQL in the matching c().
 */
public final class TopicDaoImpl implements TopicDao {
    public final i.s.c<TopicCache> cacheInsertionAdapter;
    public final i.s.p_2 deleteCacheStatement;
    public final i.s.p_2 deleteStatusStatement;
    public final i.s.h database;
    public final i.s.c<TopicStatusEntity> statusInsertionAdapter;
    public final Converters statusConverter = new Converters();

    public TopicDaoImpl(i.s.h database) {
        this.database = database;
        this.cacheInsertionAdapter = new i.s.c(database) {
            @Override
            public String c() {
                // With OR ABORT, a row that breaks a uniqueness constraint fails the insert
                // instead of overwriting the cached topic.
                return "INSERT OR ABORT INTO `topic_cache` (`id`,`title`,`note`,`image_url`,`youtube_url`,`hls_url`,`assy_id`,`subject_id`,`topic_order`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(i.u.a.f.f statement, Object o) {
                TopicCache topicCache = (TopicCache) o;
                statement.b.bindLong(1, topicCache.getId());
                if (topicCache.getTitle() == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, topicCache.getTitle());
                }
                if (topicCache.getNote() == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, topicCache.getNote());
                }
                if (topicCache.getImageUrl() == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, topicCache.getImageUrl());
                }
                if (topicCache.getYoutubeUrl() == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, topicCache.getYoutubeUrl());
                }
                if (topicCache.getHlsUrl() == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindString(6, topicCache.getHlsUrl());
                }
                if (topicCache.getAssyId() == null) {
                    statement.b.bindNull(7);
                } else {
                    // A null assy id is stored as NULL. Otherwise the Integer is unboxed and bound
                    // as a long.
                    statement.b.bindLong(7, topicCache.getAssyId().intValue());
                }
                statement.b.bindLong(8, topicCache.getSubjectId());
                statement.b.bindLong(9, topicCache.getTopicOrder());
            }
        };
        this.statusInsertionAdapter = new i.s.c(database) {
            @Override
            public String c() {
                // With OR REPLACE, a conflicting row is replaced, so writing a topic's status
                // again overwrites the earlier one.
                return "INSERT OR REPLACE INTO `topic_status_entity` (`topic_id`,`status`) VALUES (?,?)";
            }

            @Override
            public void e(i.u.a.f.f statement, Object o) {
                TopicStatusEntity topicStatusEntity = (TopicStatusEntity) o;
                statement.b.bindLong(1, topicStatusEntity.getTopicId());
                Converters converters = TopicDaoImpl.this.statusConverter;
                TopicStatus status = topicStatusEntity.getStatus();
                Objects.requireNonNull(converters);
                // Status is stored as its enum ordinal, so reordering the TopicStatus constants
                // changes what existing rows mean. A null status is stored as NULL. The converter
                // is only null-checked here, not called.
                Integer ordinal = status != null ? Integer.valueOf(status.ordinal()) : null;
                if (ordinal == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindLong(2, ordinal.intValue());
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteCacheStatement = new i.s.p_2(database) {
            @Override
            public String c() {
                // There is no WHERE clause, so this empties the whole table.
                return "delete from topic_cache";
            }
        };
        this.deleteStatusStatement = new i.s.p_2(database) {
            @Override
            public String c() {
                return "delete from topic_status_entity";
            }
        };
    }
}
