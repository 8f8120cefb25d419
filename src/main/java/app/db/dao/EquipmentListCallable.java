package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import i.h.b.g_2;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;

/**
 * Maps all rows to EquipmentEntity in cursor order. Ordering comes from the query, because none is
 * applied here. An empty result gives an empty list.
 */
public class EquipmentListCallable implements Callable<List<EquipmentEntity>> {

  public final i.s.j_2 statement;

  public final EquipmentDaoImpl dao;

  public EquipmentListCallable(EquipmentDaoImpl dao, i.s.j_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<EquipmentEntity> call() throws Exception {
    final Cursor cursor = i.s.s.b.a(dao.database, statement, false, null);
    try {
      final int equipmentIdIndex = g_2.y(cursor, "id");
      final int equipmentNameIndex = g_2.y(cursor, "name");
      final int equipmentNoteIndex = g_2.y(cursor, "note");
      final int equipmentIconIndex = g_2.y(cursor, "icon_image_url");
      final int equipmentSvgIndex = g_2.y(cursor, "equipment_collection_svg_url");
      final int assyCollectionBaseIndex = g_2.y(cursor, "assy_collection_base_svg_url");
      final int assyCollectionTopIndex = g_2.y(cursor, "assy_collection_top_svg_url");
      final int equipmentOrderIndex = g_2.y(cursor, "equipment_order");
      // Pre-sized from the row count, so filling it does not regrow the array.
      final ArrayList<EquipmentEntity> items = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        final EquipmentEntity item;
        // Argument order must match the EquipmentEntity constructor. Six of the columns are
        // Strings, so a swap among them still compiles.
        item = new EquipmentEntity(cursor.getInt(equipmentIdIndex),
                                   cursor.getString(equipmentNameIndex),
                                   cursor.getString(equipmentNoteIndex),
                                   cursor.getString(equipmentIconIndex),
                                   cursor.getString(equipmentSvgIndex),
                                   cursor.getString(assyCollectionBaseIndex),
                                   cursor.getString(assyCollectionTopIndex),
                                   cursor.getInt(equipmentOrderIndex)
        );
        items.add(item);
      }
      return items;
    } finally {
      // The finally block closes the cursor even if building a row throws.
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    statement.f();
  }
}
