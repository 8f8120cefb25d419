/*
 * Builds the Room statements for the check_in table: an insert adapter, two single-flag updates
 * keyed by id, a delete over a range of created values, and a LiveData query of all rows. Dates
 * are stored as numbers. On write, a LocalDate is widened to the start of its day and passed
 * through one Converters instance. The same instance reads values back, so delete bounds must use
 * that encoding too. Booleans are stored as 1 and 0. Each SharedSQLiteStatement is compiled once
 * per instance and, as Room requires, acquired and released around each use.
 */
package app.db.dao;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.convert.Converters;
import androidx.room.util.CursorUtil;
import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity;

public final class CheckInDaoImpl implements CheckInDao {

  /**
   * Every statement here is compiled against this database, and observeAll both queries and
   * watches it.
   */
  public final RoomDatabase database;

  /**
   * Shared by the insert binding, observeAll and CheckInListCallable, so written and read dates
   * use one encoding.
   */
  public final Converters dateConverter = new Converters();

  public final EntityInsertionAdapter<CheckInEntity> insertAdapter;

  /**
   * Sets is_complete for one row. Bind the flag as 1 or 0 at index 1 and the id at index 2. An id
   * with no row changes nothing.
   */
  public final SharedSQLiteStatement updateCompleteStatement;

  /**
   * Same shape as the complete update, for is_received_souvenir: flag at index 1, id at index 2.
   */
  public final SharedSQLiteStatement updateSouvenirStatement;

  /**
   * Deletes rows whose created value lies between two bound Longs, with both ends included. Both
   * bounds must be in the encoding bind writes. A lower bound above the upper one deletes nothing.
   */
  public final SharedSQLiteStatement deleteByDateStatement;

  public CheckInDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<CheckInEntity>(database) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL; if id is an integer primary key, SQLite then
        // picks the new key. INSERT OR ABORT makes a conflicting row fail the statement instead of
        // replacing it.
        return "INSERT OR ABORT INTO `check_in` (`id`,`stamp_image_url`,`complete_stamp_image_url`,`quuppa_tag_id`,`created`,`stamp_image_angle`,`complete_stamp_image_angle`,`is_complete`,`is_received_souvenir`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CheckInEntity value) {
        statement.bindLong(1, value.getId());
        // bindString does not take null, so each nullable string goes through bindNull instead.
        if (value.getStampImageUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getStampImageUrl());
        }
        if (value.getCompleteStampImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCompleteStampImageUrl());
        }
        if (value.getQuuppaTagId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getQuuppaTagId());
        }
        final LocalDate created = value.getCreated();
        final Long _tmp;
        // The day becomes a LocalDateTime at midnight before conversion, so every check-in on one
        // day stores the same value. A null date stays null and is bound as NULL.
        _tmp = dateConverter.fromLocalDateTime(created != null ? LocalDateTime.of(created, LocalTime.MIDNIGHT) : null);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        statement.bindLong(6, value.getStampImageAngle());
        statement.bindLong(7, value.getCompleteStampImageAngle());
        final int _tmp_1;
        // Stored as 1 or 0; readers treat any nonzero value as true.
        _tmp_1 = value.isComplete() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isReceivedSouvenir() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
      }
    };
    this.updateCompleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "\n"
            + "        update\n"
            + "            check_in\n"
            + "        set\n"
            + "            is_complete = ?\n"
            + "        where\n"
            + "            id = ?\n"
            + "    ";
        return _query;
      }
    };
    this.updateSouvenirStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "\n"
            + "        update\n"
            + "            check_in\n"
            + "        set\n"
            + "            is_received_souvenir = ?\n"
            + "        where\n"
            + "            id = ?\n"
            + "    ";
        return _query;
      }
    };
    this.deleteByDateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "\n"
            + "        delete from\n"
            + "            check_in\n"
            + "        where\n"
            + "            created between ? and ?\n"
            + "        ";
        return _query;
      }
    };
  }

  /**
   * Returns a LiveData of every check-in, ordered by created ascending, with NULL created values
   * first as SQLite sorts them. The query is re-run whenever Room's invalidation tracker reports a
   * change to check_in.
   */
  public LiveData<List<CheckInEntity>> observeAll() {
    final String _sql = "\n"
        + "        select\n"
        + "            *\n"
        + "         from\n"
        + "            check_in\n"
        + "         order by\n"
        + "            created\n"
        + "    ";
    // Acquired with zero argument slots. It is released only in the callable's finalize, because
    // the LiveData may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{
        "check_in"}, false, new Callable<List<CheckInEntity>>() {
      @Override
      public List<CheckInEntity> call() throws Exception {
        // The cursor is closed in finally whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // select * must still return each named column, or getColumnIndexOrThrow throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStampImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_image_url");
          final int _cursorIndexOfCompleteStampImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_stamp_image_url");
          final int _cursorIndexOfQuuppaTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "quuppa_tag_id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfStampImageAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_image_angle");
          final int _cursorIndexOfCompleteStampImageAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_stamp_image_angle");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfIsReceivedSouvenir = CursorUtil.getColumnIndexOrThrow(_cursor, "is_received_souvenir");
          // Presized to the row count; an empty table yields an empty list.
          final List<CheckInEntity> _result = new ArrayList<CheckInEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CheckInEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpStampImageUrl;
            _tmpStampImageUrl = _cursor.getString(_cursorIndexOfStampImageUrl);
            final String _tmpCompleteStampImageUrl;
            _tmpCompleteStampImageUrl = _cursor.getString(_cursorIndexOfCompleteStampImageUrl);
            final String _tmpQuuppaTagId;
            _tmpQuuppaTagId = _cursor.getString(_cursorIndexOfQuuppaTagId);
            final LocalDate _tmpCreated;
            final Long _tmp;
            // A NULL created is passed to toLocalDate as null rather than read as 0.
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = dateConverter.toLocalDate(_tmp);
            final int _tmpStampImageAngle;
            _tmpStampImageAngle = _cursor.getInt(_cursorIndexOfStampImageAngle);
            final int _tmpCompleteStampImageAngle;
            _tmpCompleteStampImageAngle = _cursor.getInt(_cursorIndexOfCompleteStampImageAngle);
            final boolean _tmpIsComplete;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
            // Any nonzero value counts as true: 1 and 2 both read true, and only 0 reads false.
            _tmpIsComplete = _tmp_1 != 0;
            final boolean _tmpIsReceivedSouvenir;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReceivedSouvenir);
            _tmpIsReceivedSouvenir = _tmp_2 != 0;
            _item = new CheckInEntity(_tmpId, _tmpStampImageUrl, _tmpCompleteStampImageUrl, _tmpQuuppaTagId, _tmpCreated, _tmpStampImageAngle, _tmpCompleteStampImageAngle, _tmpIsComplete, _tmpIsReceivedSouvenir);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Hands the query back to Room's pool once the LiveData's callable is collected.
        _statement.release();
      }
    });
  }
}
