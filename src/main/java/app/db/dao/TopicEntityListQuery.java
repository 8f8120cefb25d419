package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

import i.h.b.g_2;
import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;
import jp.melbenix.dreamlinerexplorer.model.db.TopicStatus;

/**
 * Maps every row to a TopicEntity. subject_title, subject_image_url, assy_name and assy_status are
 * not topic_cache columns, so the statement must select them under exactly these names.
 */
public class TopicEntityListQuery implements Callable {
    public final TopicDaoImpl dao;
    public final i.s.j_2 statement;

    public TopicEntityListQuery(TopicDaoImpl topicDaoImpl, i.s.j_2 query) {
        this.dao = topicDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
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
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // This stays null unless assy_status holds a value, and the converter then
                // receives null.
                Integer assyStatusOrdinal = null;
                Integer assyId = cursor.isNull(assyIdIndex) ? null : Integer.valueOf(cursor.getInt(assyIdIndex));
                int subjectId = cursor.getInt(subjectIdIndex);
                Integer statusOrdinal = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                Objects.requireNonNull(this.dao.statusConverter);
                // TopicStatus is decoded inline by ordinal. A stored value outside its range
                // throws ArrayIndexOutOfBoundsException; for example, 5 fails when there are only
                // three constants.
                TopicStatus status = statusOrdinal != null ? TopicStatus.values()[statusOrdinal.intValue()] : null;
                String subjectTitle = cursor.getString(subjectTitleIndex);
                String subjectImageUrl = cursor.getString(subjectImageUrlIndex);
                String assyName = cursor.getString(assyNameIndex);
                if (!cursor.isNull(assyStatusIndex)) {
                    assyStatusOrdinal = Integer.valueOf(cursor.getInt(assyStatusIndex));
                }
                arrayList.add(new TopicEntity(cursor.getInt(idIndex), cursor.getString(titleIndex), cursor.getString(noteIndex), cursor.getString(imageUrlIndex), cursor.getString(youtubeUrlIndex), cursor.getString(hlsUrlIndex), assyId, subjectId, status, subjectTitle, subjectImageUrl, assyName, this.dao.statusConverter.toAssyStatus(assyStatusOrdinal), cursor.getInt(topicOrderIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed here even when a row mapping throws partway through the list.
            cursor.close();
        }
    }

    /**
     * This runs at garbage collection rather than after call(), so the statement outlives any
     * single call.
     */
    @Override
    public void finalize() {
        this.statement.f();
    }
}
