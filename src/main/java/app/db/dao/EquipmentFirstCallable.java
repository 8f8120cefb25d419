/*
 * Runs a query the caller has bound and turns its first row into an EquipmentEntity, or returns
 * null when the result is empty. EquipmentDaoImpl.observe passes its single-id query here. Only
 * the first row is read, and any further rows are ignored. The query is held until the callable is
 * finalized, which lets a LiveData re-run it.
 */
package app.db.dao;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;

public class EquipmentFirstCallable implements Callable<EquipmentEntity> {

  public final RoomSQLiteQuery statement;

  public final EquipmentDaoImpl dao;

  public EquipmentFirstCallable(EquipmentDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public EquipmentEntity call() throws Exception {
    // The cursor is closed in finally on every path.
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // All eight columns must be present, or getColumnIndexOrThrow throws even for an empty
      // result.
      final int equipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int equipmentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int equipmentNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
      final int equipmentIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_image_url");
      final int equipmentSvgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipment_collection_svg_url");
      final int assyCollectionBaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assy_collection_base_svg_url");
      final int assyCollectionTopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assy_collection_top_svg_url");
      final int equipmentOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipment_order");
      final EquipmentEntity _result;
      // moveToFirst returns false on an empty cursor, so a missing id yields null rather than an
      // exception.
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
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the query to Room's pool once the callable is collected.
    statement.release();
  }
}
