/*
 * Wraps the injected Database's checkInDao in a new CheckInRepositoryImpl on each get(), so
 * callers receive the repository rather than the DAO. The module must be non-null, and a null
 * Database ends in a throw naming db.
 */
package app.di.db;

import java.util.Objects;

import app.assy.repository.CheckInRepositoryImpl;

import jp.melbenix.dreamlinerexplorer.db.room.Database;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteDaoFactory implements Provider {
    public final DbModule module;
    public final Provider<Database> databaseProvider;

    @Override
    public Object get() {
        DbModule dbModule = this.module;
        Database database = (Database) this.databaseProvider.get();
        Objects.requireNonNull(dbModule);
        if (database != null) {
            return new CheckInRepositoryImpl(database.checkInDao());
        }
        Intrinsics.checkNotNullParameter(null, "db");
        throw null;
    }

    public FavoriteDaoFactory(DbModule dbModule, Provider<Database> provider) {
        this.module = dbModule;
        this.databaseProvider = provider;
    }
}
