package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import i.h.b.g_2;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;

/**
 * Returns only the first row of the query, or null when there is none, so callers must handle
 * null.
 */
public class EquipmentFirstCallable implements Callable<EquipmentEntity> {

  public final i.s.j_2 statement;

  public final EquipmentDaoImpl dao;

  public EquipmentFirstCallable(EquipmentDaoImpl dao, i.s.j_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public EquipmentEntity call() throws Exception {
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
      final EquipmentEntity _result;
      // moveToFirst is false on an empty cursor, which yields null; rows after the first are
      // ignored.
      if(cursor.moveToFirst()) {
        _result = new EquipmentEntity(cursor.getInt(equipmentIdIndex),
                                      cursor.getString(equipmentNameIndex),
                                      cursor.getString(equipmentNoteIndex),
                                      cursor.getString(equipmentIconIndex),
                                      cursor.getString(equipmentSvgIndex),
                                      cursor.getString(assyCollectionBaseIndex),
                                      cursor.getString(assyCollectionTopIndex),
                                      cursor.getInt(equipmentOrderIndex)
        );
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally, covering the null path and exceptions alike.
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    statement.f();
  }
}
