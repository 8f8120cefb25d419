package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import i.h.b.g_2;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate;

/**
 * Maps every row of the given query to an AssyEntity. A query with no rows yields an empty list,
 * never null.
 */
public class AssyEntityListCallable implements Callable<java.util.List<AssyEntity>> {

  public final i.s.j_2 statement;

  public final AssyDaoImpl database;

  public AssyEntityListCallable(AssyDaoImpl database, i.s.j_2 statement) {
    this.database = database;
    this.statement = statement;
  }

  @Override
  public List<AssyEntity> call() throws Exception {
    // The cursor is opened before the try, so if opening fails there is nothing to close.
    final Cursor cursor = i.s.s.b.a(database.database, statement, false, null);
    try {
      final int categoryIdIndex = g_2.y(cursor, "id");
      final int categoryNameIndex = g_2.y(cursor, "name");
      final int categoryKanaIndex = g_2.y(cursor, "name_kana");
      final int categoryNoteIndex = g_2.y(cursor, "note");
      final int categoryImageIndex = g_2.y(cursor, "image_url");
      final int collectionImageIndex = g_2.y(cursor, "collection_image_url");
      final int layerOrderIndex = g_2.y(cursor, "collection_layer_order");
      final int assyUrlIndex = g_2.y(cursor, "assy_collection_url");
      final int coordinateXIndex = g_2.y(cursor, "coordinate_x");
      final int coordinateYIndex = g_2.y(cursor, "coordinate_y");
      final int groupingAssyIdIndex = g_2.y(cursor, "grouping_assy_id");
      final int equipmentIdIndex = g_2.y(cursor, "equipment_id");
      final int assyOrderIndex = g_2.y(cursor, "assy_order");
      final int statusIndex = g_2.y(cursor, "status");
      final int groupingAssyStatusIndex = g_2.y(cursor, "grouping_status");
      // Sized from the row count so the list does not grow again while it fills.
      final ArrayList<AssyEntity> items = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        final AssyEntity item;
        // Arguments follow the AssyEntity constructor order, and swapping two same-typed columns
        // such as the image URLs still compiles. A Coordinate is built whenever at least one of
        // coordinate_x and coordinate_y is non-null; only both null gives null. Null grouping and
        // status columns stay null instead of being read as ints.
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
      // Runs even when a row fails to map, so the cursor is closed on every path.
      cursor.close();
    }
  }

  /**
   * Runs only when this object is garbage collected, not after each call(), so repeated calls
   * reuse one statement.
   */
  @Override
  public void finalize() {
    statement.f();
  }
}
