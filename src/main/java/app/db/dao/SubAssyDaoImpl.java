/*
 * Implements SubAssyDao on one RoomDatabase. The writes run synchronously, each inside its own
 * transaction, and must be called off the main thread. The reads bind a RoomSQLiteQuery and hand
 * it, wrapped in SubAssyFindCallable or SubAssyListCallable, to the invalidation tracker. The
 * tracker turns the callable into LiveData that runs it again each time the sub_assy table
 * changes.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import java.util.List;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity;

public final class SubAssyDaoImpl implements SubAssyDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<SubAssyEntity> insertionAdapter;

    /**
     * A single compiled DELETE that is reused across calls, so every acquire must be paired with a
     * release.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public SubAssyDaoImpl(final RoomDatabase database) {
        this.db = database;

        insertionAdapter = new EntityInsertionAdapter<SubAssyEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SubAssyEntity subAssyEntity) {
                // Bind positions 1 to 8 follow the column order in createQuery. Null strings are
                // bound as NULL, and int fields are bound as longs.
                statement.bindLong(1, subAssyEntity.getId());
                statement.bindLong(2, subAssyEntity.getAssyId());
                if (subAssyEntity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, subAssyEntity.getTitle());
                }
                if (subAssyEntity.getNote() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, subAssyEntity.getNote());
                }
                if (subAssyEntity.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, subAssyEntity.getImageUrl());
                }
                if (subAssyEntity.getYoutubeUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, subAssyEntity.getYoutubeUrl());
                }
                if (subAssyEntity.getHlsUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, subAssyEntity.getHlsUrl());
                }
                statement.bindLong(8, subAssyEntity.getSubAssyOrder());
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `sub_assy` (`id`,`assy_id`,`title`,`note`,`image_url`,`youtube_url`,`hls_url`,`sub_assy_order`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };

        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from sub_assy";
            }
        };
    }

    @Override
    public void deleteAll() {
        // Room throws if this is called on the main thread, so callers must run it on a background
        // thread.
        db.assertNotMainThread();
        // The statement is taken before the transaction and released after the transaction ends,
        // inside finally, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void insert(List<SubAssyEntity> subAssies) {
        db.assertNotMainThread();
        // The whole list is inserted in one transaction. INSERT OR ABORT throws on a clash, for
        // example a duplicate id in the third of three entities. When that happens,
        // setTransactionSuccessful is skipped and endTransaction rolls back the first two rows as
        // well.
        db.beginTransaction();
        try {
            insertionAdapter.insert(subAssies);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<SubAssyEntity> observe(int id) {
        // The query holds the bound id, and from here on it belongs to the callable, which
        // releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from sub_assy where id = ?", 1);
        _statement.bindLong(1, id);
        // The LiveData reruns the callable whenever sub_assy is invalidated. false means the query
        // is not wrapped in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"sub_assy"}, false, new SubAssyFindCallable(this, _statement));
    }

    @Override
    public LiveData<List<SubAssyEntity>> observeSubAssysByAssy(int assyId) {
        // Rows come back ascending by sub_assy_order, so the list order follows that column rather
        // than the order of insertion.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from sub_assy where assy_id = ? order by sub_assy_order", 1);
        _statement.bindLong(1, assyId);
        return db.getInvalidationTracker().createLiveData(new String[]{"sub_assy"}, false, new SubAssyListCallable(this, _statement));
    }
}
