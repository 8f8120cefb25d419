/*
 * Implements SubjectDao on one RoomDatabase. deleteAll and insertAll each run synchronously inside
 * their own transaction and must be called off the main thread. selectAll builds an unbound query
 * and passes it, wrapped in SubjectListCallable, to the invalidation tracker. The tracker produces
 * LiveData that reloads the full ordered list each time the subject table changes. Only the
 * columns listed in the insert statement are written.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import java.util.List;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;

public final class SubjectDaoImpl implements SubjectDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<SubjectEntity> insertionAdapter;

    /**
     * A single compiled DELETE that is reused across calls, so every acquire must be paired with a
     * release.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public SubjectDaoImpl(final RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<SubjectEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SubjectEntity subjectEntity) {
                // Bind positions 1 to 7 follow the column order in createQuery. Null strings are
                // bound as NULL.
                statement.bindLong(1, subjectEntity.getId());
                if (subjectEntity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, subjectEntity.getTitle());
                }
                if (subjectEntity.getNote() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, subjectEntity.getNote());
                }
                if (subjectEntity.getCollectionImageUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, subjectEntity.getCollectionImageUrl());
                }
                if (subjectEntity.getUiColorHex() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, subjectEntity.getUiColorHex());
                }
                if (subjectEntity.getFontColorHex() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, subjectEntity.getFontColorHex());
                }
                statement.bindLong(7, subjectEntity.getSubjectOrder());
            }

            @Override
            public String createQuery() {
                // INSERT OR ABORT throws on a key or constraint clash, which ends the enclosing
                // transaction of insertAll unsuccessfully.
                return "INSERT OR ABORT INTO `subject` (`id`,`title`,`note`,`collection_image_url`,`ui_color_hex`,`font_color_hex`,`subject_order`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from subject";
            }
        };
    }

    @Override
    public void deleteAll() {
        // Room throws if this is called on the main thread.
        db.assertNotMainThread();
        // The statement is taken before the transaction and released in finally after it ends, so
        // it returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<SubjectEntity> subjects) {
        db.assertNotMainThread();
        // One transaction covers the whole list. If any entity fails, setTransactionSuccessful is
        // never reached and endTransaction rolls back every row inserted so far, so the table
        // keeps its earlier contents.
        db.beginTransaction();
        try {
            insertionAdapter.insert(subjects);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<List<SubjectEntity>> selectAll() {
        // Zero arguments, because nothing is bound. Rows come back ascending by subject_order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from subject order by subject_order", 0);
        // The LiveData reruns the callable whenever subject is invalidated. false means the read
        // is not wrapped in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"subject"}, false, new SubjectListCallable(this, _statement));
    }
}
