package app.db.dao;

import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity;

public final class SubAssyDaoImpl implements SubAssyDao {
    public final i.s.h db;

    public final i.s.c<SubAssyEntity> insertionAdapter;

    public final i.s.p_2 deleteAllStatement;

    public SubAssyDaoImpl(final i.s.h database) {
        this.db = database;

        insertionAdapter = new i.s.c<SubAssyEntity>(database) {
            @Override
            public void e(i.u.a.f.f statement, SubAssyEntity subAssyEntity) {
                // The id is bound as given with no nullif, so 0 is inserted as a real id, unlike
                // the Photo insert.
                statement.b.bindLong(1, subAssyEntity.getId());
                statement.b.bindLong(2, subAssyEntity.getAssyId());
                // Nullable text fields bind NULL explicitly. Positions 3 to 7 follow the column
                // order in c().
                if (subAssyEntity.getTitle() == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, subAssyEntity.getTitle());
                }
                if (subAssyEntity.getNote() == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, subAssyEntity.getNote());
                }
                if (subAssyEntity.getImageUrl() == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, subAssyEntity.getImageUrl());
                }
                if (subAssyEntity.getYoutubeUrl() == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindString(6, subAssyEntity.getYoutubeUrl());
                }
                if (subAssyEntity.getHlsUrl() == null) {
                    statement.b.bindNull(7);
                } else {
                    statement.b.bindString(7, subAssyEntity.getHlsUrl());
                }
                statement.b.bindLong(8, subAssyEntity.getSubAssyOrder());
            }

            @Override
            public String c() {
                // OR ABORT means a row that breaks a constraint fails the statement instead of
                // replacing the existing one.
                return "INSERT OR ABORT INTO `sub_assy` (`id`,`assy_id`,`title`,`note`,`image_url`,`youtube_url`,`hls_url`,`sub_assy_order`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };

        deleteAllStatement = new i.s.p_2(database) {
            @Override
            public String c() {
                // Removes every sub_assy row with no filter.
                return "delete from sub_assy";
            }
        };
    }
}
