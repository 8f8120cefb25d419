/*
 * Runs a bound sub_assy query on the database of a SubAssyDaoImpl and collects every row, in
 * cursor order, into a list of SubAssyEntity. SubAssyDaoImpl.observeSubAssysByAssy passes it to
 * LiveData, which calls it again after each change to sub_assy, so one instance may run many
 * times. The cursor is closed on every path. The query goes back to Room's pool only when this
 * object is finalized.
 */
package app.db.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity;

public class SubAssyListCallable implements Callable {
    public final RoomSQLiteQuery mQuery;
    public final SubAssyDaoImpl subAssyDao;

    public SubAssyListCallable(SubAssyDaoImpl subAssyDao, RoomSQLiteQuery mQuery) {
        this.subAssyDao = subAssyDao;
        this.mQuery = mQuery;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(subAssyDao.db, mQuery, false, null);
        try {
            // The columns are resolved by name once, before the loop. A missing column throws
            // before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int assyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assy_id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int youtubeUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtube_url");
            int hlsUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hls_url");
            int subAssyOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_assy_order");
            // Presized from the row count. When no rows match the assy_id, the LiveData receives
            // an empty list rather than null.
            ArrayList<SubAssyEntity> _result = new ArrayList<SubAssyEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final SubAssyEntity _item;
                final int _tmpId;
                _tmpId = cursor.getInt(idIndex);
                final int _tmpAssyId;
                _tmpAssyId = cursor.getInt(assyIdIndex);
                final String _tmpTitle;
                // NULL text columns come back as null strings, so each string field of an entity
                // may be null.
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
                // Arguments are passed in the same order as the columns bound by the insert
                // adapter.
                _item = new SubAssyEntity(_tmpId, _tmpAssyId, _tmpTitle, _tmpNote, _tmpImageUrl, _tmpYoutubeUrl, _tmpHlsUrl, _tmpSubAssyOrder);
                _result.add(_item);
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
        mQuery.release();
    }
}
