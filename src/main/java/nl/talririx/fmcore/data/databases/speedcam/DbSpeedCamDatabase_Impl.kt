/*
 * Supplies the concrete Room database for DbSpeedCamDatabase: schema creation, schema validation,
 * change tracking and the DAO. Room calls createOpenDelegate when it opens the database. The
 * delegate creates the tables and indexes in a fresh file and, on open, checks the speedcam and
 * speedcam_revision layouts against what the entities expect. It rejects the file at the first
 * table that differs. The invalidation tracker watches the same two tables, and the DAO is built
 * once on first request and then shared.
 */
package nl.talririx.fmcore.data.databases.speedcam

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

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class DbSpeedCamDatabase_Impl : DbSpeedCamDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls to dbSpeedCamDao still get
   * a single DbSpeedCamDao_Impl bound to this database.
   */
  private val _dbSpeedCamDao: Lazy<DbSpeedCamDao> = lazy {
    DbSpeedCamDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database annotation. The first hash is the same value that
    // createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "46f927b0f78c86368704960ff0a979bd", "9696d1e65b8e9f1dfb34c723c9ae3fde") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Columns without NOT NULL (bearing1, bearing2, country_code and trace) may hold null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `speedcam` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `type_id` INTEGER NOT NULL, `geohash` TEXT NOT NULL, `street` TEXT NOT NULL, `city` TEXT NOT NULL, `bearing1` INTEGER, `bearing2` INTEGER, `country_code` TEXT, `trace` TEXT, PRIMARY KEY(`id`))")
        // Creates three non-unique indexes: on id, on country_code and on geohash.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `speedcam_id` ON `speedcam` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `speedcam_country_code` ON `speedcam` (`country_code`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `speedcam_geohash` ON `speedcam` (`geohash`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `speedcam_revision` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the schema identity hash, so a later open can tell whether the file matches this
        // schema.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46f927b0f78c86368704960ff0a979bd')")
      }

      // Drops only the two entity tables and leaves room_master_table in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `speedcam`")
        connection.execSQL("DROP TABLE IF EXISTS `speedcam_revision`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Binds the invalidation tracker to this connection so it can follow writes to the two
        // tables.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's FTS sync triggers before any migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table and compares it with what read finds in the
      // open file. Column arguments are name, type, notNull, primary-key position and default
      // value. id has position 1 and every other column has 0. For example, a file where bearing1
      // is NOT NULL differs on notNull, so validation fails.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsSpeedcam: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSpeedcam.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedcam.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedcam.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedcam.put("type_id", TableInfo.Column("type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedcam.put("geohash", TableInfo.Column("geohash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedcam.put("street", TableInfo.Column("street", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedcam.put("city", TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedcam.put("bearing1", TableInfo.Column("bearing1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedcam.put("bearing2", TableInfo.Column("bearing2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedcam.put("country_code", TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedcam.put("trace", TableInfo.Column("trace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSpeedcam: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSpeedcam: MutableSet<TableInfo.Index> = mutableSetOf()
        // All three expected indexes are non-unique and ascending, matching the CREATE INDEX
        // statements.
        _indicesSpeedcam.add(TableInfo.Index("speedcam_id", false, listOf("id"),
            listOf("ASC")))
        _indicesSpeedcam.add(TableInfo.Index("speedcam_country_code", false,
            listOf("country_code"), listOf("ASC")))
        _indicesSpeedcam.add(TableInfo.Index("speedcam_geohash", false,
            listOf("geohash"), listOf("ASC")))
        val _infoSpeedcam: TableInfo = TableInfo("speedcam", _columnsSpeedcam, _foreignKeysSpeedcam,
            _indicesSpeedcam)
        val _existingSpeedcam: TableInfo = read(connection, "speedcam")
        // The message prints the expected TableInfo and then the found one, so a failed open shows
        // the exact difference.
        if (!_infoSpeedcam.equals(_existingSpeedcam)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |speedcam(nl.talririx.fmcore.data.databases.speedcam.DbSpeedCam).
              | Expected:
              |""".trimMargin() + _infoSpeedcam + """
              |
              | Found:
              |""".trimMargin() + _existingSpeedcam)
        }
        // speedcam_revision expects only the id primary key, with no indexes or foreign keys.
        val _columnsSpeedcamRevision: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSpeedcamRevision.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSpeedcamRevision: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSpeedcamRevision: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSpeedcamRevision: TableInfo = TableInfo("speedcam_revision",
            _columnsSpeedcamRevision, _foreignKeysSpeedcamRevision, _indicesSpeedcamRevision)
        val _existingSpeedcamRevision: TableInfo = read(connection, "speedcam_revision")
        if (!_infoSpeedcamRevision.equals(_existingSpeedcamRevision)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |speedcam_revision(nl.talririx.fmcore.data.databases.speedcam.DbSpeedCamRevision).
              | Expected:
              |""".trimMargin() + _infoSpeedcamRevision + """
              |
              | Found:
              |""".trimMargin() + _existingSpeedcamRevision)
        }
        // Reached only when both tables match their expected layout.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun clearAllTables() {
    // false tells performClear there are no foreign keys to suspend while the two tables are
    // emptied.
    super.performClear(false, "speedcam", "speedcam_revision")
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow or view tables are mapped, so only writes to speedcam and speedcam_revision notify
    // observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "speedcam", "speedcam_revision")
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Empty: no auto-migrations are declared, so version changes depend on the builder's migration
    // settings.
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecs: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecs
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Registers the DAO's required converter classes so Room can check them when the database is
    // built.
    _typeConvertersMap.put(DbSpeedCamDao::class, DbSpeedCamDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun dbSpeedCamDao(): DbSpeedCamDao = _dbSpeedCamDao.value
}
