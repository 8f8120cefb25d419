/*
 * Runs one prepared Room query and turns every result row into an AssyEntity, returned in cursor
 * order. It holds the query and the AssyDaoImpl whose database it reads and whose status converter
 * maps stored status numbers. Each call opens and closes its own cursor, so the same callable can
 * run many times. The query goes back to Room's pool only when the callable is finalized.
 */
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

public class AssyEntityListCallable implements Callable<java.util.List<AssyEntity>> {

  /**
   * Query whose arguments the caller has already bound. It is released only in finalize, so it
   * stays usable for every call until then.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Supplies both the database to query and the statusConverter used for the status and
   * grouping_status columns.
   */
  public final AssyDaoImpl database;

  public AssyEntityListCallable(AssyDaoImpl database, RoomSQLiteQuery statement) {
    this.database = database;
    this.statement = statement;
  }

  @Override
  public List<AssyEntity> call() throws Exception {
    // With maybeCopy false the cursor is read directly. The finally block closes it even when
    // mapping a row throws.
    final Cursor cursor = DBUtil.query(database.database, statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a name is absent, so the query must select all fifteen columns named here.
      final int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int categoryKanaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_kana");
      final int categoryNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
      final int categoryImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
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
      // Presized to the row count so the list never grows while it fills. A query with zero rows
      // returns an empty list, not null.
      final ArrayList<AssyEntity> items = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        final AssyEntity item;
        // Coordinate is null only when both coordinate_x and coordinate_y are NULL; with x 1.5 and
        // y NULL a Coordinate is still built from both reads. A NULL grouping_assy_id becomes a
        // null Integer rather than 0. NULL status columns hand null to the converter.
        item = new AssyEntity(cursor.getInt(categoryIdIndex),
            cursor.getString(categoryNameIndex),
            cursor.getString(categoryKanaIndex),
            cursor.getString(categoryNoteIndex),
            cursor.getString(categoryImageIndex),
            cursor.getString(collectionImageIndex),
            cursor.getInt(layerOrderIndex),
            cursor.getString(assyUrlIndex),
            (cursor.isNull(coordinateXIndex) && cursor.isNull(coordinateYIndex)) ? null :
                new Coordinate(cursor.getDouble(coordinateXIndex),
                    cursor.getDouble(coordinateYIndex)),
            cursor.isNull(groupingAssyIdIndex) ? null : cursor.getInt(groupingAssyIdIndex),
            cursor.getInt(equipmentIdIndex), cursor.getInt(assyOrderIndex),
            database.statusConverter.toAssyStatus(cursor.isNull(statusIndex) ? null : cursor.getInt(statusIndex)),
            database.statusConverter.toAssyStatus(cursor.isNull(groupingAssyStatusIndex) ? null : cursor.getInt(groupingAssyStatusIndex))
        );
        items.add(item);
      }
      return items;
    } finally {
      cursor.close();
    }
  }

  /**
   * Returns the query to Room's pool once the callable is collected. An earlier release would let
   * the pooled object be reused while this callable can still run.
   */
  @Override
  public void finalize() {
    statement.release();
  }
}
