/*
 * Implements EquipmentDao over Room for the equipment table. Writes use a shared delete statement
 * or an insert adapter, each inside its own transaction and off the main thread. Reads build a
 * pooled query and hand it to EquipmentFirstCallable or EquipmentListCallable. The result is
 * wrapped in a LiveData that re-runs when Room reports a change to equipment. Those callables, not
 * this class, release the read queries.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import java.util.List;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;

public final class EquipmentDaoImpl implements EquipmentDao {

  /**
   * Runs the transactions and statements here and supplies the invalidation tracker behind both
   * LiveData reads.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<EquipmentEntity> insertAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public EquipmentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<EquipmentEntity>(database) {
      @Override
      public String createQuery() {
        // Ids are bound as given, without nullif, so each entity's own id is stored. INSERT OR
        // ABORT fails on a constraint conflict such as a repeated key.
        return "INSERT OR ABORT INTO `equipment` (`id`,`name`,`note`,`icon_image_url`,`equipment_collection_svg_url`,`assy_collection_base_svg_url`,`assy_collection_top_svg_url`,`equipment_order`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EquipmentEntity value) {
        statement.bindLong(1, value.getId());
        // bindString does not take null, so nullable columns go through bindNull.
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getNote() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNote());
        }
        if (value.getIconImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIconImageUrl());
        }
        if (value.getEquipmentCollectionSvgUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEquipmentCollectionSvgUrl());
        }
        if (value.getAssyCollectionBaseSvgUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAssyCollectionBaseSvgUrl());
        }
        if (value.getAssyCollectionTopSvgUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAssyCollectionTopSvgUrl());
        }
        // equipment_order is the sort key observeAll uses.
        statement.bindLong(8, value.getEquipmentOrder());
      }
    };
    // flag is created but never kept
    new AtomicBoolean(false);
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from equipment";
        return _query;
      }
    };
  }

    @Override
    public void deleteAll() {
        // Room throws here if called on the main thread.
        database.assertNotMainThread();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction commits the delete. If the delete throws, this
            // is skipped and endTransaction rolls it back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void insert(List<EquipmentEntity> equipments) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The whole list goes in one transaction. If any row aborts, the exception skips
            // setTransactionSuccessful and endTransaction rolls back every row. An empty list
            // commits nothing.
            insertAdapter.insert(equipments);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<EquipmentEntity> observe(int id) {
        // One argument slot, bound to id. From here the callable owns the query and releases it
        // when finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from equipment where id = ?", 1);
        _statement.bindLong(1, id);
        // The LiveData emits null while no equipment row has this id, and updates once one is
        // inserted.
        return database.getInvalidationTracker().createLiveData(new String[]{"equipment"}, false, new EquipmentFirstCallable(this, _statement));
    }

    @Override
    public LiveData<List<EquipmentEntity>> observeAll() {
        // Ascending by equipment_order; SQLite gives ties no fixed order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from equipment order by equipment_order", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"equipment"}, false, new EquipmentListCallable(this, _statement));
    }
}
