/*
 * Reads the rows of a held statement through the AssyDaoImpl's database and builds one AssyEntity
 * per row. It uses the same fifteen columns and the same null handling as AssyEntityListCallable.
 * The cursor is closed after every call, and the statement is kept for the callable's whole life.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import i.h.b.g_2;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate;

public class AssyEntityListFetcher implements Callable<List<AssyEntity>> {

  /**
   * Held for the life of the callable and used by each call.
   */
  public final i.s.j_2 statement;

  /**
   * Gives the database to query and the statusConverter applied to both status columns.
   */
  public final AssyDaoImpl database;

  public AssyEntityListFetcher(AssyDaoImpl database, i.s.j_2 statement) {
    this.database = database;
    this.statement = statement;
  }

  @Override
  public List<AssyEntity> call() throws Exception {
    // Closed in the finally block even if building an entity throws part way through.
    final Cursor cursor = i.s.s.b.a(database.database, statement, false, null);
    try {
      // These values are fetched once per call, before the loop, and then used as cursor positions
      // for every row.
      final int assyIdIndex = g_2.y(cursor, "id");
      final int assyNameIndex = g_2.y(cursor, "name");
      final int assyKanaIndex = g_2.y(cursor, "name_kana");
      final int assyNoteIndex = g_2.y(cursor, "note");
      final int assyImageIndex = g_2.y(cursor, "image_url");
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
      // Sized from the row count; no rows yields an empty list.
      final ArrayList<AssyEntity> items = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        final AssyEntity item;
        // Coordinate stays null only if both coordinate columns are NULL, and one NULL side still
        // gives a Coordinate. A NULL grouping_assy_id becomes null rather than 0, and NULL status
        // values reach the converter as null.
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
      cursor.close();
    }
  }

  /**
   * Runs only when the callable is collected, so the statement serves every call before that.
   */
  @Override
  public void finalize() {
    statement.f();
  }
}
