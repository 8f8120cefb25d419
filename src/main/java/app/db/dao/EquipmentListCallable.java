/*
 * Maps each row of a query over equipment columns to an EquipmentEntity, returned in cursor order;
 * for EquipmentDaoImpl.observeAll that order is equipment_order. Each call opens and closes its
 * own cursor, so a LiveData can run it again after every change. The query is released to Room's
 * pool only when the callable is finalized.
 */
package app.db.dao;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;

public class EquipmentListCallable implements Callable<List<EquipmentEntity>> {

  public final RoomSQLiteQuery statement;

  public final EquipmentDaoImpl dao;

  public EquipmentListCallable(EquipmentDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<EquipmentEntity> call() throws Exception {
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Looked up once per call. A column missing from the result makes getColumnIndexOrThrow
      // throw before any row is read.
      final int equipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int equipmentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int equipmentNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
      final int equipmentIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_image_url");
      final int equipmentSvgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipment_collection_svg_url");
      final int assyCollectionBaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assy_collection_base_svg_url");
      final int assyCollectionTopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assy_collection_top_svg_url");
      final int equipmentOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipment_order");
      // Sized to the row count; an empty table yields an empty list.
      final ArrayList<EquipmentEntity> items = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        final EquipmentEntity item;
        // NULL text columns come back as null strings in the entity, in the same argument order
        // EquipmentFirstCallable uses.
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
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Releases the pooled query once the callable is collected.
    statement.release();
  }
}
