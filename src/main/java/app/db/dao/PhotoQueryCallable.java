/*
 * Runs a bound Photo query on the database held by a PhotoDaoImpl and returns every row as a Photo
 * in an ArrayList. Column positions are looked up by name once, and then each row is decoded:
 * created as epoch seconds at UTC, and the two coordinate columns into one Coordinate. The cursor
 * is closed on every path. The query is handed back to Room's pool only when this object is
 * finalized, so the same instance can run its query repeatedly.
 */
package app.db.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

import jp.melbenix.dreamlinerexplorer.model.db.Coordinate;
import jp.melbenix.dreamlinerexplorer.model.db.Photo;

public class PhotoQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final PhotoDaoImpl photoDao;

    public PhotoQueryCallable(PhotoDaoImpl photoDao, RoomSQLiteQuery query) {
        this.photoDao = photoDao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        RoomDatabase db = photoDao.db;
        RoomSQLiteQuery room = query;
        // No copy of the cursor is made and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(db, room, false, null);
        try {
            // Each lookup throws if the result set lacks the named column, so the query must
            // select all six Photo columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int assyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assy_id");
            int coordinateXIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coordinate_x");
            int coordinateYIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coordinate_y");
            // Presized from the row count. With no rows, the result is an empty list, not null.
            ArrayList<Photo> result = new ArrayList<Photo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                final Long createdValue;
                if (cursor.isNull(timestampIndex)) {
                    createdValue = null;
                } else {
                    createdValue = cursor.getLong(timestampIndex);
                }
                // The converter is only checked for null here; the decoding happens inline on the
                // next line.
                Objects.requireNonNull(photoDao.dateConverter);
                // The stored value is read as whole seconds since the epoch at offset UTC, with
                // zero nanoseconds. For example, 86400 becomes 1970-01-02T00:00, and a NULL column
                // gives a null timestamp.
                final LocalDateTime timestamp = createdValue != null ? LocalDateTime.ofEpochSecond(createdValue.longValue(), 0, ZoneOffset.UTC) : null;
                final String path = cursor.getString(pathIndex);
                final int assyId = cursor.getInt(assyIdIndex);
                Coordinate coordinate;
                // The Coordinate is null only when both columns are NULL. If just one of them is
                // NULL, a Coordinate is still built from both reads.
                if (cursor.isNull(coordinateXIndex) && cursor.isNull(coordinateYIndex)) {
                    coordinate = null;
                } else {
                    double x = cursor.getDouble(coordinateXIndex);
                    double y = cursor.getDouble(coordinateYIndex);
                    coordinate = new Coordinate(x, y);
                }
                Photo _item = new Photo(id, timestamp, path, assyId, coordinate);
                result.add(_item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query to Room's shared pool once this callable is collected. The query must
        // not be used after that.
        query.release();
    }
}
