/*
 * Opens the Room database file centrair.db through the injected Context and registers
 * DbMigrations.migration12 so Room can apply it to an older file. build() does not open the file:
 * Room opens it and runs any needed migration on first use. Each get() builds a new Database
 * instance.
 */
package app.di.db;

import android.content.Context;

import androidx.room.Room;

import app.data.convert.DbMigrations;

import java.util.Objects;

import jp.melbenix.dreamlinerexplorer.db.room.Database;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseFactory implements Provider {
    public final DbModule module;
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        DbModule dbModule = this.module;
        Context context = (Context) this.contextProvider.get();
        Objects.requireNonNull(dbModule);
        if (context != null) {
            // Room picks WAL, or TRUNCATE on a low-RAM device, and runs queries on its IO executor.
            Database database = Room.databaseBuilder(context, Database.class, "centrair.db")
                    .addMigrations(DbMigrations.migration12)
                    .build();
            Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(con\u20261_2)\n            .build()");
            return database;
        } else {
            // Room needs the Context to locate the database file, so a null Context fails here
            // with a check naming context.
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public DatabaseFactory(DbModule dbModule, Provider<Context> provider) {
        this.module = dbModule;
        this.contextProvider = provider;
    }
}
