/*
 * Turns the rows of the topic join query into a list of TopicEntity for the LiveData built in
 * getAll. call() runs the query through DBUtil and looks up every column by name with
 * CursorUtil.getColumnIndexOrThrow, which throws if the query lacks one. It then builds one entity
 * per row and closes the cursor in finally. finalize() releases the RoomSQLiteQuery, so the query
 * stays usable across repeated call() runs until this callable is collected.
 */
package app.db.dao;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;
import jp.melbenix.dreamlinerexplorer.model.db.TopicStatus;

public class TopicEntityListQuery implements Callable {
    public final TopicDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TopicEntityListQuery(TopicDaoImpl topicDaoImpl, RoomSQLiteQuery query) {
        this.dao = topicDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int youtubeUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtube_url");
            int hlsUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hls_url");
            int assyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assy_id");
            int subjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject_id");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int subjectTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject_title");
            int subjectImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject_image_url");
            int assyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assy_name");
            int assyStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assy_status");
            int topicOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topic_order");
            // The list is presized to the row count. With no topics the result is an empty list,
            // not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // This stays null unless assy_status holds a value. It is NULL when the topic has
                // no assy or the assy has no status row.
                Integer assyStatusOrdinal = null;
                Integer assyId = cursor.isNull(assyIdIndex) ? null : Integer.valueOf(cursor.getInt(assyIdIndex));
                int subjectId = cursor.getInt(subjectIdIndex);
                Integer statusOrdinal = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                Objects.requireNonNull(this.dao.statusConverter);
                // The ordinal is decoded inline: a stored 1 gives TopicStatus.values()[1]. A
                // number outside the enum's range throws ArrayIndexOutOfBoundsException and fails
                // the whole list. A NULL status stays null.
                TopicStatus status = statusOrdinal != null ? TopicStatus.values()[statusOrdinal.intValue()] : null;
                String subjectTitle = cursor.getString(subjectTitleIndex);
                String subjectImageUrl = cursor.getString(subjectImageUrlIndex);
                String assyName = cursor.getString(assyNameIndex);
                if (!cursor.isNull(assyStatusIndex)) {
                    assyStatusOrdinal = Integer.valueOf(cursor.getInt(assyStatusIndex));
                }
                // The constructor's argument order differs from the column lookup order:
                // topic_order is passed last, after the converted assy status.
                arrayList.add(new TopicEntity(cursor.getInt(idIndex), cursor.getString(titleIndex), cursor.getString(noteIndex), cursor.getString(imageUrlIndex), cursor.getString(youtubeUrlIndex), cursor.getString(hlsUrlIndex), assyId, subjectId, status, subjectTitle, subjectImageUrl, assyName, this.dao.statusConverter.toAssyStatus(assyStatusOrdinal), cursor.getInt(topicOrderIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Releasing here rather than at the end of call() keeps the bound query alive for every re-run
     * the LiveData triggers.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }
}
