/*
 * Implements the abstract database. The open delegate creates, drops and validates the single
 * ScheduledNotification table, the invalidation tracker watches that table, and the DAO is made
 * once on first request. The library calls the delegate hooks: createAllTables for a new file,
 * onPreMigrate and onPostMigrate around migrations, and onValidateSchema to compare the table on
 * disk with the expected one.
 */
package nl.talririx.local_notifications.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import nl.talririx.local_notifications.data.local.dao.ScheduledNotificationsDao
import nl.talririx.local_notifications.data.local.dao.ScheduledNotificationsDao_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "ABSTRACT_SUPER_CALL_WARNING", "ABSTRACT_SUPER_CALL_WARNING", "FINAL_UPPER_BOUND", "REDUNDANT_PROJECTION", "REDUNDANT_PROJECTION"])
public class ScheduledNotificationsDatabase_Impl : ScheduledNotificationsDatabase() {
  /**
   * Lazy builds the DAO on the first scheduledNotificationsDao call and reuses it afterwards.
   * Lazy's default mode is synchronized, so concurrent first calls still share one instance.
   */
  private val _scheduledNotificationsDao: Lazy<ScheduledNotificationsDao> = lazy {
      ScheduledNotificationsDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 3 matches the annotation, and the first hash string is the same one this
    // delegate writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "11cacd6f6803e02aff7cd0004f02878a", "a747d3f66ec1e9c1b33bda004e683679") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column is NOT NULL and id is the TEXT primary key, so a row with a missing field
        // is rejected. IF NOT EXISTS makes a repeat run harmless.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ScheduledNotification` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `deeplink` TEXT NOT NULL, `campaign` TEXT NOT NULL, `tag` TEXT NOT NULL, `startDateTime` TEXT NOT NULL, `intervalUnit` TEXT NOT NULL, `intervalNumber` INTEGER NOT NULL, `targetUsers` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row and overwrites any stored hash with this schema's
        // hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11cacd6f6803e02aff7cd0004f02878a')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ScheduledNotification`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Change tracking starts on each open so that observers of ScheduledNotification see later
        // writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo and reads the actual table through the connection. Any
      // difference in columns, foreign keys or indices gives an invalid result that carries both
      // descriptions.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsScheduledNotification: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, type, NOT NULL, primary key position (1 for id, 0
        // elsewhere), and no default value.
        _columnsScheduledNotification.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduledNotification.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduledNotification.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduledNotification.put("deeplink", TableInfo.Column("deeplink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduledNotification.put("campaign", TableInfo.Column("campaign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduledNotification.put("tag", TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduledNotification.put("startDateTime", TableInfo.Column("startDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduledNotification.put("intervalUnit", TableInfo.Column("intervalUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduledNotification.put("intervalNumber", TableInfo.Column("intervalNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduledNotification.put("targetUsers", TableInfo.Column("targetUsers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Because these sets are empty, the table on disk must also have no foreign keys or
        // indices for equals to succeed.
        val _foreignKeysScheduledNotification: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesScheduledNotification: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoScheduledNotification: TableInfo = TableInfo("ScheduledNotification", _columnsScheduledNotification, _foreignKeysScheduledNotification, _indicesScheduledNotification)
        val _existingScheduledNotification: TableInfo = read(connection, "ScheduledNotification")
        if (!_infoScheduledNotification.equals(_existingScheduledNotification)) {
          // trimMargin strips the leading bars, so the entity name, Expected and Found dumps each
          // start on their own line.
          return RoomOpenDelegate.ValidationResult(false, """
              |ScheduledNotification(nl.talririx.local_notifications.model.ScheduledNotification).
              | Expected:
              |""".trimMargin() + _infoScheduledNotification + """
              |
              | Found:
              |""".trimMargin() + _existingScheduledNotification)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ScheduledNotification")
  }

  public override fun clearAllTables() {
    // The false flag matches that the table has no foreign keys, and only ScheduledNotification
    // rows are cleared.
    super.performClear(false, "ScheduledNotification")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Maps the DAO class to the converter classes its implementation needs.
    _typeConvertersMap.put(ScheduledNotificationsDao::class, ScheduledNotificationsDao_Impl.requiredConverters)
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // The set is empty because neither automatic migration uses a spec class.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // The list follows the version chain, so a version 1 file goes through 1→2 and then 2→3.
    _autoMigrations.add(ScheduledNotificationsDatabase_AutoMigration_1_2_Impl())
    _autoMigrations.add(ScheduledNotificationsDatabase_AutoMigration_2_3_Impl())
    return _autoMigrations
  }

  public override fun scheduledNotificationsDao(): ScheduledNotificationsDao = _scheduledNotificationsDao.value
}
