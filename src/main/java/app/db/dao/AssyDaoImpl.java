/*
 * Implements AssyDao on Room. The constructor builds two insertion adapters and two shared DELETE
 * statements once. Every write method first rejects the main thread, then runs its one statement
 * inside a transaction that commits only if the statement returns normally, so a failure rolls the
 * write back. Status enums are written as their ordinal numbers. The four observe methods use one
 * SELECT shape that differs only in its WHERE and ORDER BY, and each wraps it in LiveData tied to
 * both tables.
 */
package app.db.dao;

import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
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
import jp.melbenix.dreamlinerexplorer.model.db.AssyCache;
import jp.melbenix.dreamlinerexplorer.model.db.AssyStatus;
import jp.melbenix.dreamlinerexplorer.model.db.AssyStatusEntity;
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate;

/**
 * Holds the write statements for assy_cache and assy_status_entity. The positions bound in each
 * bind() must track the column list returned by its createQuery().
 */
public final class AssyDaoImpl implements AssyDao {
    /**
     * insert() binds each AssyCache through bind() below and runs INSERT OR ABORT, so a row that
     * breaks a uniqueness constraint fails instead of overwriting the stored row.
     */
    public final EntityInsertionAdapter<AssyCache> __insertionAdapterOfAssyCache;
    /**
     * Both DELETE statements are compiled once and reused: acquire() hands out the statement, and
     * release() must follow so the next caller can use it again.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearStatus;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final EntityInsertionAdapter<AssyStatusEntity> __insertionAdapterOfAssyStatusEntity;
    /**
     * The read callables share this instance and pass it stored status numbers. In this class's
     * status binder it is only null-checked, and the enum-to-int step is written inline there.
     */
    public final Converters statusConverter = new Converters();
    public final RoomDatabase database;

    public AssyDaoImpl(RoomDatabase database) {
        this.database = database;
        // Bind positions 1 to 13 follow the column list in createQuery(): id is 1,
        // grouping_assy_id is 9 and coordinate_x is 12. Nullable strings and the Integer grouping
        // id are bound as NULL rather than throwing. id, collection_layer_order, equipment_id and
        // assy_order are always bound as numbers.
        this.__insertionAdapterOfAssyCache = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                AssyCache assyCache = (AssyCache) o;
                statement.bindLong(1, assyCache.getId());
                if (assyCache.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, assyCache.getName());
                }
                if (assyCache.getNameKana() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, assyCache.getNameKana());
                }
                if (assyCache.getNote() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, assyCache.getNote());
                }
                if (assyCache.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, assyCache.getImageUrl());
                }
                if (assyCache.getCollectionImageUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, assyCache.getCollectionImageUrl());
                }
                statement.bindLong(7, assyCache.getCollectionLayerOrder());
                if (assyCache.getAssyCollectionUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, assyCache.getAssyCollectionUrl());
                }
                if (assyCache.getGroupingAssyId() == null) {
                    statement.bindNull(9);
                } else {
                    // intValue() runs only after the null test above, so a missing grouping id
                    // stays NULL instead of throwing NullPointerException.
                    statement.bindLong(9, assyCache.getGroupingAssyId().intValue());
                }
                statement.bindLong(10, assyCache.getEquipmentId());
                statement.bindLong(11, assyCache.getAssyOrder());
                // The coordinate is split over two columns. Coordinate(1.5, 2.0) binds 12 = 1.5
                // and 13 = 2.0, then returns early. A null coordinate falls through and binds both
                // as NULL, which the readers treat as no coordinate.
                Coordinate coordinate = assyCache.getCoordinate();
                if (coordinate != null) {
                    statement.bindDouble(12, coordinate.getX());
                    statement.bindDouble(13, coordinate.getY());
                    return;
                }
                statement.bindNull(12);
                statement.bindNull(13);
            }

            @Override
            public String createQuery() {
                // The thirteen placeholders are filled in the order bind() uses, so adding a
                // column means changing both this list and the bind positions.
                return "INSERT OR ABORT INTO `assy_cache` (`id`,`name`,`name_kana`,`note`,`image_url`,`collection_image_url`,`collection_layer_order`,`assy_collection_url`,`grouping_assy_id`,`equipment_id`,`assy_order`,`coordinate_x`,`coordinate_y`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        // OR REPLACE makes a new status row that hits a unique-key conflict replace the old row
        // instead of failing.
        this.__insertionAdapterOfAssyStatusEntity = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `assy_status_entity` (`assy_id`,`status`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                AssyStatusEntity assyStatusEntity = (AssyStatusEntity) o;
                statement.bindLong(1, assyStatusEntity.getAssyId());
                Converters converters = AssyDaoImpl.this.statusConverter;
                AssyStatus status = assyStatusEntity.getStatus();
                Objects.requireNonNull(converters);
                // The status is stored by its ordinal: the third declared AssyStatus constant is
                // saved as 2. Reordering the constants therefore changes what saved rows mean. A
                // null status is saved as NULL.
                Integer ordinal = status != null ? Integer.valueOf(status.ordinal()) : null;
                if (ordinal == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, ordinal.intValue());
                }
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfClearStatus = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from assy_status_entity";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from assy_cache";
            }
        };
    }

    /**
     * The shared statement is acquired before the transaction and released in finally after the
     * transaction ends, so it goes back for reuse even when the DELETE throws.
     * setTransactionSuccessful is reached only if the delete returns, so an exception leaves the
     * table as it was.
     */
    @Override
    public void deleteStatus() {
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearStatus.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfClearStatus.release(_stmt);
        }
    }

    /**
     * The single status row gets its own transaction, so a failing insert commits nothing.
     */
    @Override
    public void insertStatus(AssyStatusEntity status) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            __insertionAdapterOfAssyStatusEntity.insert(status);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * This follows the same acquire, transaction, release order as deleteStatus. Only assy_cache
     * is emptied; status rows stay.
     */
    @Override
    public void deleteCache() {
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * The whole list goes in under one transaction. If any element fails under OR ABORT, the
     * exception skips setTransactionSuccessful and endTransaction rolls back rows already written
     * from the same list. An empty list commits with nothing written.
     */
    @Override
    public void insertCache(List<AssyCache> assies) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            __insertionAdapterOfAssyCache.insert(assies);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Each cached assy comes with its own status (join s) and its grouping assy's status (join g).
     * Both are left joins, so a missing status row gives NULL instead of dropping the assy. Rows
     * are sorted by equipment_id, then assy_order: (2,1), (1,5), (1,3) come out as (1,3), (1,5),
     * (2,1). The LiveData watches both tables, so a write to either one re-runs the query while it
     * is observed.
     */
    @Override
    public LiveData<List<AssyEntity>> observeFetchAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select c.*, s.status as status, g.status as grouping_status from assy_cache c left join assy_status_entity s on s.assy_id = c.id left join assy_status_entity g on g.assy_id = c.grouping_assy_id order by c.equipment_id, c.assy_order", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"assy_cache", "assy_status_entity"}, false, new AssyEntityListCallable(this, _statement));
    }

    /**
     * The join is limited to one equipment, bound at position 1. Ordering uses assy_order alone
     * because equipment_id is fixed.
     */
    @Override
    public LiveData<List<AssyEntity>> observeFetchByEquipment(int equipmentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select c.*, s.status as status, g.status as grouping_status from assy_cache c left join assy_status_entity s on s.assy_id = c.id left join assy_status_entity g on g.assy_id = c.grouping_assy_id where c.equipment_id = ? order by c.assy_order", 1);
        _statement.bindLong(1, equipmentId);
        return database.getInvalidationTracker().createLiveData(new String[]{"assy_cache", "assy_status_entity"}, false, new AssyEntityListCallable(this, _statement));
    }

    /**
     * The result is still a list: it holds the rows whose id matches and is empty when none do.
     */
    @Override
    public LiveData<List<AssyEntity>> observeFetchSingle(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select c.*, s.status as status, g.status as grouping_status from assy_cache c left join assy_status_entity s on s.assy_id = c.id left join assy_status_entity g on g.assy_id = c.grouping_assy_id where c.id = ?", 1);
        _statement.bindLong(1, id);
        return database.getInvalidationTracker().createLiveData(new String[]{"assy_cache", "assy_status_entity"}, false, new AssyEntityListCallable(this, _statement));
    }

    /**
     * This lists the members of one grouping assy. On each row, grouping_status is the status of
     * that grouping assy itself.
     */
    @Override
    public LiveData<List<AssyEntity>> observeFetchByGrouping(int groupingAssyId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select c.*, s.status as status, g.status as grouping_status from assy_cache c left join assy_status_entity s on s.assy_id = c.id left join assy_status_entity g on g.assy_id = c.grouping_assy_id where c.grouping_assy_id = ? order by c.assy_order", 1);
        _statement.bindLong(1, groupingAssyId);
        return database.getInvalidationTracker().createLiveData(new String[]{"assy_cache", "assy_status_entity"}, false, new AssyEntityListCallable(this, _statement));
    }
}
