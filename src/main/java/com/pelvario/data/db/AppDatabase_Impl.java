/*
 * Builds and opens the app's SQLite database through Room and hands out access objects for four
 * tables: copies, noticetypes, radars and hidenotices. createOpenHelper wires a delegate that
 * creates these tables on a fresh database and checks their shape on each open. It then passes the
 * opened handle to the invalidation tracker that createInvalidationTracker configures. Each access
 * object is created lazily, once, and cached on this instance. clearAllTables empties all four
 * tables in one transaction, then checkpoints the write-ahead log and compacts the file.
 */
package com.pelvario.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import android.content.Context;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.pelvario.data.db.copies.CopiesDao;
import com.pelvario.data.db.copies.CopiesDao_Impl;
import com.pelvario.data.db.hidenotices.HideNoticesDao;
import com.pelvario.data.db.hidenotices.HideNoticesDao_Impl;
import com.pelvario.data.db.noticesType.NoticeTypeDao;
import com.pelvario.data.db.noticesType.NoticeTypeDao_Impl;
import com.pelvario.data.db.radars.RadarDao;
import com.pelvario.data.db.radars.RadarDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached access objects. They are volatile so the unlocked null check in each getter sees a
     * fully constructed instance once another thread has stored it.
     */
    private volatile CopiesDao _copiesDao;
    private volatile HideNoticesDao _hideNoticesDao;
    private volatile NoticeTypeDao _noticeTypeDao;
    private volatile RadarDao _radarDao;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(2) declares schema version 2. The two strings passed after the delegate are the
        // identity hashes Room compares with the value stored in room_master_table to detect a
        // schema that differs from this code.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Every column is NOT NULL and each table has one primary-key column. These
                // statements must stay in step with the TableInfo expectations in
                // onValidateSchema, or the open helper rejects the database.
                db.execSQL("CREATE TABLE IF NOT EXISTS `copies` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `noticetypes` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `legendIconUrl` TEXT NOT NULL, `poiIconUrl` TEXT NOT NULL, `isCategory` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `radars` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `direction` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `speed_limit` INTEGER NOT NULL, `km_point` INTEGER NOT NULL, `created_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `hidenotices` (`id` INTEGER NOT NULL, `eraseDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // room_master_table keeps a single row with id 42 holding the identity hash.
                // INSERT OR REPLACE keeps it at one row even if this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '348fa23da15d7040715e1ace3c8e5d46')");
            }

            // Room calls this when a destructive migration is allowed, so that createAllTables can
            // rebuild the four tables from scratch.
            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `copies`");
                db.execSQL("DROP TABLE IF EXISTS `noticetypes`");
                db.execSQL("DROP TABLE IF EXISTS `radars`");
                db.execSQL("DROP TABLE IF EXISTS `hidenotices`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Order matters here: the handle is stored and the invalidation tracker is
                // initialised before the user callbacks run. As a result, a callback that queries
                // through this database already has change tracking in place.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Runs before any migration. It removes the triggers Room uses to keep FTS tables
                // in sync, so a migration can alter tables without them firing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Each Column takes the name, SQL type, not-null flag, primary-key position,
                // default value and an origin flag marking it as declared by an entity. A key
                // position of 1 marks the sole key column, and 0 means the column is not part of
                // the key.
                HashMap hashMap = new HashMap(2);
                hashMap.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                hashMap.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                // The empty sets mean no foreign keys and no indices are expected.
                // TableInfo.equals compares these as well as the columns, so adding an index in
                // SQL without adding it here makes validation fail.
                TableInfo copiesExpected = new TableInfo("copies", hashMap, new HashSet(0), new HashSet(0));
                TableInfo copiesFound = TableInfo.read(db, "copies");
                // Validation stops at the first table that differs. The message names the table
                // and its entity class and prints both the expected and the found shapes, to help
                // diagnose the mismatch.
                if (!copiesExpected.equals(copiesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "copies(com.pelvario.data.db.copies.CopiesEntity).\n Expected:\n" + copiesExpected + "\n Found:\n" + copiesFound);
                }
                HashMap hashMap2 = new HashMap(7);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
                hashMap2.put("legendIconUrl", new TableInfo.Column("legendIconUrl", "TEXT", true, 0, null, 1));
                hashMap2.put("poiIconUrl", new TableInfo.Column("poiIconUrl", "TEXT", true, 0, null, 1));
                hashMap2.put("isCategory", new TableInfo.Column("isCategory", "INTEGER", true, 0, null, 1));
                TableInfo noticeTypesExpected = new TableInfo("noticetypes", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo noticeTypesFound = TableInfo.read(db, "noticetypes");
                if (!noticeTypesExpected.equals(noticeTypesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "noticetypes(com.pelvario.data.db.noticesType.NoticeTypeEntity).\n Expected:\n" + noticeTypesExpected + "\n Found:\n" + noticeTypesFound);
                }
                // The capacity of 11 matches the eleven radars columns, just as 2 and 7 match the
                // column counts of the other tables.
                HashMap hashMap3 = new HashMap(11);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap3.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap3.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                // Coordinates are stored as TEXT in the CREATE statement, so their expected type
                // here must stay TEXT as well.
                hashMap3.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
                hashMap3.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
                hashMap3.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, 1));
                hashMap3.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
                hashMap3.put("speed_limit", new TableInfo.Column("speed_limit", "INTEGER", true, 0, null, 1));
                hashMap3.put("km_point", new TableInfo.Column("km_point", "INTEGER", true, 0, null, 1));
                hashMap3.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
                TableInfo radarsExpected = new TableInfo("radars", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo radarsFound = TableInfo.read(db, "radars");
                if (!radarsExpected.equals(radarsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "radars(com.pelvario.data.db.radars.RadarEntity).\n Expected:\n" + radarsExpected + "\n Found:\n" + radarsFound);
                }
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("eraseDate", new TableInfo.Column("eraseDate", "INTEGER", true, 0, null, 1));
                TableInfo hideNoticesExpected = new TableInfo("hidenotices", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo hideNoticesFound = TableInfo.read(db, "hidenotices");
                if (!hideNoticesExpected.equals(hideNoticesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "hidenotices(com.pelvario.data.db.hidenotices.HideNoticeEntity).\n Expected:\n" + hideNoticesExpected + "\n Found:\n" + hideNoticesFound);
                }
                // Reached only when all four tables match their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // No work is needed after a migration.
            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }
        }, "348fa23da15d7040715e1ace3c8e5d46", "56a7f973649a59cdf3c46bcc87fdc7c2");
        Context context = configuration.context;
        String name = configuration.name;
        // Fails early with a clear message when the configuration lacks a context, before the
        // lower-level helper configuration is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration helperConfiguration = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, name, openHelperCallback, false, false);
        // The factory carried by the configuration builds the actual helper. openHelperCallback
        // then drives table creation, migration and validation through the delegate above.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views need mapping. Listing the four table
        // names lets observers of any of them be notified after writes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "copies", "noticetypes", "radars", "hidenotices");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each access-object interface to the converter classes its implementation reports
        // needing. Room uses this to check that the required converters were supplied when the
        // database was built.
        HashMap hashMap = new HashMap();
        hashMap.put(CopiesDao.class, CopiesDao_Impl.getRequiredConverters());
        hashMap.put(NoticeTypeDao.class, NoticeTypeDao_Impl.getRequiredConverters());
        hashMap.put(RadarDao.class, RadarDao_Impl.getRequiredConverters());
        hashMap.put(HideNoticesDao.class, HideNoticesDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public CopiesDao copiesDao() {
        // Double-checked locking. The first read skips the lock once the instance exists, and the
        // second check under the lock makes sure two racing threads create only one
        // CopiesDao_Impl. The other three getters follow the same pattern.
        CopiesDao copiesDao;
        if (this._copiesDao != null) {
            return this._copiesDao;
        }
        synchronized (this) {
            if (this._copiesDao == null) {
                this._copiesDao = new CopiesDao_Impl(this);
            }
            copiesDao = this._copiesDao;
        }
        return copiesDao;
    }

    @Override
    public HideNoticesDao hideNoticesDao() {
        HideNoticesDao hideNoticesDao;
        if (this._hideNoticesDao != null) {
            return this._hideNoticesDao;
        }
        synchronized (this) {
            if (this._hideNoticesDao == null) {
                this._hideNoticesDao = new HideNoticesDao_Impl(this);
            }
            hideNoticesDao = this._hideNoticesDao;
        }
        return hideNoticesDao;
    }

    @Override
    public NoticeTypeDao noticesTypeDao() {
        NoticeTypeDao noticeTypeDao;
        if (this._noticeTypeDao != null) {
            return this._noticeTypeDao;
        }
        synchronized (this) {
            if (this._noticeTypeDao == null) {
                this._noticeTypeDao = new NoticeTypeDao_Impl(this);
            }
            noticeTypeDao = this._noticeTypeDao;
        }
        return noticeTypeDao;
    }

    @Override
    public RadarDao radarDao() {
        RadarDao radarDao;
        if (this._radarDao != null) {
            return this._radarDao;
        }
        synchronized (this) {
            if (this._radarDao == null) {
                this._radarDao = new RadarDao_Impl(this);
            }
            radarDao = this._radarDao;
        }
        return radarDao;
    }

    @Override
    public void clearAllTables() {
        // The base class rejects calls made on the main thread, so callers must run this bulk
        // delete in the background.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes commit together or not at all. If any execSQL throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the deletes back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `copies`");
            db.execSQL("DELETE FROM `noticetypes`");
            db.execSQL("DELETE FROM `radars`");
            db.execSQL("DELETE FROM `hidenotices`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failure. A FULL checkpoint copies the write-ahead log into the
            // main database file, and the cursor is closed at once because only the side effect is
            // wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // Reclaim space only when no transaction is still open
            if (!db.inTransaction()) {
                // Rebuilds the database file so the space freed by the deleted rows is returned.
                // SQLite does not allow VACUUM inside an open transaction.
                db.execSQL("VACUUM");
            }
        }
    }
}
