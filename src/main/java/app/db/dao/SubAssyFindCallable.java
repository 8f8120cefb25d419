/*
 * Runs a bound sub_assy query on the database of a SubAssyDaoImpl and turns the first row, if
 * there is one, into a SubAssyEntity. SubAssyDaoImpl.observe passes it to LiveData, which calls it
 * again after each change to sub_assy. The cursor is closed on every path, and the query goes back
 * to Room's pool when this object is finalized.
 */
package app.db.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.concurrent.Callable;

import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity;

public class SubAssyFindCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final SubAssyDaoImpl subAssyDao;

    public SubAssyFindCallable(SubAssyDaoImpl subAssyDao, RoomSQLiteQuery query) {
        this.subAssyDao = subAssyDao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(subAssyDao.db, query, false, null);
        try {
            // All eight columns must be present or the lookup throws, so the query has to select
            // the full row.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int assyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assy_id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int youtubeUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtube_url");
            int hlsUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hls_url");
            int subAssyOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_assy_order");
            SubAssyEntity _result = null;
            // Only the first row is read. When no row matches, the result stays null, and the
            // LiveData emits that null.
            if (cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = cursor.getInt(idIndex);
                final int _tmpAssyId;
                _tmpAssyId = cursor.getInt(assyIdIndex);
                final String _tmpTitle;
                // getString gives null for a NULL column, which matches the NULLs the insert
                // adapter writes for null strings.
                _tmpTitle = cursor.getString(titleIndex);
                final String _tmpNote;
                _tmpNote = cursor.getString(noteIndex);
                final String _tmpImageUrl;
                _tmpImageUrl = cursor.getString(imageUrlIndex);
                final String _tmpYoutubeUrl;
                _tmpYoutubeUrl = cursor.getString(youtubeUrlIndex);
                final String _tmpHlsUrl;
                _tmpHlsUrl = cursor.getString(hlsUrlIndex);
                final int _tmpSubAssyOrder;
                _tmpSubAssyOrder = cursor.getInt(subAssyOrderIndex);
                _result = new SubAssyEntity(_tmpId, _tmpAssyId, _tmpTitle, _tmpNote, _tmpImageUrl, _tmpYoutubeUrl, _tmpHlsUrl, _tmpSubAssyOrder);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool once this callable is collected, so the query must not
        // be run after that.
        query.release();
    }
}
