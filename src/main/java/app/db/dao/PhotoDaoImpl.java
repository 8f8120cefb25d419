package app.db.dao;

import java.util.concurrent.atomic.AtomicBoolean;

import app.data.convert.Converters;
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate;
import jp.melbenix.dreamlinerexplorer.model.db.Photo;

public final class PhotoDaoImpl implements DaoMarker {
    public final i.s.h db;

    public final i.s.c<Photo> insertionAdapter;

    public final Converters dateConverter = new Converters();

    public final i.s.b<Photo> deletionAdapter;

    public PhotoDaoImpl(final i.s.h database) {
        this.db = database;

        insertionAdapter = new i.s.c<Photo>(database) {
            @Override
            public String c() {
                // nullif(?, 0) sends an id of 0 as NULL, so an entity with id 0 is inserted
                // without an id value. OR ABORT makes a conflicting row fail the statement.
                return "INSERT OR ABORT INTO `Photo` (`id`,`created`,`path`,`assy_id`,`coordinate_x`,`coordinate_y`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void e(i.u.a.f.f statement, Photo entity) {
                // Bind positions 1 to 6 follow the column list in c(). Reordering columns there
                // means renumbering every bind below.
                statement.b.bindLong(1, entity.getId());
                
                final Long _tmp = dateConverter.fromLocalDateTime(entity.getCreated());
                if (_tmp == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindLong(2, _tmp);
                }

                if (entity.getPath() == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, entity.getPath());
                }
                statement.b.bindLong(4, entity.getAssyId());
                Coordinate coordinate = entity.getCoordinate();
                // The two coordinate columns are written together, either both values or both
                // NULL. The reader relies on this.
                if (coordinate != null) {
                    statement.b.bindDouble(5, coordinate.getX());
                    statement.b.bindDouble(6, coordinate.getY());
                } else {
                    statement.b.bindNull(5);
                    statement.b.bindNull(6);
                }
            }
        };

        deletionAdapter = new i.s.b<Photo>(database) {
            @Override
            public String c() {
                return "DELETE FROM `Photo` WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
    }

}
