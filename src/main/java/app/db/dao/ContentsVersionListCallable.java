/*
 * Runs a given query and wraps each row's contents_version string in a ContentsVersionEntity,
 * returned in cursor order. The query stays held until the callable is finalized.
 */
package app.db.dao;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import jp.melbenix.dreamlinerexplorer.model.db.ContentsVersionEntity;

public class ContentsVersionListCallable implements Callable<List<ContentsVersionEntity>> {

  public final RoomSQLiteQuery statement;

  public final ContentsVersionDaoImpl dao;

  public ContentsVersionListCallable(ContentsVersionDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<ContentsVersionEntity> call() throws Exception {
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Only this one column is required. A NULL value becomes a null string in the entity.
      final int contentsVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contents_version");
      // Presized; an empty table gives an empty list.
      final ArrayList<ContentsVersionEntity> items = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        final ContentsVersionEntity item;
        item = new ContentsVersionEntity(cursor.getString(contentsVersionIndex));
        items.add(item);
      }
      return items;
    } finally {
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the query to Room's pool once the callable is collected.
    statement.release();
  }
}
