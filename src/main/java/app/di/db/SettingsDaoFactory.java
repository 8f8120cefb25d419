package app.di.db;

import java.util.Objects;

import app.assy.repository.SubjectRepositoryImpl;

import jp.melbenix.dreamlinerexplorer.db.room.Database;

import app.util.arrays.g_2;

/**
 * Returns a SubjectRepositoryImpl over the subject and subject content DAOs. A null database
 * always ends in a throw.
 */
public final class SettingsDaoFactory implements m.a.a {
    public final DbModule module;
    public final m.a.a<Database> databaseProvider;

    @Override
    public Object get() {
        DbModule dbModule = this.module;
        Database database = (Database) this.databaseProvider.get();
        Objects.requireNonNull(dbModule);
        if (database != null) {
            return new SubjectRepositoryImpl(database.subjectDao(), database.subjectContentDao());
        }
        g_2.e("db");
        throw null;
    }

    public SettingsDaoFactory(DbModule dbModule, m.a.a<Database> provider) {
        this.module = dbModule;
        this.databaseProvider = provider;
    }
}
