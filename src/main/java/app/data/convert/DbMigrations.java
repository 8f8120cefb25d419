/*
 * Room migration from schema 1 to 2 that adds a nullable text column name_kana to both AssyEntity
 * and assy_cache, so existing rows hold NULL there.
 */
package app.data.convert;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DbMigrations {
    public static final Migration migration12 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("alter table\n    'AssyEntity'\nadd column\n    'name_kana' text");
            database.execSQL("alter table\n    'assy_cache'\nadd column\n    'name_kana' text");
        }
    };
}
