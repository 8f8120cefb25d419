/*
 * Reads at most one TopicEntity from the topic join query for the LiveData built in getTopic.
 * call() runs the bound query through DBUtil and resolves every column index by name with
 * CursorUtil.getColumnIndexOrThrow, which throws when a column is missing. It then maps only the
 * first row and closes the cursor in finally. The RoomSQLiteQuery is released in finalize(), so
 * repeated call() runs reuse the same bound id.
 */
package app.db.dao;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.Objects;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;
import jp.melbenix.dreamlinerexplorer.model.db.TopicStatus;

public class TopicEntityQuery implements Callable {
    public final TopicDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TopicEntityQuery(TopicDaoImpl topicDaoImpl, RoomSQLiteQuery query) {
        this.dao = topicDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        TopicEntity topicEntity;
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
            // Only the first row is read, and any further rows are ignored. With no match the
            // result is null, which the LiveData passes on to its observers.
            if (cursor.moveToFirst()) {
                Integer assyStatusOrdinal = null;
                Integer assyId = cursor.isNull(assyIdIndex) ? null : Integer.valueOf(cursor.getInt(assyIdIndex));
                int subjectId = cursor.getInt(subjectIdIndex);
                // A NULL status column means the topic has no status row in the left join, so the
                // status stays null.
                Integer statusOrdinal = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                Objects.requireNonNull(this.dao.statusConverter);
                // The ordinal is decoded inline: a stored 0 gives the first TopicStatus constant.
                // A number past the last constant throws ArrayIndexOutOfBoundsException instead of
                // returning a topic.
                TopicStatus status = statusOrdinal != null ? TopicStatus.values()[statusOrdinal.intValue()] : null;
                String subjectTitle = cursor.getString(subjectTitleIndex);
                String subjectImageUrl = cursor.getString(subjectImageUrlIndex);
                String assyName = cursor.getString(assyNameIndex);
                // assy_status is NULL when assy_id is NULL or the assy has no status row. In both
                // cases the converter receives null.
                if (!cursor.isNull(assyStatusIndex)) {
                    assyStatusOrdinal = Integer.valueOf(cursor.getInt(assyStatusIndex));
                }
                topicEntity = new TopicEntity(cursor.getInt(idIndex), cursor.getString(titleIndex), cursor.getString(noteIndex), cursor.getString(imageUrlIndex), cursor.getString(youtubeUrlIndex), cursor.getString(hlsUrlIndex), assyId, subjectId, status, subjectTitle, subjectImageUrl, assyName, this.dao.statusConverter.toAssyStatus(assyStatusOrdinal), cursor.getInt(topicOrderIndex));
            } else {
                topicEntity = null;
            }
            return topicEntity;
        } finally {
            cursor.close();
        }
    }

    /**
     * Tied to garbage collection, so the query is returned only after the LiveData stops holding
     * this callable.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }
}
