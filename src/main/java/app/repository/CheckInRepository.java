/*
 * Exposes check-in LiveData from the database object passed in, reading each stream once in the
 * constructor and keeping it in a final field. hasCheckIn is a Boolean view of today's entry, true
 * when one exists and false when that entry is null.
 */
package app.repository;

import androidx.lifecycle.Transformations;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity;

public final class CheckInRepository {

    public final app.assy.repository.CheckInRepository database;

    public final LiveData<List<CheckInEntity>> checkInList;

    /**
     * チェックイン状態にある直近の部屋情報。未チェックイン時にnull。
     */
    public final LiveData<CheckInEntity> latestCheckIn;

    public final LiveData<CheckInEntity> pendingCheckIn;

    /**
     * 直近の部屋情報があるかどうか。
     */
    public final LiveData<Boolean> hasCheckIn;

    /**
     * A null db makes Intrinsics.checkNotNullParameter throw before any field is set.
     */
    public CheckInRepository(app.assy.repository.CheckInRepository db) {
        if (db == null) {
            Intrinsics.checkNotNullParameter(db, "db");
        }
        this.database = db;
        this.checkInList = db.getAll();
        this.latestCheckIn = db.getToday();
        this.pendingCheckIn = db.getLatest();
        // Maps its own db.getToday() call through HasEntityMapper, rather than reusing
        // latestCheckIn.
        LiveData mapped = Transformations.map(db.getToday(), new HasEntityMapper()::apply);
        Intrinsics.checkNotNullExpressionValue(mapped, "Transformations.map(this) { func(it) }");
        this.hasCheckIn = mapped;
    }
}
