package app.db.dao;

import android.database.Cursor;

import java.util.Objects;
import java.util.concurrent.Callable;

import i.h.b.g_2;
import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;
import jp.melbenix.dreamlinerexplorer.model.db.TopicStatus;

/**
 * Reads only the first row as a TopicEntity. Any further rows are ignored, and an empty result
 * returns null.
 */
public class TopicEntityQuery implements Callable {
    public final TopicDaoImpl dao;
    public final i.s.j_2 statement;

    public TopicEntityQuery(TopicDaoImpl topicDaoImpl, i.s.j_2 query) {
        this.dao = topicDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        TopicEntity topicEntity;
        Cursor cursor = i.s.s.b.a(this.dao.database, this.statement, false, null);
        try {
            int idIndex = g_2.y(cursor, "id");
            int titleIndex = g_2.y(cursor, "title");
            int noteIndex = g_2.y(cursor, "note");
            int imageUrlIndex = g_2.y(cursor, "image_url");
            int youtubeUrlIndex = g_2.y(cursor, "youtube_url");
            int hlsUrlIndex = g_2.y(cursor, "hls_url");
            int assyIdIndex = g_2.y(cursor, "assy_id");
            int subjectIdIndex = g_2.y(cursor, "subject_id");
            int statusIndex = g_2.y(cursor, "status");
            int subjectTitleIndex = g_2.y(cursor, "subject_title");
            int subjectImageUrlIndex = g_2.y(cursor, "subject_image_url");
            int assyNameIndex = g_2.y(cursor, "assy_name");
            int assyStatusIndex = g_2.y(cursor, "assy_status");
            int topicOrderIndex = g_2.y(cursor, "topic_order");
            // moveToFirst is false on an empty cursor, which is the only path that returns null.
            if (cursor.moveToFirst()) {
                Integer assyStatusOrdinal = null;
                Integer assyId = cursor.isNull(assyIdIndex) ? null : Integer.valueOf(cursor.getInt(assyIdIndex));
                int subjectId = cursor.getInt(subjectIdIndex);
                Integer statusOrdinal = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                Objects.requireNonNull(this.dao.statusConverter);
                // The ordinal is used directly as an array index, so a stored value outside
                // TopicStatus's range throws instead of returning null.
                TopicStatus status = statusOrdinal != null ? TopicStatus.values()[statusOrdinal.intValue()] : null;
                String subjectTitle = cursor.getString(subjectTitleIndex);
                String subjectImageUrl = cursor.getString(subjectImageUrlIndex);
                String assyName = cursor.getString(assyNameIndex);
                // A NULL assy_status leaves the ordinal null before it goes to the converter.
                if (!cursor.isNull(assyStatusIndex)) {
                    assyStatusOrdinal = Integer.valueOf(cursor.getInt(assyStatusIndex));
                }
                topicEntity = new TopicEntity(cursor.getInt(idIndex), cursor.getString(titleIndex), cursor.getString(noteIndex), cursor.getString(imageUrlIndex), cursor.getString(youtubeUrlIndex), cursor.getString(hlsUrlIndex), assyId, subjectId, status, subjectTitle, subjectImageUrl, assyName, this.dao.statusConverter.toAssyStatus(assyStatusOrdinal), cursor.getInt(topicOrderIndex));
            } else {
                topicEntity = null;
            }
            return topicEntity;
        } finally {
            // The cursor is closed on both the found and not-found paths, and also when mapping
            // throws.
            cursor.close();
        }
    }

    /**
     * This runs at garbage collection rather than after call(), so the statement can be reused
     * across calls.
     */
    @Override
    public void finalize() {
        this.statement.f();
    }
}
