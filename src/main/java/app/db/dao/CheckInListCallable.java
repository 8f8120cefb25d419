package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import i.h.b.g_2;
import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity;

/**
 * Maps each check_in row to a CheckInEntity with the same column handling as observeAll in
 * CheckInDaoImpl. An empty result gives an empty list.
 */
public class CheckInListCallable implements Callable<java.util.List<CheckInEntity>> {

  public final i.s.j_2 statement;

  public final CheckInDaoImpl dao;

  public CheckInListCallable(CheckInDaoImpl dao, i.s.j_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<CheckInEntity> call() throws Exception {
    final Cursor cursor = i.s.s.b.a(dao.database, statement, false, null);
    try {
      final int idIndex = g_2.y(cursor, "id");
      final int stampImageIndex = g_2.y(cursor, "stamp_image_url");
      final int completeImageIndex = g_2.y(cursor, "complete_stamp_image_url");
      final int quuppaIndex = g_2.y(cursor, "quuppa_tag_id");
      final int createdIndex = g_2.y(cursor, "created");
      final int stampAngleIndex = g_2.y(cursor, "stamp_image_angle");
      final int completeAngleIndex = g_2.y(cursor, "complete_stamp_image_angle");
      final int completeIndex = g_2.y(cursor, "is_complete");
      final int receivedIndex = g_2.y(cursor, "is_received_souvenir");
      final ArrayList<CheckInEntity> items = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        final CheckInEntity item;
        // created goes through the DAO's own converter, so it decodes what the insert adapter
        // wrote, and a NULL column reaches it as null. Both flags are true for any nonzero value.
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
      // Closed in finally so a failing row still releases the cursor.
      cursor.close();
    }
  }

  /**
   * A garbage-collection hook only; call() can run any number of times before it.
   */
  @Override
  public void finalize() {
    statement.f();
  }
}
