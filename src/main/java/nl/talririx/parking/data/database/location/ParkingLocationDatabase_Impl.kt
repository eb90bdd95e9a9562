/*
 * Implements ParkingLocationDatabase for Room: it describes the three tables, checks that an
 * existing database file matches them, and sets up change tracking and the DAO. When a connection
 * opens, Room uses the delegate from createOpenDelegate either to create the tables in a new file
 * or to validate an existing one. onOpen then starts the invalidation tracker from
 * createInvalidationTracker, which lets DAO flows react to writes on the three tables. The DAO is
 * created on first request and shared afterwards.
 */
package nl.talririx.parking.data.database.location

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import java.util.LinkedHashMap
import kotlin.reflect.KClass
import nl.talririx.parking.data.database.location.dao.ParkingLocationDao
import nl.talririx.parking.data.database.location.dao.ParkingLocationDao_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ParkingLocationDatabase_Impl : ParkingLocationDatabase() {
  /**
   * Built on the first parkingLocationDao() call and reused afterwards, so every caller gets the
   * same DAO bound to this database.
   */
  private val _parkingLocationDao: Lazy<ParkingLocationDao> = lazy {
    ParkingLocationDao_Impl(this@ParkingLocationDatabase_Impl)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument, 2, must equal the version in @Database. The second is the identity hash
    // that createAllTables writes into room_master_table and that Room compares with the stored
    // one on open, so a file written for a different schema is caught before validation.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "5b29076cbb27828be932fbb1e61dfd2c", "1e4779c5fd0171187065022309e5b0b7") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS lets this run against a file that already has some of the tables. The
        // column types and NOT NULL flags here must match what onValidateSchema expects, or the
        // next open fails validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Parking4411Zone` (`databaseId` TEXT NOT NULL, `id` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `partner_code` TEXT NOT NULL, `partner_id` TEXT NOT NULL, `partner_name` TEXT, `dayticket_only` INTEGER NOT NULL, `partner_zone_code` TEXT NOT NULL, `geometry_outer` TEXT NOT NULL, `geometry_inner` TEXT NOT NULL, `parking4411DatabaseLocationIds` TEXT NOT NULL, PRIMARY KEY(`databaseId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Parking4411Location` (`databaseId` TEXT NOT NULL, `type` TEXT, `id` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `code` TEXT NOT NULL, `b2c_code` TEXT NOT NULL, `partner_code` TEXT, `partner_id` TEXT, `partner_name` TEXT, `street_name` TEXT, `description` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `geoHash` TEXT NOT NULL, `rate_info` TEXT, `distance` REAL, `zone_code` TEXT, `dayticket_only` INTEGER NOT NULL, PRIMARY KEY(`databaseId`))")
        // The composite key allows one row per zone and geohash pair, so one zone can have many
        // geohashes and one geohash can belong to many zones.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Parking4411ZoneGeoHash` (`zoneDatabaseId` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `zoneGeoHash` TEXT NOT NULL, PRIMARY KEY(`zoneDatabaseId`, `zoneGeoHash`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The stored hash is the same string passed as the identity hash above; the two must stay
        // identical for an opened file to be accepted.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b29076cbb27828be932fbb1e61dfd2c')")
      }

      // Drops only the three entity tables and leaves room_master_table in place; a destructive
      // migration runs this before createAllTables rebuilds them.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Parking4411Zone`")
        connection.execSQL("DROP TABLE IF EXISTS `Parking4411Location`")
        connection.execSQL("DROP TABLE IF EXISTS `Parking4411ZoneGeoHash`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts the invalidation tracker on every open; without it, Flow queries on these tables
        // would not rerun after writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Called before any migration runs, so that triggers tied to FTS tables don't get in the
        // way of it.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Every table is checked the same way: build the expected TableInfo from column, foreign-key
      // and index descriptions, read the actual one from the file, and compare the two. The first
      // mismatch returns false with an Expected/Found message, and only a full match of all three
      // tables returns true.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsParking4411Zone: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Column arguments are name, SQL type, NOT NULL, primary-key position (0 when the column
        // is not part of the key) and default value; databaseId at position 1 is the single-column
        // key declared in createAllTables.
        _columnsParking4411Zone.put("databaseId", TableInfo.Column("databaseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("partner_code", TableInfo.Column("partner_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("partner_id", TableInfo.Column("partner_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // partner_name is the only nullable column in this table, matching the missing NOT NULL in
        // its CREATE statement; changing only one side fails validation.
        _columnsParking4411Zone.put("partner_name", TableInfo.Column("partner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("dayticket_only", TableInfo.Column("dayticket_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("partner_zone_code", TableInfo.Column("partner_zone_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("geometry_outer", TableInfo.Column("geometry_outer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("geometry_inner", TableInfo.Column("geometry_inner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("parking4411DatabaseLocationIds", TableInfo.Column("parking4411DatabaseLocationIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The sets are empty, so the comparison expects no foreign keys or indices; an index added
        // to the file but not listed here makes validation fail.
        val _foreignKeysParking4411Zone: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesParking4411Zone: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoParking4411Zone: TableInfo = TableInfo("Parking4411Zone", _columnsParking4411Zone, _foreignKeysParking4411Zone, _indicesParking4411Zone)
        val _existingParking4411Zone: TableInfo = read(connection, "Parking4411Zone")
        if (!_infoParking4411Zone.equals(_existingParking4411Zone)) {
          // The message names the table and the entity class and prints both descriptions, so the
          // differing column can be found by comparing them.
          return RoomOpenDelegate.ValidationResult(false, """
              |Parking4411Zone(nl.talririx.parking.domain.model.Parking4411Zone).
              | Expected:
              |""".trimMargin() + _infoParking4411Zone + """
              |
              | Found:
              |""".trimMargin() + _existingParking4411Zone)
        }
        val _columnsParking4411Location: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsParking4411Location.put("databaseId", TableInfo.Column("databaseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("code", TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("b2c_code", TableInfo.Column("b2c_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("partner_code", TableInfo.Column("partner_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("partner_id", TableInfo.Column("partner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("partner_name", TableInfo.Column("partner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("street_name", TableInfo.Column("street_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("lat", TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("lng", TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("geoHash", TableInfo.Column("geoHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("rate_info", TableInfo.Column("rate_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // distance is a nullable REAL while lat and lng are REAL NOT NULL, which mirrors the
        // CREATE statement column by column.
        _columnsParking4411Location.put("distance", TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("zone_code", TableInfo.Column("zone_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("dayticket_only", TableInfo.Column("dayticket_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParking4411Location: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesParking4411Location: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoParking4411Location: TableInfo = TableInfo("Parking4411Location", _columnsParking4411Location, _foreignKeysParking4411Location, _indicesParking4411Location)
        val _existingParking4411Location: TableInfo = read(connection, "Parking4411Location")
        if (!_infoParking4411Location.equals(_existingParking4411Location)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Parking4411Location(nl.talririx.parking.domain.model.Parking4411Location).
              | Expected:
              |""".trimMargin() + _infoParking4411Location + """
              |
              | Found:
              |""".trimMargin() + _existingParking4411Location)
        }
        val _columnsParking4411ZoneGeoHash: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsParking4411ZoneGeoHash.put("zoneDatabaseId", TableInfo.Column("zoneDatabaseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411ZoneGeoHash.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Position 2 makes zoneGeoHash the second part of the key, matching PRIMARY
        // KEY(`zoneDatabaseId`, `zoneGeoHash`); swapping positions 1 and 2 would no longer match.
        _columnsParking4411ZoneGeoHash.put("zoneGeoHash", TableInfo.Column("zoneGeoHash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParking4411ZoneGeoHash: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesParking4411ZoneGeoHash: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoParking4411ZoneGeoHash: TableInfo = TableInfo("Parking4411ZoneGeoHash", _columnsParking4411ZoneGeoHash, _foreignKeysParking4411ZoneGeoHash, _indicesParking4411ZoneGeoHash)
        val _existingParking4411ZoneGeoHash: TableInfo = read(connection, "Parking4411ZoneGeoHash")
        if (!_infoParking4411ZoneGeoHash.equals(_existingParking4411ZoneGeoHash)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Parking4411ZoneGeoHash(nl.talririx.parking.domain.model.Parking4411ZoneGeoHash).
              | Expected:
              |""".trimMargin() + _infoParking4411ZoneGeoHash + """
              |
              | Found:
              |""".trimMargin() + _existingParking4411ZoneGeoHash)
        }
        // Reached only when all three tables compare equal to their expected descriptions.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Lists the tables whose writes are tracked, and a flow over a table missing from this list
    // would never re-emit. There are no shadow or view tables, so both maps stay empty.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Parking4411Zone", "Parking4411Location", "Parking4411ZoneGeoHash")
  }

  public override fun clearAllTables() {
    // Empties the three tables; the false argument matches the fact that no foreign keys are
    // declared for them.
    super.performClear(false, "Parking4411Zone", "Parking4411Location", "Parking4411ZoneGeoHash")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Maps the DAO interface to the converter classes that ParkingLocationDao_Impl reports it
    // needs.
    _typeConvertersMap.put(ParkingLocationDao::class, ParkingLocationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // No auto-migration specs or auto-migrations are declared, so version changes depend on what
    // the builder in ParkingLocationDatabase configures.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun parkingLocationDao(): ParkingLocationDao = _parkingLocationDao.value
}
