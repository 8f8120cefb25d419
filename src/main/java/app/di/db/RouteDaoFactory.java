package app.di.db;

import java.util.Objects;

import app.assy.repository.AssyRepository;

import jp.melbenix.dreamlinerexplorer.db.room.Database;

import app.util.arrays.g_2;

/**
 * Returns an AssyRepository over the assy, assy part and assy link DAOs. A null database always
 * ends in a throw.
 */
public final class RouteDaoFactory implements m.a.a {
    public final DbModule module;
    public final m.a.a<Database> databaseProvider;

    @Override
    public Object get() {
        DbModule dbModule = this.module;
        Database database = (Database) this.databaseProvider.get();
        Objects.requireNonNull(dbModule);
        if (database != null) {
            return new AssyRepository(database.assyDao(), database.assyPartDao(), database.assyLinkDao());
        }
        g_2.e("db");
        throw null;
    }

    public RouteDaoFactory(DbModule dbModule, m.a.a<Database> provider) {
        this.module = dbModule;
        this.databaseProvider = provider;
    }
}
