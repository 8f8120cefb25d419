package app.db.dao;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate;

/**
 * Turns each row of the query into an AssyEntity in cursor order. An empty result gives an empty
 * list, not null.
 */
public class AssyEntityListFetcher implements Callable<List<AssyEntity>> {

  public final RoomSQLiteQuery statement;

  public final AssyDaoImpl database;

  public AssyEntityListFetcher(AssyDaoImpl database, RoomSQLiteQuery statement) {
    this.database = database;
    this.statement = statement;
  }

  @Override
  public List<AssyEntity> call() throws Exception {
    // Opened outside the try, so a failure while opening leaves no cursor to close.
    final Cursor cursor = DBUtil.query(database.database, statement, false, null);
    try {
      final int assyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int assyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int assyKanaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_kana");
      final int assyNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
      final int assyImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
      final int collectionImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collection_image_url");
      final int layerOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collection_layer_order");
      final int assyUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assy_collection_url");
      final int coordinateXIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coordinate_x");
      final int coordinateYIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coordinate_y");
      final int groupingAssyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "grouping_assy_id");
      final int equipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipment_id");
      final int assyOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assy_order");
      final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final int groupingAssyStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "grouping_status");
      // Pre-sized from getCount so adding rows never regrows the list.
      final ArrayList<AssyEntity> items = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        final AssyEntity item;
        // Keep this argument order in step with the AssyEntity constructor, because several String
        // columns are interchangeable to the compiler. The coordinate is null only when both x and
        // y are null. Nullable grouping id and both statuses reach the converter as null rather
        // than as a number.
        item = new AssyEntity(cursor.getInt(assyIdIndex),
            cursor.getString(assyNameIndex),
            cursor.getString(assyKanaIndex),
            cursor.getString(assyNoteIndex),
            cursor.getString(assyImageIndex),
            cursor.getString(collectionImageIndex),
            cursor.getInt(layerOrderIndex),
            cursor.getString(assyUrlIndex),
            (cursor.isNull(coordinateXIndex) && cursor.isNull(coordinateYIndex)) ? null : new Coordinate(cursor.getDouble(coordinateXIndex), cursor.getDouble(coordinateYIndex)),
            cursor.isNull(groupingAssyIdIndex) ? null : cursor.getInt(groupingAssyIdIndex),
            cursor.getInt(equipmentIdIndex), cursor.getInt(assyOrderIndex),
            database.statusConverter.toAssyStatus(cursor.isNull(statusIndex) ? null : cursor.getInt(statusIndex)),
            database.statusConverter.toAssyStatus(cursor.isNull(groupingAssyStatusIndex) ? null : cursor.getInt(groupingAssyStatusIndex))
        );
        items.add(item);
      }
      return items;
    } finally {
      // Closes the cursor on success and on any exception while mapping.
      cursor.close();
    }
  }

  /**
   * A garbage-collection hook, not a per-call cleanup, so call() may run many times before it.
   */
  @Override
  public void finalize() {
    statement.release();
  }
}
