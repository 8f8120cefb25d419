package app.data.convert;

import app.util.arrays.g_2;

public final class DbMigrations {
    /**
     * Adds a nullable name_kana text column to both tables; rows already stored read it as null.
     */
    public static final i.s.r.a migration12 = new i.s.r.a(1, 2) {
        @Override
        public void a(i.u.a.b database) {
            if (database == null) {
                g_2.e("database");
                throw null;
            }
            i.u.a.f.a db = (i.u.a.f.a) database;
            db.b.execSQL("alter table\n    'AssyEntity'\nadd column\n    'name_kana' text");
            db.b.execSQL("alter table\n    'assy_cache'\nadd column\n    'name_kana' text");
        }
    };
}
