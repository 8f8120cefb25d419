package app.di.db;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import app.data.convert.DbMigrations;

import i.s.h;
import i.s.o_2;
import i.s.q_2;

import java.util.HashSet;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import jp.melbenix.dreamlinerexplorer.db.room.Database;

import app.util.arrays.g_2;

/**
 * Opens centrair.db with migration12 registered, using write-ahead logging unless the device is
 * low on RAM.
 */
public final class DatabaseFactory implements m.a.a {
    public final DbModule module;
    public final m.a.a<Context> contextProvider;

    @Override
    public Object get() {
        DbModule dbModule = this.module;
        Context context = (Context) this.contextProvider.get();
        Objects.requireNonNull(dbModule);
        if (context != null) {
            h.c migrationContainer = new h.c();
            i.s.r.a migration = DbMigrations.migration12;
            i.s.r.a[] migrations = {migration};
            HashSet hashSet = new HashSet();
            // Both loop bounds equal migrations.length. Adding a migration needs both raised.
            for (int index = 0; index < 1; index++) {
                i.s.r.a current = migrations[index];
                hashSet.add(Integer.valueOf(current.a));
                hashSet.add(Integer.valueOf(current.b));
            }
            for (int index = 0; index < 1; index++) {
                i.s.r.a current = migrations[index];
                int startVersion = current.a;
                int endVersion = current.b;
                // Migrations are indexed start version, then end version. A second migration for
                // the same pair replaces the first, with a warning.
                TreeMap treeMap = (TreeMap) migrationContainer.a.get(startVersion);
                if (treeMap == null) {
                    treeMap = new TreeMap();
                    migrationContainer.a.put(startVersion, treeMap);
                }
                i.s.r.a existing = (i.s.r.a) treeMap.get(endVersion);
                if (existing != null) {
                    Log.w("ROOM", "Overriding migration " + existing + " with " + current);
                }
                treeMap.put(endVersion, current);
            }
            h.b journalMode = h.b.WRITE_AHEAD_LOGGING;
            boolean writeAheadLogging = true;
            Executor executor = i.c.a.a.a.d;
            i.u.a.f.d_2 openHelperFactory = new i.u.a.f.d_2();
            // A null ActivityManager or a low-RAM device falls back to TRUNCATE journaling instead
            // of WAL.
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            i.s.a config = new i.s.a(context, "centrair.db", openHelperFactory, migrationContainer, null, false, (activityManager == null || activityManager.isLowRamDevice()) ? h.b.TRUNCATE : journalMode, executor, executor, false, true, false, null, null, null);
            Class<Database> cls = Database.class;
            String packageName = cls.getPackage().getName();
            String canonicalName = cls.getCanonicalName();
            // Nested names keep their outer class. For Database the result is
            // jp.melbenix.dreamlinerexplorer.db.room.Database_Impl.
            String substring = !packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName;
            // Room generates the database implementation as <Name>_Impl
            String implName = substring.replace('.', '_') + "_Impl";
            String className;
            if (packageName.isEmpty()) {
                className = implName;
            } else {
                className = packageName + "." + implName;
            }
            try {
                h roomDatabase = (h) Class.forName(className).newInstance();
                i.u.a.c openHelper = roomDatabase.e(config);
                roomDatabase.d = openHelper;
                if (openHelper instanceof o_2) {
                    ((o_2) openHelper).f = config;
                }
                // The WAL flag follows the mode actually chosen, so the TRUNCATE fallback turns it
                // off for the open helper too.
                if (config.e != journalMode) {
                    writeAheadLogging = false;
                }
                roomDatabase.d.a(writeAheadLogging);
                roomDatabase.h = null;
                roomDatabase.b = config.f;
                roomDatabase.c_4 = new q_2(config.g);
                roomDatabase.f = false;
                roomDatabase.g = writeAheadLogging;
                g_2.b(roomDatabase, "Room.databaseBuilder(con\u20261_2)\n            .build()");
                return (Database) roomDatabase;
            } catch (ClassNotFoundException unused) {
                // Each reflection failure is rethrown unchecked and names the class that was
                // expected.
                throw new RuntimeException("cannot find implementation for " + cls.getCanonicalName() + ". " + implName + " does not exist");
            } catch (IllegalAccessException unused2) {
                throw new RuntimeException("Cannot access the constructor" + cls.getCanonicalName());
            } catch (InstantiationException unused3) {
                throw new RuntimeException("Failed to create an instance of " + cls.getCanonicalName());
            }
        } else {
            g_2.e("context");
            throw null;
        }
    }

    public DatabaseFactory(DbModule dbModule, m.a.a<Context> provider) {
        this.module = dbModule;
        this.contextProvider = provider;
    }
}
