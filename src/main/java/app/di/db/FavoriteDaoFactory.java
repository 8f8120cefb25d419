package app.di.db;

import java.util.Objects;

import app.assy.repository.CheckInRepositoryImpl;

import jp.melbenix.dreamlinerexplorer.db.room.Database;

import app.util.arrays.g_2;

/**
 * Returns a CheckInRepositoryImpl over database.checkInDao(). A null database always ends in a
 * throw.
 */
public final class FavoriteDaoFactory implements m.a.a {
    public final DbModule module;
    public final m.a.a<Database> databaseProvider;

    @Override
    public Object get() {
        DbModule dbModule = this.module;
        Database database = (Database) this.databaseProvider.get();
        Objects.requireNonNull(dbModule);
        if (database != null) {
            return new CheckInRepositoryImpl(database.checkInDao());
        }
        g_2.e("db");
        throw null;
    }

    public FavoriteDaoFactory(DbModule dbModule, m.a.a<Database> provider) {
        this.module = dbModule;
        this.databaseProvider = provider;
    }
}
