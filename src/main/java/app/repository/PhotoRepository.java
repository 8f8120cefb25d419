/*
 * Thin wrapper that returns the database's photo LiveData for an equipment index. The constructor
 * throws through Intrinsics.checkNotNullParameter when db is null.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.Photo;

public final class PhotoRepository {

    public final app.assy.repository.PhotoRepository database;

    public final LiveData<List<Photo>> getPhotos(int eqIndex) {
        return database.getPhotos(eqIndex);
    }

    public PhotoRepository(app.assy.repository.PhotoRepository db) {
        if (db == null) {
            Intrinsics.checkNotNullParameter(db, "db");
        }
        this.database = db;
    }

}
