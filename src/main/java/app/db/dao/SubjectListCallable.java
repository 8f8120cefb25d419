/*
 * Runs a bound subject query on the database of a SubjectDaoImpl and returns every row, in cursor
 * order, as a list of SubjectEntity. SubjectDaoImpl.selectAll passes it to LiveData, which calls
 * it again after each change to subject, so the same instance can run repeatedly. The cursor is
 * closed on every path, and the query returns to Room's pool only when this object is finalized.
 */
package app.db.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;

public class SubjectListCallable implements Callable {
    public final RoomSQLiteQuery mQuery;
    public final SubjectDaoImpl subjectDao;

    public SubjectListCallable(SubjectDaoImpl subjectDao, RoomSQLiteQuery mQuery) {
        this.subjectDao = subjectDao;
        this.mQuery = mQuery;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(subjectDao.db, mQuery, false, null);
        try {
            // Each column is resolved by name once. A missing column throws, so the query must
            // select all seven.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int collectionImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collection_image_url");
            int uiColorHexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ui_color_hex");
            int fontColorHexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "font_color_hex");
            int subjectOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject_order");
            // Presized from the row count. An empty table yields an empty list, never null.
            ArrayList<SubjectEntity> _result = new ArrayList<SubjectEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final SubjectEntity _item;
                final int _tmpId;
                _tmpId = cursor.getInt(idIndex);
                final String _tmpTitle;
                // NULL text columns come back as null strings, matching the NULLs the insert
                // adapter writes.
                _tmpTitle = cursor.getString(titleIndex);
                final String _tmpNote;
                _tmpNote = cursor.getString(noteIndex);
                final String _tmpCollectionImageUrl;
                _tmpCollectionImageUrl = cursor.getString(collectionImageUrlIndex);
                final String _tmpUiColorHex;
                _tmpUiColorHex = cursor.getString(uiColorHexIndex);
                final String _tmpFontColorHex;
                _tmpFontColorHex = cursor.getString(fontColorHexIndex);
                final int _tmpSubjectOrder;
                _tmpSubjectOrder = cursor.getInt(subjectOrderIndex);
                // Constructor arguments follow the column order used by the insert statement.
                _item = new SubjectEntity(_tmpId, _tmpTitle, _tmpNote, _tmpCollectionImageUrl, _tmpUiColorHex, _tmpFontColorHex, _tmpSubjectOrder);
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
