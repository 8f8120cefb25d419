package app.db.dao;

import java.util.concurrent.atomic.AtomicBoolean;

import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;

public final class SubjectDaoImpl implements SubjectDao {
    public final i.s.h db;

    public final i.s.c<SubjectEntity> insertionAdapter;

    public final i.s.p_2 deleteAllStatement;

    public SubjectDaoImpl(final i.s.h database) {
        this.db = database;
        this.insertionAdapter = new i.s.c<SubjectEntity>(database) {
            @Override
            public void e(i.u.a.f.f statement, SubjectEntity subjectEntity) {
                // The id is bound directly, so 0 is inserted as a real id. Positions 1 to 7 follow
                // the column list in c().
                statement.b.bindLong(1, subjectEntity.getId());
                // Each nullable text field binds NULL explicitly when absent.
                if (subjectEntity.getTitle() == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, subjectEntity.getTitle());
                }
                if (subjectEntity.getNote() == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, subjectEntity.getNote());
                }
                if (subjectEntity.getCollectionImageUrl() == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, subjectEntity.getCollectionImageUrl());
                }
                if (subjectEntity.getUiColorHex() == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, subjectEntity.getUiColorHex());
                }
                if (subjectEntity.getFontColorHex() == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindString(6, subjectEntity.getFontColorHex());
                }
                // The order value is always bound and is never NULL.
                statement.b.bindLong(7, subjectEntity.getSubjectOrder());
            }

            @Override
            public String c() {
                // OR ABORT means an insert that breaks a constraint fails instead of overwriting
                // the existing subject.
                return "INSERT OR ABORT INTO `subject` (`id`,`title`,`note`,`collection_image_url`,`ui_color_hex`,`font_color_hex`,`subject_order`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        deleteAllStatement = new i.s.p_2(database) {
            @Override
            public String c() {
                // Removes every subject row. Nothing is filtered.
                return "delete from subject";
            }
        };
    }
}
