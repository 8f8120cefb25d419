/*
 * Holds the write statements for the Photo table on one RoomDatabase. The insert adapter maps a
 * Photo to six bound columns, and the delete adapter matches a row by id. PhotoQueryCallable reads
 * the db and dateConverter fields of this object to turn query rows back into Photo objects.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import org.threeten.bp.LocalDateTime;

import java.util.concurrent.atomic.AtomicBoolean;

import app.data.convert.Converters;
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate;
import jp.melbenix.dreamlinerexplorer.model.db.Photo;

public final class PhotoDaoImpl implements DaoMarker {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<Photo> insertionAdapter;

    /**
     * Encodes created as the Long that is bound on insert. PhotoQueryCallable only null-checks
     * this converter and decodes the stored value itself.
     */
    public final Converters dateConverter = new Converters();

    public final EntityDeletionOrUpdateAdapter<Photo> deletionAdapter;

    public PhotoDaoImpl(final RoomDatabase database) {
        this.db = database;

        insertionAdapter = new EntityInsertionAdapter<Photo>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in place of an id of 0, so a Photo built with id 0 is
                // inserted without an explicit key. With INSERT OR ABORT, any constraint clash
                // ends the statement with an error.
                return "INSERT OR ABORT INTO `Photo` (`id`,`created`,`path`,`assy_id`,`coordinate_x`,`coordinate_y`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Photo entity) {
                statement.bindLong(1, entity.getId());
                
                // A null created, or a converter result of null, is stored as NULL in column 2.
                final Long _tmp = dateConverter.fromLocalDateTime(entity.getCreated());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }

                if (entity.getPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPath());
                }
                statement.bindLong(4, entity.getAssyId());
                // Both coordinate columns are written together. A null Coordinate leaves x and y
                // NULL, which is the case the read side maps back to a null Coordinate.
                Coordinate coordinate = entity.getCoordinate();
                if (coordinate != null) {
                    statement.bindDouble(5, coordinate.getX());
                    statement.bindDouble(6, coordinate.getY());
                } else {
                    statement.bindNull(5);
                    statement.bindNull(6);
                }
            }
        };

        deletionAdapter = new EntityDeletionOrUpdateAdapter<Photo>(database) {
            @Override
            public String createQuery() {
                // Rows are matched only by id, so the other fields of the Photo passed to the
                // adapter have no effect on what is deleted.
                return "DELETE FROM `Photo` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Photo entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        new AtomicBoolean(false);
    }

}
