/*
 * Runs a given query over check_in columns and maps every row to a CheckInEntity, returned in
 * cursor order. It uses the owning CheckInDaoImpl's database and date converter, with the same
 * mapping as observeAll's inline callable. The query is released to Room's pool only when the
 * callable is finalized.
 */
package app.db.dao;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity;

public class CheckInListCallable implements Callable<java.util.List<CheckInEntity>> {

  public final RoomSQLiteQuery statement;

  /**
   * Supplies the database and the Converters used for created, so dates read here match those the
   * insert adapter writes.
   */
  public final CheckInDaoImpl dao;

  public CheckInListCallable(CheckInDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<CheckInEntity> call() throws Exception {
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // All nine columns must be in the result, or getColumnIndexOrThrow throws before any row is
      // read.
      final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int stampImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stamp_image_url");
      final int completeImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete_stamp_image_url");
      final int quuppaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quuppa_tag_id");
      final int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
      final int stampAngleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stamp_image_angle");
      final int completeAngleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete_stamp_image_angle");
      final int completeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_complete");
      final int receivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_received_souvenir");
      // Sized to the row count; no rows gives an empty list.
      final ArrayList<CheckInEntity> items = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        final CheckInEntity item;
        // A NULL created reaches toLocalDate as null. Each flag reads true for any nonzero value,
        // for example 1 true and 0 false.
        item = new CheckInEntity(cursor.getInt(idIndex),
                                 cursor.getString(stampImageIndex),
                                 cursor.getString(completeImageIndex),
                                 cursor.getString(quuppaIndex),
                                 dao.dateConverter.toLocalDate(cursor.isNull(createdIndex) ? null : cursor.getLong(createdIndex)),
                                 cursor.getInt(stampAngleIndex),
                                 cursor.getInt(completeAngleIndex),
                                 cursor.getInt(completeIndex) != 0,
                                 cursor.getInt(receivedIndex) != 0
        );
        items.add(item);
      }
      return items;
    } finally {
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Releases the pooled query only after the callable is collected.
    statement.release();
  }
}
