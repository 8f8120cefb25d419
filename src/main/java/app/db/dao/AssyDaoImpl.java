package app.db.dao;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.data.convert.Converters;
import jp.melbenix.dreamlinerexplorer.model.db.AssyCache;
import jp.melbenix.dreamlinerexplorer.model.db.AssyStatus;
import jp.melbenix.dreamlinerexplorer.model.db.AssyStatusEntity;
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate;

/**
 * Holds the write statements for assy_cache and assy_status_entity. The positions bound in each
 * e() must track the column list returned by its c().
 */
public final class AssyDaoImpl implements AssyDao {
    public final i.s.c<AssyCache> __insertionAdapterOfAssyCache;
    public final i.s.p_2 __preparedStmtOfClearStatus;
    public final i.s.p_2 __preparedStmtOfDeleteAll;
    public final i.s.c<AssyStatusEntity> __insertionAdapterOfAssyStatusEntity;
    public final Converters statusConverter = new Converters();
    public final i.s.h database;

    public AssyDaoImpl(i.s.h database) {
        this.database = database;
        this.__insertionAdapterOfAssyCache = new i.s.c(database) {
            @Override
            public void e(i.u.a.f.f statement, Object o) {
                AssyCache assyCache = (AssyCache) o;
                statement.b.bindLong(1, assyCache.getId());
                if (assyCache.getName() == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, assyCache.getName());
                }
                if (assyCache.getNameKana() == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, assyCache.getNameKana());
                }
                if (assyCache.getNote() == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, assyCache.getNote());
                }
                if (assyCache.getImageUrl() == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, assyCache.getImageUrl());
                }
                if (assyCache.getCollectionImageUrl() == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindString(6, assyCache.getCollectionImageUrl());
                }
                // This is always bound, so every cached assy gets a collection_layer_order value,
                // never NULL.
                statement.b.bindLong(7, assyCache.getCollectionLayerOrder());
                if (assyCache.getAssyCollectionUrl() == null) {
                    statement.b.bindNull(8);
                } else {
                    statement.b.bindString(8, assyCache.getAssyCollectionUrl());
                }
                if (assyCache.getGroupingAssyId() == null) {
                    statement.b.bindNull(9);
                } else {
                    statement.b.bindLong(9, assyCache.getGroupingAssyId().intValue());
                }
                statement.b.bindLong(10, assyCache.getEquipmentId());
                statement.b.bindLong(11, assyCache.getAssyOrder());
                // The coordinate fills positions 12 and 13, the last two columns in the SQL. They
                // are not next to the other nullable fields.
                Coordinate coordinate = assyCache.getCoordinate();
                if (coordinate != null) {
                    statement.b.bindDouble(12, coordinate.getX());
                    statement.b.bindDouble(13, coordinate.getY());
                    // Returning here skips the NULL binds below. Both coordinate columns are
                    // always written together, so readers see both set or both NULL.
                    return;
                }
                statement.b.bindNull(12);
                statement.b.bindNull(13);
            }

            @Override
            public String c() {
                // With OR ABORT, a row that breaks a uniqueness constraint fails the insert rather
                // than replacing the cached assy.
                return "INSERT OR ABORT INTO `assy_cache` (`id`,`name`,`name_kana`,`note`,`image_url`,`collection_image_url`,`collection_layer_order`,`assy_collection_url`,`grouping_assy_id`,`equipment_id`,`assy_order`,`coordinate_x`,`coordinate_y`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__insertionAdapterOfAssyStatusEntity = new i.s.c(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `assy_status_entity` (`assy_id`,`status`) VALUES (?,?)";
            }

            @Override
            public void e(i.u.a.f.f statement, Object o) {
                AssyStatusEntity assyStatusEntity = (AssyStatusEntity) o;
                statement.b.bindLong(1, assyStatusEntity.getAssyId());
                Converters converters = AssyDaoImpl.this.statusConverter;
                AssyStatus status = assyStatusEntity.getStatus();
                Objects.requireNonNull(converters);
                // The status is stored as its AssyStatus ordinal, so reordering the constants
                // remaps stored rows. A null status is written as NULL.
                Integer ordinal = status != null ? Integer.valueOf(status.ordinal()) : null;
                if (ordinal == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindLong(2, ordinal.intValue());
                }
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfClearStatus = new i.s.p_2(database) {
            @Override
            public String c() {
                // Deletes every status row. The cache table is cleared by its own statement below.
                return "delete from assy_status_entity";
            }
        };
        this.__preparedStmtOfDeleteAll = new i.s.p_2(database) {
            @Override
            public String c() {
                return "delete from assy_cache";
            }
        };
    }
}
