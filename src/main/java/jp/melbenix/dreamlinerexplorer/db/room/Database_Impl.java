/*
 * Builds, checks and resets the app's SQLite schema through Room, and hands out one shared DAO
 * instance per kind. The open helper delegate creates twelve data tables plus Room's master table,
 * turns foreign-key enforcement on each time a connection opens, and compares every table's live
 * shape with the expected one before the database is used. The same twelve table names appear in
 * the drop list, the clear list and the invalidation tracker, so a table added to the schema has
 * to be added in all four places. DAO accessors build their implementation on first use and cache
 * it in a volatile field guarded by a lock on this object.
 */
package jp.melbenix.dreamlinerexplorer.db.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.AssyDao;
import app.db.dao.AssyDaoImpl;
import app.db.dao.CheckInDao;
import app.db.dao.CheckInDaoImpl;
import app.db.dao.ContentsVersionDao;
import app.db.dao.ContentsVersionDaoImpl;
import app.db.dao.DaoMarker;
import app.db.dao.EquipmentDao;
import app.db.dao.EquipmentDaoImpl;
import app.db.dao.PhotoDaoImpl;
import app.db.dao.SubAssyDao;
import app.db.dao.SubAssyDaoImpl;
import app.db.dao.SubjectDao;
import app.db.dao.SubjectDaoImpl;
import app.db.dao.TopicDao;
import app.db.dao.TopicDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class: supplies the open helper, the invalidation tracker and the DAO
 * implementations, and empties every table on request.
 */
public final class Database_Impl extends Database {
  /**
   * Each DAO field starts null and is set once by its accessor below. Volatile makes that write
   * visible to threads that read the field without taking the lock. This field is typed DaoMarker
   * even though it holds a PhotoDaoImpl, so callers only see the DaoMarker type.
   */
  public volatile DaoMarker photoDao;

  public volatile CheckInDao checkInDao;

  public volatile ContentsVersionDao contentsVersionDao;

  public volatile AssyDao assyDao;

  public volatile SubAssyDao subAssyDao;

  public volatile EquipmentDao equipmentDao;

  public volatile SubjectDao subjectDao;

  public volatile TopicDao topicDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version this delegate describes. RoomOpenHelper passes it to SQLite as
    // the file version, so an existing file with a lower version goes through Room's upgrade path
    // instead of createAllTables. The two strings after the delegate are identity hashes that
    // RoomOpenHelper checks against the value stored in room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Called by RoomOpenHelper to build the whole schema from scratch. Every statement uses IF
      // NOT EXISTS, so rerunning it over tables that already exist changes nothing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Photo ids use AUTOINCREMENT, so SQLite never reuses the id of a deleted photo. Both
        // coordinates may be null here, unlike the NOT NULL coordinates of the assy tables.
        // assy_id has no foreign key, so a photo may name an assy id that neither assy table
        // holds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created` INTEGER NOT NULL, `path` TEXT NOT NULL, `assy_id` INTEGER NOT NULL, `coordinate_x` REAL, `coordinate_y` REAL)");
        // Every column here is NOT NULL, so an insert must supply all eight values besides the
        // autoincrement id. There is no foreign key to any other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_in` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stamp_image_url` TEXT NOT NULL, `complete_stamp_image_url` TEXT NOT NULL, `quuppa_tag_id` TEXT NOT NULL, `created` INTEGER NOT NULL, `stamp_image_angle` INTEGER NOT NULL, `complete_stamp_image_angle` INTEGER NOT NULL, `is_complete` INTEGER NOT NULL, `is_received_souvenir` INTEGER NOT NULL)");
        // AssyEntity has the same columns as assy_cache plus the nullable status and
        // grouping_status, but it has no foreign key. Deleting an equipment row therefore leaves
        // AssyEntity rows untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AssyEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_kana` TEXT, `note` TEXT NOT NULL, `image_url` TEXT NOT NULL, `collection_image_url` TEXT NOT NULL, `collection_layer_order` INTEGER NOT NULL, `assy_collection_url` TEXT, `grouping_assy_id` INTEGER, `equipment_id` INTEGER NOT NULL, `assy_order` INTEGER NOT NULL, `status` INTEGER, `grouping_status` INTEGER, `coordinate_x` REAL NOT NULL, `coordinate_y` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Index names and columns here must match the expected indices in onValidateSchema
        // exactly. A renamed or extra index makes validation fail on the next open.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AssyEntity_id` ON `AssyEntity` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AssyEntity_equipment_id` ON `AssyEntity` (`equipment_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assy_cache` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_kana` TEXT, `note` TEXT NOT NULL, `image_url` TEXT NOT NULL, `collection_image_url` TEXT NOT NULL, `collection_layer_order` INTEGER NOT NULL, `assy_collection_url` TEXT, `grouping_assy_id` INTEGER, `equipment_id` INTEGER NOT NULL, `assy_order` INTEGER NOT NULL, `coordinate_x` REAL NOT NULL, `coordinate_y` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`equipment_id`) REFERENCES `equipment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assy_cache_id` ON `assy_cache` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assy_cache_equipment_id` ON `assy_cache` (`equipment_id`)");
        // The primary key on assy_id allows at most one status row per assy. Inserting a second
        // row with the same assy_id conflicts unless the DAO uses a replace strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assy_status_entity` (`assy_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`assy_id`))");
        // Like Photo.assy_id, assy_id here has no foreign key. The two video URL columns are the
        // only nullable ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sub_assy` (`id` INTEGER NOT NULL, `assy_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `image_url` TEXT NOT NULL, `youtube_url` TEXT, `hls_url` TEXT, `sub_assy_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Parent table for assy_cache. Removing a row here also removes matching assy_cache rows
        // through the cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `equipment` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `note` TEXT NOT NULL, `icon_image_url` TEXT NOT NULL, `equipment_collection_svg_url` TEXT NOT NULL, `assy_collection_base_svg_url` TEXT NOT NULL, `assy_collection_top_svg_url` TEXT, `equipment_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Parent table for topic_cache. Deleting a subject removes its cached topics through the
        // cascade. The two color columns are stored as plain TEXT with no format check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subject` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `collection_image_url` TEXT NOT NULL, `ui_color_hex` TEXT NOT NULL, `font_color_hex` TEXT NOT NULL, `subject_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Besides the topic columns that topic_cache also has, TopicEntity carries nullable copies
        // of subject and assy fields: subject_title, subject_image_url, assy_name and assy_status.
        // It has no foreign key, so those copies are not kept in step by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TopicEntity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `image_url` TEXT NOT NULL, `youtube_url` TEXT, `hls_url` TEXT, `assy_id` INTEGER, `subject_id` INTEGER NOT NULL, `status` INTEGER, `subject_title` TEXT, `subject_image_url` TEXT, `assy_name` TEXT, `assy_status` INTEGER, `topic_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TopicEntity_id` ON `TopicEntity` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TopicEntity_subject_id` ON `TopicEntity` (`subject_id`)");
        // Mirrors the TopicEntity topic columns, minus the copied subject and assy fields, with a
        // cascading foreign key from subject_id to subject.id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `topic_cache` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `image_url` TEXT NOT NULL, `youtube_url` TEXT, `hls_url` TEXT, `assy_id` INTEGER, `subject_id` INTEGER NOT NULL, `topic_order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`subject_id`) REFERENCES `subject`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_topic_cache_id` ON `topic_cache` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_topic_cache_subject_id` ON `topic_cache` (`subject_id`)");
        // One status per topic_id, enforced by the primary key, the same way assy_status_entity
        // does it for assys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `topic_status_entity` (`topic_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`topic_id`))");
        // The single TEXT column is the whole primary key, so each distinct version string
        // occupies one row. Inserting the same string twice conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contents_version` (`contents_version` TEXT NOT NULL, PRIMARY KEY(`contents_version`))");
        // Room's own bookkeeping table. It is not in dropAllTables or clearAllTables, so it
        // survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row when this runs again. The
        // hash written here must equal the first hash passed to RoomOpenHelper below, or Room
        // treats the stored schema as different on the next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1a50d2f7e58a85bb25478f01736a5e9')");
      }

      // Removes the twelve data tables. SQLite drops each table's indices along with it. Child
      // tables go before their parents (assy_cache before equipment, topic_cache before subject),
      // so dropping a parent with foreign keys on finds no child rows to cascade into.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Photo`");
        _db.execSQL("DROP TABLE IF EXISTS `check_in`");
        _db.execSQL("DROP TABLE IF EXISTS `AssyEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `assy_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `assy_status_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `sub_assy`");
        _db.execSQL("DROP TABLE IF EXISTS `equipment`");
        _db.execSQL("DROP TABLE IF EXISTS `subject`");
        _db.execSQL("DROP TABLE IF EXISTS `TopicEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `topic_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `topic_status_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `contents_version`");
      }

      // Left empty: no rows need seeding after the tables are first created.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      // Keeps the open database and starts invalidation tracking, so observed queries refresh
      // after writes.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in the base class field before any other step of the open touches
        // it.
        mDatabase = _db;
        // SQLite keeps this setting per connection and starts with it off, so it has to run on
        // every open. Without it, the ON DELETE CASCADE clauses on assy_cache and topic_cache
        // would never fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
      }

      // Checks the tables in the same order they are created. For each one it builds the expected
      // TableInfo from columns, foreign keys and indices, reads the live table with
      // TableInfo.read, and compares the two with equals. The first mismatch returns a failure
      // naming the table, its model class, and the expected and found shapes. RoomOpenHelper then
      // refuses to open the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPhoto = new HashMap<String, TableInfo.Column>(6);
        // Arguments are name, SQL type, NOT NULL, and position in the primary key (0 means not a
        // key column). For example, id is true and 1: NOT NULL and the first key column.
        // coordinate_x below is false and 0: nullable and outside the key, which matches its bare
        // REAL declaration in createAllTables.
        _columnsPhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPhoto.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        _columnsPhoto.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("assy_id", new TableInfo.Column("assy_id", "INTEGER", true, 0, null, 1));
        _columnsPhoto.put("coordinate_x", new TableInfo.Column("coordinate_x", "REAL", false, 0, null, 1));
        _columnsPhoto.put("coordinate_y", new TableInfo.Column("coordinate_y", "REAL", false, 0, null, 1));
        // Empty sets state that Photo is expected to have no foreign keys and no indices. That
        // matches its CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoto = new TableInfo("Photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
        // Reads the table as it exists in the open file. A missing table yields an info with no
        // columns, so the comparison fails.
        final TableInfo _existingPhoto = TableInfo.read(_db, "Photo");
        // Any difference in a column's type, nullability or key position, or in the foreign keys,
        // makes this fail and stops the check at this table.
        if (! _infoPhoto.equals(_existingPhoto)) {
          // The message pairs the table name with its model class name and prints both shapes, so
          // the log shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "Photo(jp.melbenix.dreamlinerexplorer.model.db.Photo).\n"
                  + " Expected:\n" + _infoPhoto + "\n"
                  + " Found:\n" + _existingPhoto);
        }
        // Each map's initial capacity equals the table's column count, which is 9 here for
        // check_in.
        final HashMap<String, TableInfo.Column> _columnsCheckIn = new HashMap<String, TableInfo.Column>(9);
        _columnsCheckIn.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCheckIn.put("stamp_image_url", new TableInfo.Column("stamp_image_url", "TEXT", true, 0, null, 1));
        _columnsCheckIn.put("complete_stamp_image_url", new TableInfo.Column("complete_stamp_image_url", "TEXT", true, 0, null, 1));
        _columnsCheckIn.put("quuppa_tag_id", new TableInfo.Column("quuppa_tag_id", "TEXT", true, 0, null, 1));
        _columnsCheckIn.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        _columnsCheckIn.put("stamp_image_angle", new TableInfo.Column("stamp_image_angle", "INTEGER", true, 0, null, 1));
        _columnsCheckIn.put("complete_stamp_image_angle", new TableInfo.Column("complete_stamp_image_angle", "INTEGER", true, 0, null, 1));
        _columnsCheckIn.put("is_complete", new TableInfo.Column("is_complete", "INTEGER", true, 0, null, 1));
        _columnsCheckIn.put("is_received_souvenir", new TableInfo.Column("is_received_souvenir", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckIn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckIn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckIn = new TableInfo("check_in", _columnsCheckIn, _foreignKeysCheckIn, _indicesCheckIn);
        final TableInfo _existingCheckIn = TableInfo.read(_db, "check_in");
        if (! _infoCheckIn.equals(_existingCheckIn)) {
          return new RoomOpenHelper.ValidationResult(false, "check_in(jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity).\n"
                  + " Expected:\n" + _infoCheckIn + "\n"
                  + " Found:\n" + _existingCheckIn);
        }
        // AssyEntity expects 15 columns. status and grouping_status are the only ones absent from
        // assy_cache.
        final HashMap<String, TableInfo.Column> _columnsAssyEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsAssyEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAssyEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAssyEntity.put("name_kana", new TableInfo.Column("name_kana", "TEXT", false, 0, null, 1));
        _columnsAssyEntity.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
        _columnsAssyEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsAssyEntity.put("collection_image_url", new TableInfo.Column("collection_image_url", "TEXT", true, 0, null, 1));
        _columnsAssyEntity.put("collection_layer_order", new TableInfo.Column("collection_layer_order", "INTEGER", true, 0, null, 1));
        _columnsAssyEntity.put("assy_collection_url", new TableInfo.Column("assy_collection_url", "TEXT", false, 0, null, 1));
        _columnsAssyEntity.put("grouping_assy_id", new TableInfo.Column("grouping_assy_id", "INTEGER", false, 0, null, 1));
        _columnsAssyEntity.put("equipment_id", new TableInfo.Column("equipment_id", "INTEGER", true, 0, null, 1));
        _columnsAssyEntity.put("assy_order", new TableInfo.Column("assy_order", "INTEGER", true, 0, null, 1));
        _columnsAssyEntity.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsAssyEntity.put("grouping_status", new TableInfo.Column("grouping_status", "INTEGER", false, 0, null, 1));
        _columnsAssyEntity.put("coordinate_x", new TableInfo.Column("coordinate_x", "REAL", true, 0, null, 1));
        _columnsAssyEntity.put("coordinate_y", new TableInfo.Column("coordinate_y", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssyEntity = new HashSet<TableInfo.ForeignKey>(0);
        // Both index names must match the CREATE INDEX statements for AssyEntity exactly. The
        // false marks each one as non-unique.
        final HashSet<TableInfo.Index> _indicesAssyEntity = new HashSet<TableInfo.Index>(2);
        _indicesAssyEntity.add(new TableInfo.Index("index_AssyEntity_id", false, Arrays.asList("id")));
        _indicesAssyEntity.add(new TableInfo.Index("index_AssyEntity_equipment_id", false, Arrays.asList("equipment_id")));
        final TableInfo _infoAssyEntity = new TableInfo("AssyEntity", _columnsAssyEntity, _foreignKeysAssyEntity, _indicesAssyEntity);
        final TableInfo _existingAssyEntity = TableInfo.read(_db, "AssyEntity");
        if (! _infoAssyEntity.equals(_existingAssyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AssyEntity(jp.melbenix.dreamlinerexplorer.model.db.AssyEntity).\n"
                  + " Expected:\n" + _infoAssyEntity + "\n"
                  + " Found:\n" + _existingAssyEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAssyCache = new HashMap<String, TableInfo.Column>(13);
        _columnsAssyCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAssyCache.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAssyCache.put("name_kana", new TableInfo.Column("name_kana", "TEXT", false, 0, null, 1));
        _columnsAssyCache.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
        _columnsAssyCache.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsAssyCache.put("collection_image_url", new TableInfo.Column("collection_image_url", "TEXT", true, 0, null, 1));
        _columnsAssyCache.put("collection_layer_order", new TableInfo.Column("collection_layer_order", "INTEGER", true, 0, null, 1));
        _columnsAssyCache.put("assy_collection_url", new TableInfo.Column("assy_collection_url", "TEXT", false, 0, null, 1));
        _columnsAssyCache.put("grouping_assy_id", new TableInfo.Column("grouping_assy_id", "INTEGER", false, 0, null, 1));
        _columnsAssyCache.put("equipment_id", new TableInfo.Column("equipment_id", "INTEGER", true, 0, null, 1));
        _columnsAssyCache.put("assy_order", new TableInfo.Column("assy_order", "INTEGER", true, 0, null, 1));
        _columnsAssyCache.put("coordinate_x", new TableInfo.Column("coordinate_x", "REAL", true, 0, null, 1));
        _columnsAssyCache.put("coordinate_y", new TableInfo.Column("coordinate_y", "REAL", true, 0, null, 1));
        // assy_cache is the first table here that expects a foreign key. The others before it
        // expect empty sets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssyCache = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. This describes equipment_id pointing at
        // equipment.id with CASCADE on delete and NO ACTION on update, as written in the CREATE
        // statement.
        _foreignKeysAssyCache.add(new TableInfo.ForeignKey("equipment", "CASCADE", "NO ACTION",Arrays.asList("equipment_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAssyCache = new HashSet<TableInfo.Index>(2);
        _indicesAssyCache.add(new TableInfo.Index("index_assy_cache_id", false, Arrays.asList("id")));
        _indicesAssyCache.add(new TableInfo.Index("index_assy_cache_equipment_id", false, Arrays.asList("equipment_id")));
        final TableInfo _infoAssyCache = new TableInfo("assy_cache", _columnsAssyCache, _foreignKeysAssyCache, _indicesAssyCache);
        final TableInfo _existingAssyCache = TableInfo.read(_db, "assy_cache");
        if (! _infoAssyCache.equals(_existingAssyCache)) {
          return new RoomOpenHelper.ValidationResult(false, "assy_cache(jp.melbenix.dreamlinerexplorer.model.db.AssyCache).\n"
                  + " Expected:\n" + _infoAssyCache + "\n"
                  + " Found:\n" + _existingAssyCache);
        }
        // Two columns: the key assy_id at position 1 and a NOT NULL status.
        final HashMap<String, TableInfo.Column> _columnsAssyStatusEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsAssyStatusEntity.put("assy_id", new TableInfo.Column("assy_id", "INTEGER", true, 1, null, 1));
        _columnsAssyStatusEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssyStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssyStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssyStatusEntity = new TableInfo("assy_status_entity", _columnsAssyStatusEntity, _foreignKeysAssyStatusEntity, _indicesAssyStatusEntity);
        final TableInfo _existingAssyStatusEntity = TableInfo.read(_db, "assy_status_entity");
        if (! _infoAssyStatusEntity.equals(_existingAssyStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "assy_status_entity(jp.melbenix.dreamlinerexplorer.model.db.AssyStatusEntity).\n"
                  + " Expected:\n" + _infoAssyStatusEntity + "\n"
                  + " Found:\n" + _existingAssyStatusEntity);
        }
        // sub_assy has no expected foreign key, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSubAssy = new HashMap<String, TableInfo.Column>(8);
        _columnsSubAssy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSubAssy.put("assy_id", new TableInfo.Column("assy_id", "INTEGER", true, 0, null, 1));
        _columnsSubAssy.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSubAssy.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
        _columnsSubAssy.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsSubAssy.put("youtube_url", new TableInfo.Column("youtube_url", "TEXT", false, 0, null, 1));
        _columnsSubAssy.put("hls_url", new TableInfo.Column("hls_url", "TEXT", false, 0, null, 1));
        _columnsSubAssy.put("sub_assy_order", new TableInfo.Column("sub_assy_order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubAssy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubAssy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubAssy = new TableInfo("sub_assy", _columnsSubAssy, _foreignKeysSubAssy, _indicesSubAssy);
        final TableInfo _existingSubAssy = TableInfo.read(_db, "sub_assy");
        if (! _infoSubAssy.equals(_existingSubAssy)) {
          return new RoomOpenHelper.ValidationResult(false, "sub_assy(jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity).\n"
                  + " Expected:\n" + _infoSubAssy + "\n"
                  + " Found:\n" + _existingSubAssy);
        }
        // Eight columns. Only assy_collection_top_svg_url may be null.
        final HashMap<String, TableInfo.Column> _columnsEquipment = new HashMap<String, TableInfo.Column>(8);
        _columnsEquipment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEquipment.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsEquipment.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
        _columnsEquipment.put("icon_image_url", new TableInfo.Column("icon_image_url", "TEXT", true, 0, null, 1));
        _columnsEquipment.put("equipment_collection_svg_url", new TableInfo.Column("equipment_collection_svg_url", "TEXT", true, 0, null, 1));
        _columnsEquipment.put("assy_collection_base_svg_url", new TableInfo.Column("assy_collection_base_svg_url", "TEXT", true, 0, null, 1));
        _columnsEquipment.put("assy_collection_top_svg_url", new TableInfo.Column("assy_collection_top_svg_url", "TEXT", false, 0, null, 1));
        _columnsEquipment.put("equipment_order", new TableInfo.Column("equipment_order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEquipment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEquipment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEquipment = new TableInfo("equipment", _columnsEquipment, _foreignKeysEquipment, _indicesEquipment);
        final TableInfo _existingEquipment = TableInfo.read(_db, "equipment");
        if (! _infoEquipment.equals(_existingEquipment)) {
          return new RoomOpenHelper.ValidationResult(false, "equipment(jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity).\n"
                  + " Expected:\n" + _infoEquipment + "\n"
                  + " Found:\n" + _existingEquipment);
        }
        // All seven subject columns are NOT NULL, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsSubject = new HashMap<String, TableInfo.Column>(7);
        _columnsSubject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSubject.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSubject.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
        _columnsSubject.put("collection_image_url", new TableInfo.Column("collection_image_url", "TEXT", true, 0, null, 1));
        _columnsSubject.put("ui_color_hex", new TableInfo.Column("ui_color_hex", "TEXT", true, 0, null, 1));
        _columnsSubject.put("font_color_hex", new TableInfo.Column("font_color_hex", "TEXT", true, 0, null, 1));
        _columnsSubject.put("subject_order", new TableInfo.Column("subject_order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubject = new TableInfo("subject", _columnsSubject, _foreignKeysSubject, _indicesSubject);
        final TableInfo _existingSubject = TableInfo.read(_db, "subject");
        if (! _infoSubject.equals(_existingSubject)) {
          return new RoomOpenHelper.ValidationResult(false, "subject(jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity).\n"
                  + " Expected:\n" + _infoSubject + "\n"
                  + " Found:\n" + _existingSubject);
        }
        // Fourteen columns. The copied subject and assy fields are all nullable here.
        final HashMap<String, TableInfo.Column> _columnsTopicEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsTopicEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTopicEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTopicEntity.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
        _columnsTopicEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsTopicEntity.put("youtube_url", new TableInfo.Column("youtube_url", "TEXT", false, 0, null, 1));
        _columnsTopicEntity.put("hls_url", new TableInfo.Column("hls_url", "TEXT", false, 0, null, 1));
        _columnsTopicEntity.put("assy_id", new TableInfo.Column("assy_id", "INTEGER", false, 0, null, 1));
        _columnsTopicEntity.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", true, 0, null, 1));
        _columnsTopicEntity.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsTopicEntity.put("subject_title", new TableInfo.Column("subject_title", "TEXT", false, 0, null, 1));
        _columnsTopicEntity.put("subject_image_url", new TableInfo.Column("subject_image_url", "TEXT", false, 0, null, 1));
        _columnsTopicEntity.put("assy_name", new TableInfo.Column("assy_name", "TEXT", false, 0, null, 1));
        _columnsTopicEntity.put("assy_status", new TableInfo.Column("assy_status", "INTEGER", false, 0, null, 1));
        _columnsTopicEntity.put("topic_order", new TableInfo.Column("topic_order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopicEntity = new HashSet<TableInfo.ForeignKey>(0);
        // Expected indices on id and subject_id, matching the two CREATE INDEX statements for
        // TopicEntity.
        final HashSet<TableInfo.Index> _indicesTopicEntity = new HashSet<TableInfo.Index>(2);
        _indicesTopicEntity.add(new TableInfo.Index("index_TopicEntity_id", false, Arrays.asList("id")));
        _indicesTopicEntity.add(new TableInfo.Index("index_TopicEntity_subject_id", false, Arrays.asList("subject_id")));
        final TableInfo _infoTopicEntity = new TableInfo("TopicEntity", _columnsTopicEntity, _foreignKeysTopicEntity, _indicesTopicEntity);
        final TableInfo _existingTopicEntity = TableInfo.read(_db, "TopicEntity");
        if (! _infoTopicEntity.equals(_existingTopicEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TopicEntity(jp.melbenix.dreamlinerexplorer.model.db.TopicEntity).\n"
                  + " Expected:\n" + _infoTopicEntity + "\n"
                  + " Found:\n" + _existingTopicEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsTopicCache = new HashMap<String, TableInfo.Column>(9);
        _columnsTopicCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTopicCache.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTopicCache.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
        _columnsTopicCache.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsTopicCache.put("youtube_url", new TableInfo.Column("youtube_url", "TEXT", false, 0, null, 1));
        _columnsTopicCache.put("hls_url", new TableInfo.Column("hls_url", "TEXT", false, 0, null, 1));
        _columnsTopicCache.put("assy_id", new TableInfo.Column("assy_id", "INTEGER", false, 0, null, 1));
        _columnsTopicCache.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", true, 0, null, 1));
        _columnsTopicCache.put("topic_order", new TableInfo.Column("topic_order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopicCache = new HashSet<TableInfo.ForeignKey>(1);
        // Same shape as the assy_cache key: subject_id pointing at subject.id, cascading on
        // delete.
        _foreignKeysTopicCache.add(new TableInfo.ForeignKey("subject", "CASCADE", "NO ACTION",Arrays.asList("subject_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTopicCache = new HashSet<TableInfo.Index>(2);
        _indicesTopicCache.add(new TableInfo.Index("index_topic_cache_id", false, Arrays.asList("id")));
        _indicesTopicCache.add(new TableInfo.Index("index_topic_cache_subject_id", false, Arrays.asList("subject_id")));
        final TableInfo _infoTopicCache = new TableInfo("topic_cache", _columnsTopicCache, _foreignKeysTopicCache, _indicesTopicCache);
        final TableInfo _existingTopicCache = TableInfo.read(_db, "topic_cache");
        if (! _infoTopicCache.equals(_existingTopicCache)) {
          return new RoomOpenHelper.ValidationResult(false, "topic_cache(jp.melbenix.dreamlinerexplorer.model.db.TopicCache).\n"
                  + " Expected:\n" + _infoTopicCache + "\n"
                  + " Found:\n" + _existingTopicCache);
        }
        // Mirrors assy_status_entity with topic_id as the key.
        final HashMap<String, TableInfo.Column> _columnsTopicStatusEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsTopicStatusEntity.put("topic_id", new TableInfo.Column("topic_id", "INTEGER", true, 1, null, 1));
        _columnsTopicStatusEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopicStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopicStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopicStatusEntity = new TableInfo("topic_status_entity", _columnsTopicStatusEntity, _foreignKeysTopicStatusEntity, _indicesTopicStatusEntity);
        final TableInfo _existingTopicStatusEntity = TableInfo.read(_db, "topic_status_entity");
        if (! _infoTopicStatusEntity.equals(_existingTopicStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "topic_status_entity(jp.melbenix.dreamlinerexplorer.model.db.TopicStatusEntity).\n"
                  + " Expected:\n" + _infoTopicStatusEntity + "\n"
                  + " Found:\n" + _existingTopicStatusEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsContentsVersion = new HashMap<String, TableInfo.Column>(1);
        // The only column is TEXT, NOT NULL and the first (and only) key column.
        _columnsContentsVersion.put("contents_version", new TableInfo.Column("contents_version", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentsVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentsVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentsVersion = new TableInfo("contents_version", _columnsContentsVersion, _foreignKeysContentsVersion, _indicesContentsVersion);
        final TableInfo _existingContentsVersion = TableInfo.read(_db, "contents_version");
        if (! _infoContentsVersion.equals(_existingContentsVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "contents_version(jp.melbenix.dreamlinerexplorer.model.db.ContentsVersionEntity).\n"
                  + " Expected:\n" + _infoContentsVersion + "\n"
                  + " Found:\n" + _existingContentsVersion);
        }
        // Reached only when all twelve tables match, so the result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f1a50d2f7e58a85bb25478f01736a5e9", "7e69be8d6e5d74d790bfe562c039abe8");
    // The context and name come from the configuration Room was built with.
    final Context context = configuration.context;
    final String name = configuration.name;
    // The helper builder needs a context, so the open fails early with a clear message when there
    // is none.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Registering _openHelper as the callback routes SQLite's create, upgrade and open events
    // through RoomOpenHelper to the delegate above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration configuration_1 = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openHelper).build();
    // The factory from the configuration picks the concrete helper.
    return configuration.sqliteOpenHelperFactory.create(configuration_1);
  }

  /**
   * Deletes every row of the twelve data tables but keeps their structure and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens it first if needed, which runs onOpen and turns foreign
    // keys on.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All twelve deletes share one transaction. If any of them throws, the finally block ends
      // the transaction without marking it successful, and every table keeps its rows.
      super.beginTransaction();
      // Delays foreign-key checks until commit, so deleting in this fixed order cannot fail
      // partway on a parent-child constraint. By commit every table is empty, so no violation
      // remains. SQLite applies this setting to the current transaction only.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Photo`");
      _db.execSQL("DELETE FROM `check_in`");
      _db.execSQL("DELETE FROM `AssyEntity`");
      _db.execSQL("DELETE FROM `assy_cache`");
      _db.execSQL("DELETE FROM `assy_status_entity`");
      _db.execSQL("DELETE FROM `sub_assy`");
      _db.execSQL("DELETE FROM `equipment`");
      _db.execSQL("DELETE FROM `subject`");
      _db.execSQL("DELETE FROM `TopicEntity`");
      _db.execSQL("DELETE FROM `topic_cache`");
      _db.execSQL("DELETE FROM `topic_status_entity`");
      _db.execSQL("DELETE FROM `contents_version`");
      // Marks the transaction for commit. endTransaction then commits it rather than rolling it
      // back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches only the table names listed here. A table left off this list never
    // notifies observers when it is written.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Photo","check_in","AssyEntity","assy_cache","assy_status_entity","sub_assy","equipment","subject","TopicEntity","topic_cache","topic_status_entity","contents_version");
  }

  /**
   * Lazily creates the assy DAO. The unlocked read returns the cached instance without locking
   * once it exists.
   */
  @Override
  public AssyDao assyDao() {
    if (assyDao != null) {
      return assyDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first read and taking the lock. Without this check, two instances could be built.
        if(assyDao == null) {
          // Each DAO implementation receives this database, so all DAOs share one open helper and
          // one invalidation tracker.
          assyDao = new AssyDaoImpl(this);
        }
        return assyDao;
      }
    }
  }

  /**
   * Same lazy creation for check-ins. Every accessor locks on this object, so first calls to
   * different DAOs wait for each other briefly.
   */
  @Override
  public CheckInDao checkInDao() {
    if (checkInDao != null) {
      return checkInDao;
    } else {
      synchronized(this) {
        if(checkInDao == null) {
          checkInDao = new CheckInDaoImpl(this);
        }
        return checkInDao;
      }
    }
  }

  /**
   * Returns the single contents-version DAO, building it on first call from any thread.
   */
  @Override
  public ContentsVersionDao contentsVersionDao() {
    if (contentsVersionDao != null) {
      return contentsVersionDao;
    } else {
      synchronized(this) {
        if(contentsVersionDao == null) {
          contentsVersionDao = new ContentsVersionDaoImpl(this);
        }
        return contentsVersionDao;
      }
    }
  }

  /**
   * Returns the single equipment DAO, created with this database on first request.
   */
  @Override
  public EquipmentDao equipmentDao() {
    if (equipmentDao != null) {
      return equipmentDao;
    } else {
      synchronized(this) {
        if(equipmentDao == null) {
          equipmentDao = new EquipmentDaoImpl(this);
        }
        return equipmentDao;
      }
    }
  }

  /**
   * Builds a PhotoDaoImpl but returns it as DaoMarker, matching the field's type.
   */
  @Override
  public DaoMarker photoDao() {
    if (photoDao != null) {
      return photoDao;
    } else {
      synchronized(this) {
        if(photoDao == null) {
          photoDao = new PhotoDaoImpl(this);
        }
        return photoDao;
      }
    }
  }

  /**
   * Returns the single sub-assy DAO, created lazily under the shared lock.
   */
  @Override
  public SubAssyDao subAssyDao() {
    if (subAssyDao != null) {
      return subAssyDao;
    } else {
      synchronized(this) {
        if(subAssyDao == null) {
          subAssyDao = new SubAssyDaoImpl(this);
        }
        return subAssyDao;
      }
    }
  }

  /**
   * Returns the single subject DAO, created on first request and reused afterwards.
   */
  @Override
  public SubjectDao subjectDao() {
    if (subjectDao != null) {
      return subjectDao;
    } else {
      synchronized(this) {
        if(subjectDao == null) {
          subjectDao = new SubjectDaoImpl(this);
        }
        return subjectDao;
      }
    }
  }

  /**
   * Returns the single topic DAO. Like every accessor here, later calls return the same instance.
   */
  @Override
  public TopicDao topicDao() {
    if (topicDao != null) {
      return topicDao;
    } else {
      synchronized(this) {
        if(topicDao == null) {
          topicDao = new TopicDaoImpl(this);
        }
        return topicDao;
      }
    }
  }
}
