/*
 * Each get() asks the database provider once and passes all three DAOs from that one Database to a
 * new repository, so they always come from the same instance.
 */
package app.di.db;

import java.util.Objects;

import app.assy.repository.AssyRepository;

import jp.melbenix.dreamlinerexplorer.db.room.Database;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns an AssyRepository over the equipment, assy and sub-assy DAOs. A null database always
 * ends in a throw.
 */
public final class RouteDaoFactory implements Provider {
    public final DbModule module;
    public final Provider<Database> databaseProvider;

    @Override
    public Object get() {
        DbModule dbModule = this.module;
        Database database = (Database) this.databaseProvider.get();
        // Checked before the database null test, so a null module throws NullPointerException even
        // when a database is present.
        Objects.requireNonNull(dbModule);
        if (database != null) {
            return new AssyRepository(database.equipmentDao(), database.assyDao(), database.subAssyDao());
        }
        Intrinsics.checkNotNullParameter(null, "db");
        throw null;
    }

    public RouteDaoFactory(DbModule dbModule, Provider<Database> provider) {
        this.module = dbModule;
        this.databaseProvider = provider;
    }
}
