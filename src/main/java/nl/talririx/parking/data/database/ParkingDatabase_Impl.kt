/*
 * Declares the storage for the parking app as a Room database: eleven tables covering license
 * plates, customers, payment details, notifications, two kinds of session, session remote keys,
 * zones, locations and zone geohashes. The open delegate creates the tables on a fresh file and
 * writes the identity hash into room_master_table. On every open it switches on foreign-key
 * enforcement and starts the invalidation tracker. It then checks each table's real shape against
 * an expected description. The eleven table names are repeated in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker, so adding or renaming a table
 * means editing all five places the same way. DAO objects are built lazily, one per database
 * instance.
 */
package nl.talririx.parking.data.database

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import kotlin.reflect.KClass

import nl.talririx.parking.data.database.customer.dao.CustomerDao
import nl.talririx.parking.data.database.customer.dao.CustomerDao_Impl
import nl.talririx.parking.data.database.customer.dao.CustomerNotificationsDao
import nl.talririx.parking.data.database.customer.dao.CustomerNotificationsDao_Impl
import nl.talririx.parking.data.database.customer.dao.PaymentMethodDetailsDao
import nl.talririx.parking.data.database.customer.dao.PaymentMethodDetailsDao_Impl
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao_Impl
import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao
import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao_Impl
import nl.talririx.parking.data.database.location.location.LocationDao
import nl.talririx.parking.data.database.location.location.LocationDao_Impl
import nl.talririx.parking.data.database.location.zone.ZoneDao
import nl.talririx.parking.data.database.location.zone.ZoneDao_Impl
import nl.talririx.parking.data.database.session.dao.SessionDao
import nl.talririx.parking.data.database.session.dao.SessionDao_Impl
import nl.talririx.parking.data.database.session.dao.SessionDetailsDao
import nl.talririx.parking.data.database.session.dao.SessionDetailsDao_Impl
import nl.talririx.parking.data.database.session.dao.SessionRemoteKeysDao
import nl.talririx.parking.data.database.session.dao.SessionRemoteKeysDao_Impl
import nl.talririx.parking.data.database.session.dao.NorsavexSessionDao
import nl.talririx.parking.data.database.session.dao.NorsavexSessionDao_Impl

/**
 * Concrete database class. It supplies the schema, the validation rules, the clear and tracking
 * behaviour, and the DAO instances that the abstract ParkingDatabase declares.
 */
@StabilityInferred(parameters = 0)
class ParkingDatabase_Impl : ParkingDatabase() {
  /**
   * Kotlin's lazy defaults to synchronized initialization, so the first call from any thread
   * builds the DAO once. Every later call to licensePlateDao() gets that same object. The DAO is
   * given this database so its queries run on the connections this instance manages.
   */
  private val _licensePlateDao: Lazy<LicensePlateDao> = lazy {
    LicensePlateDao_Impl(this)
  }

  /**
   * Same lazy pattern as the license-plate DAO. Each field below holds exactly one DAO for the
   * life of this database object, created only when its accessor is first called.
   */
  private val _customerDao: Lazy<CustomerDao> = lazy {
    CustomerDao_Impl(this)
  }

  private val _customerNotificationsDao: Lazy<CustomerNotificationsDao> = lazy {
    CustomerNotificationsDao_Impl(this)
  }

  private val _paymentMethodDetailsDao: Lazy<PaymentMethodDetailsDao> = lazy {
    PaymentMethodDetailsDao_Impl(this)
  }

  /**
   * The session DAO works against Parking4411Session. Parking4411SessionDetails rows reference
   * that table through a foreign key, so sessions should be written before their details.
   */
  private val _sessionDao: Lazy<SessionDao> = lazy {
    SessionDao_Impl(this)
  }

  private val _sessionDetailsDao: Lazy<SessionDetailsDao> = lazy {
    SessionDetailsDao_Impl(this)
  }

  /**
   * The remote-keys DAO has its own table with no foreign key to sessions. Its rows are therefore
   * neither created nor removed along with session rows.
   */
  private val _sessionRemoteKeysDao: Lazy<SessionRemoteKeysDao> = lazy {
    SessionRemoteKeysDao_Impl(this)
  }

  private val _norsavexSessionDao: Lazy<NorsavexSessionDao> = lazy {
    NorsavexSessionDao_Impl(this)
  }

  /**
   * The location, zone and zone-geohash DAOs below each cover one of the three location tables.
   * None of those tables is linked to another by a foreign key.
   */
  private val _locationDao: Lazy<LocationDao> = lazy {
    LocationDao_Impl(this)
  }

  private val _zoneDao: Lazy<ZoneDao> = lazy {
    ZoneDao_Impl(this)
  }

  private val _zoneGeoHashDao: Lazy<ZoneGeoHashDao> = lazy {
    ZoneGeoHashDao_Impl(this)
  }

  /**
   * Builds the object Room consults when opening the file. It creates tables on a fresh database,
   * drops them on destructive fallback, runs open and migration hooks, and validates the schema.
   * The delegate carries the schema version and two hash strings.
   */
  override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 19 is the schema version stored in the database file. The first hash string must
    // equal the value inserted into room_master_table at the end of createAllTables. Room compares
    // the stored value with this one on open, so the two literals have to change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(19, "118763db414eead3a43f391e4a828449", "d6b713ad58b424f09bd19f7092f613e7") {
      // Runs on a brand-new database. Every statement uses IF NOT EXISTS, so a table that is
      // already present is left untouched rather than causing an error.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The primary key spans number and country. The same plate number registered in two
        // countries gives two rows, while a second insert with the same number and country pair
        // conflicts with the first.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Parking4411LicensePlateDto` (`number` TEXT NOT NULL, `name` TEXT, `country` TEXT NOT NULL, `isCompanyCar` INTEGER NOT NULL, `lastUsed` INTEGER, PRIMARY KEY(`number`, `country`))")
        // A customer is identified by id alone. The payment-details and notifications tables both
        // reference this id, so a customer row must exist before either child row can be inserted
        // while foreign keys are on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Parking4411CustomerDto` (`id` INTEGER NOT NULL, `number` TEXT NOT NULL, `type` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `company` TEXT, `street` TEXT, `postal` TEXT, `city` TEXT, `country` TEXT, `email` TEXT, `billingStreet` TEXT, `billingPostal` TEXT, `billingCity` TEXT, `billingCountry` TEXT, `billingFax` TEXT, `allowedToStartSession` INTEGER NOT NULL, `paymentMethod` TEXT, PRIMARY KEY(`id`))")
        // customerId is both the primary key and the foreign key, so each customer has at most one
        // payment-details row. ON DELETE CASCADE removes that row when the customer is deleted,
        // which only happens because onOpen enables foreign_keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Parking4411CustomerPaymentMethodDetails` (`customerId` INTEGER NOT NULL, `iban` TEXT, `card_name` TEXT, `card_number` TEXT, `card_expiry` TEXT, PRIMARY KEY(`customerId`), FOREIGN KEY(`customerId`) REFERENCES `Parking4411CustomerDto`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The id here is AUTOINCREMENT, so SQLite assigns it and never reuses a value, and a
        // customer can have many notifications. Deleting the customer cascades to all of them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Parking4411CustomerNotifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customerId` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` TEXT NOT NULL, `message` TEXT NOT NULL, `data` TEXT NOT NULL, FOREIGN KEY(`customerId`) REFERENCES `Parking4411CustomerDto`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // timeStop and the three cost columns are nullable, so a session row can exist before it
        // has ended or been priced. The id is the key referenced by Parking4411SessionDetails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Parking4411Session` (`type` TEXT NOT NULL, `id` INTEGER NOT NULL, `customer` TEXT NOT NULL, `timeStart` INTEGER NOT NULL, `timeStop` INTEGER, `status` TEXT NOT NULL, `cost` INTEGER, `sessionCost` INTEGER, `transactionCost` INTEGER, PRIMARY KEY(`id`))")
        // sessionId is both the key and the foreign key, giving at most one details row per
        // session. Both cascades apply: changing a session's id rewrites sessionId here, and
        // deleting the session deletes its details.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Parking4411SessionDetails` (`sessionId` INTEGER NOT NULL, `type` TEXT NOT NULL, `timeAutoStop` INTEGER, `licensePlate` TEXT NOT NULL, `licensePlateName` TEXT, `ticketNumber` TEXT, `partner` TEXT NOT NULL, `partnerId` INTEGER NOT NULL, `dayTicket` INTEGER NOT NULL, `freeSession` INTEGER NOT NULL, `locationCode` TEXT NOT NULL, `rateInfo` TEXT, PRIMARY KEY(`sessionId`), FOREIGN KEY(`sessionId`) REFERENCES `Parking4411Session`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Standalone session table with its own id space. It has no foreign key to
        // Parking4411Session, and it holds license plate and country directly instead of in a
        // details table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Norsavex4411Session` (`type` TEXT NOT NULL, `id` INTEGER NOT NULL, `customer` TEXT NOT NULL, `timeStart` INTEGER NOT NULL, `cost` INTEGER, `sessionCost` INTEGER, `transactionCost` INTEGER, `licensePlate` TEXT NOT NULL, `country` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // One row per sessionId with nullable prevKey and nextKey. There is no foreign key, so
        // these rows must be removed explicitly, or through clearAllTables, when their sessions
        // go.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SessionRemoteKeys` (`sessionId` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`sessionId`))")
        // Zones are keyed by the text databaseId, not by id. parking4411DatabaseLocationIds is a
        // single non-null TEXT column, and no foreign key ties it to Parking4411Location.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Parking4411Zone` (`databaseId` TEXT NOT NULL, `id` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `partner_code` TEXT NOT NULL, `partner_id` TEXT NOT NULL, `partner_name` TEXT, `dayticket_only` INTEGER NOT NULL, `partner_zone_code` TEXT NOT NULL, `geometry_outer` TEXT NOT NULL, `geometry_inner` TEXT NOT NULL, `parking4411DatabaseLocationIds` TEXT NOT NULL, PRIMARY KEY(`databaseId`))")
        // Locations are also keyed by text databaseId. lat and lng are required REAL values,
        // geoHash is required text, and distance is optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Parking4411Location` (`databaseId` TEXT NOT NULL, `type` TEXT, `id` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `code` TEXT NOT NULL, `b2c_code` TEXT NOT NULL, `partner_code` TEXT, `partner_id` TEXT, `partner_name` TEXT, `street_name` TEXT, `description` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `geoHash` TEXT NOT NULL, `rate_info` TEXT, `distance` REAL, `zone_code` TEXT, `dayticket_only` INTEGER NOT NULL, PRIMARY KEY(`databaseId`))")
        // The two-column key lets one zone own many geohash rows while rejecting a duplicate pair.
        // countryId is stored but is not part of the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Parking4411ZoneGeoHash` (`zoneDatabaseId` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `zoneGeoHash` TEXT NOT NULL, PRIMARY KEY(`zoneDatabaseId`, `zoneGeoHash`))")
        // Single-row bookkeeping table read by Room to detect whether the file matches this
        // schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with the fixed key 42 overwrites the same row each time, so the table
        // never holds more than one identity hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '118763db414eead3a43f391e4a828449')")
      }

      // Drops all eleven entity tables, each with IF EXISTS so missing tables are skipped.
      // room_master_table is not dropped here; createAllTables afterwards replaces its row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Parking4411LicensePlateDto`")
        connection.execSQL("DROP TABLE IF EXISTS `Parking4411CustomerDto`")
        connection.execSQL("DROP TABLE IF EXISTS `Parking4411CustomerPaymentMethodDetails`")
        connection.execSQL("DROP TABLE IF EXISTS `Parking4411CustomerNotifications`")
        connection.execSQL("DROP TABLE IF EXISTS `Parking4411Session`")
        connection.execSQL("DROP TABLE IF EXISTS `Parking4411SessionDetails`")
        connection.execSQL("DROP TABLE IF EXISTS `Norsavex4411Session`")
        connection.execSQL("DROP TABLE IF EXISTS `SessionRemoteKeys`")
        connection.execSQL("DROP TABLE IF EXISTS `Parking4411Zone`")
        connection.execSQL("DROP TABLE IF EXISTS `Parking4411Location`")
        connection.execSQL("DROP TABLE IF EXISTS `Parking4411ZoneGeoHash`")
      }

      // No seed data or extra setup runs when the database is first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Clears the triggers Room installs for FTS tables before a migration runs. The shadow-table
      // map in createInvalidationTracker is empty, so this schema declares no FTS tables for it to
      // act on.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Nothing extra is done after a migration; validation happens in onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks each table in turn. It builds the expected TableInfo, reads the actual one with
      // read(connection, name) and compares them with equals. It returns at the first mismatch
      // with a message showing both sides, so a later broken table stays hidden until earlier ones
      // match. The valid result is returned only when all eleven agree.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each Column takes name, SQL type, not-null flag, position in the primary key (0 meaning
        // not in the key), default value and origin. These values must match what createAllTables
        // wrote.
        val _columnsParking4411LicensePlateDto: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // number has key position 1 and country, below, has position 2, matching PRIMARY
        // KEY(number, country). Swapping them would describe a different key, and validation would
        // fail.
        _columnsParking4411LicensePlateDto.put("number", TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411LicensePlateDto.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411LicensePlateDto.put("country", TableInfo.Column("country", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411LicensePlateDto.put("isCompanyCar", TableInfo.Column("isCompanyCar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411LicensePlateDto.put("lastUsed", TableInfo.Column("lastUsed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets say this table has no foreign keys and no indices. Adding either to the
        // CREATE statement without adding it here makes the comparison fail.
        val _foreignKeysParking4411LicensePlateDto: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesParking4411LicensePlateDto: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoParking4411LicensePlateDto: TableInfo = TableInfo("Parking4411LicensePlateDto", _columnsParking4411LicensePlateDto, _foreignKeysParking4411LicensePlateDto, _indicesParking4411LicensePlateDto)
        // Reads the live table description from the open connection. For a table that does not
        // exist, the result carries no columns and so differs from the expected one.
        val _existingParking4411LicensePlateDto: TableInfo = read(connection, "Parking4411LicensePlateDto")
        if (!_infoParking4411LicensePlateDto.equals(_existingParking4411LicensePlateDto)) {
          // The message names the entity class and prints the expected and found descriptions one
          // after the other. It is the text reported when validation fails.
          return RoomOpenDelegate.ValidationResult(false, """
              |Parking4411LicensePlateDto(nl.talririx.parking.data.model.Parking4411LicensePlateDto).
              | Expected:
              |""".trimMargin() + _infoParking4411LicensePlateDto + """
              |
              | Found:
              |""".trimMargin() + _existingParking4411LicensePlateDto)
        }
        // Only id carries key position 1; every other customer column has 0. allowedToStartSession
        // is the only other required INTEGER.
        val _columnsParking4411CustomerDto: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsParking4411CustomerDto.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("number", TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("company", TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("street", TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("postal", TableInfo.Column("postal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("billingStreet", TableInfo.Column("billingStreet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("billingPostal", TableInfo.Column("billingPostal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("billingCity", TableInfo.Column("billingCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("billingCountry", TableInfo.Column("billingCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("billingFax", TableInfo.Column("billingFax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("allowedToStartSession", TableInfo.Column("allowedToStartSession", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerDto.put("paymentMethod", TableInfo.Column("paymentMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParking4411CustomerDto: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesParking4411CustomerDto: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoParking4411CustomerDto: TableInfo = TableInfo("Parking4411CustomerDto", _columnsParking4411CustomerDto, _foreignKeysParking4411CustomerDto, _indicesParking4411CustomerDto)
        val _existingParking4411CustomerDto: TableInfo = read(connection, "Parking4411CustomerDto")
        if (!_infoParking4411CustomerDto.equals(_existingParking4411CustomerDto)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Parking4411CustomerDto(nl.talririx.parking.domain.model.Parking4411CustomerDto).
              | Expected:
              |""".trimMargin() + _infoParking4411CustomerDto + """
              |
              | Found:
              |""".trimMargin() + _existingParking4411CustomerDto)
        }
        val _columnsParking4411CustomerPaymentMethodDetails: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // customerId has key position 1, matching its role as both primary key and foreign key in
        // the DDL.
        _columnsParking4411CustomerPaymentMethodDetails.put("customerId", TableInfo.Column("customerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerPaymentMethodDetails.put("iban", TableInfo.Column("iban", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerPaymentMethodDetails.put("card_name", TableInfo.Column("card_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerPaymentMethodDetails.put("card_number", TableInfo.Column("card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerPaymentMethodDetails.put("card_expiry", TableInfo.Column("card_expiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParking4411CustomerPaymentMethodDetails: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        // Arguments are referenced table, on-delete action, on-update action, local columns and
        // referenced columns. CASCADE and NO ACTION here mirror ON DELETE CASCADE ON UPDATE NO
        // ACTION in createAllTables.
        _foreignKeysParking4411CustomerPaymentMethodDetails.add(TableInfo.ForeignKey("Parking4411CustomerDto", "CASCADE", "NO ACTION", listOf("customerId"), listOf("id")))
        val _indicesParking4411CustomerPaymentMethodDetails: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoParking4411CustomerPaymentMethodDetails: TableInfo = TableInfo("Parking4411CustomerPaymentMethodDetails", _columnsParking4411CustomerPaymentMethodDetails, _foreignKeysParking4411CustomerPaymentMethodDetails, _indicesParking4411CustomerPaymentMethodDetails)
        val _existingParking4411CustomerPaymentMethodDetails: TableInfo = read(connection, "Parking4411CustomerPaymentMethodDetails")
        if (!_infoParking4411CustomerPaymentMethodDetails.equals(_existingParking4411CustomerPaymentMethodDetails)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Parking4411CustomerPaymentMethodDetails(nl.talririx.parking.domain.model.Parking4411CustomerPaymentMethodDetails).
              | Expected:
              |""".trimMargin() + _infoParking4411CustomerPaymentMethodDetails + """
              |
              | Found:
              |""".trimMargin() + _existingParking4411CustomerPaymentMethodDetails)
        }
        val _columnsParking4411CustomerNotifications: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // id has key position 1 and is not null. This mirrors the AUTOINCREMENT primary key column
        // of the notifications table.
        _columnsParking4411CustomerNotifications.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerNotifications.put("customerId", TableInfo.Column("customerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerNotifications.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerNotifications.put("level", TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerNotifications.put("message", TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411CustomerNotifications.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParking4411CustomerNotifications: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        // Same customer reference and actions as the payment-details foreign key, so both child
        // tables react identically to a customer delete.
        _foreignKeysParking4411CustomerNotifications.add(TableInfo.ForeignKey("Parking4411CustomerDto", "CASCADE", "NO ACTION", listOf("customerId"), listOf("id")))
        val _indicesParking4411CustomerNotifications: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoParking4411CustomerNotifications: TableInfo = TableInfo("Parking4411CustomerNotifications", _columnsParking4411CustomerNotifications, _foreignKeysParking4411CustomerNotifications, _indicesParking4411CustomerNotifications)
        val _existingParking4411CustomerNotifications: TableInfo = read(connection, "Parking4411CustomerNotifications")
        if (!_infoParking4411CustomerNotifications.equals(_existingParking4411CustomerNotifications)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Parking4411CustomerNotifications(nl.talririx.parking.domain.model.Parking4411CustomerNotifications).
              | Expected:
              |""".trimMargin() + _infoParking4411CustomerNotifications + """
              |
              | Found:
              |""".trimMargin() + _existingParking4411CustomerNotifications)
        }
        // Column order in this map follows the DDL: type comes before id, although id is the only
        // key column.
        val _columnsParking4411Session: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsParking4411Session.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Session.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Session.put("customer", TableInfo.Column("customer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Session.put("timeStart", TableInfo.Column("timeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // timeStop is the only nullable time column here. timeStart is required.
        _columnsParking4411Session.put("timeStop", TableInfo.Column("timeStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Session.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Session.put("cost", TableInfo.Column("cost", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Session.put("sessionCost", TableInfo.Column("sessionCost", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Session.put("transactionCost", TableInfo.Column("transactionCost", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParking4411Session: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesParking4411Session: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoParking4411Session: TableInfo = TableInfo("Parking4411Session", _columnsParking4411Session, _foreignKeysParking4411Session, _indicesParking4411Session)
        val _existingParking4411Session: TableInfo = read(connection, "Parking4411Session")
        if (!_infoParking4411Session.equals(_existingParking4411Session)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Parking4411Session(nl.talririx.parking.domain.model.Parking4411Session).
              | Expected:
              |""".trimMargin() + _infoParking4411Session + """
              |
              | Found:
              |""".trimMargin() + _existingParking4411Session)
        }
        val _columnsParking4411SessionDetails: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // sessionId has key position 1, so each session has at most one details row.
        _columnsParking4411SessionDetails.put("sessionId", TableInfo.Column("sessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411SessionDetails.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411SessionDetails.put("timeAutoStop", TableInfo.Column("timeAutoStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411SessionDetails.put("licensePlate", TableInfo.Column("licensePlate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411SessionDetails.put("licensePlateName", TableInfo.Column("licensePlateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411SessionDetails.put("ticketNumber", TableInfo.Column("ticketNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411SessionDetails.put("partner", TableInfo.Column("partner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411SessionDetails.put("partnerId", TableInfo.Column("partnerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411SessionDetails.put("dayTicket", TableInfo.Column("dayTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411SessionDetails.put("freeSession", TableInfo.Column("freeSession", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411SessionDetails.put("locationCode", TableInfo.Column("locationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411SessionDetails.put("rateInfo", TableInfo.Column("rateInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParking4411SessionDetails: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        // Both actions are CASCADE, unlike the customer foreign keys whose update action is NO
        // ACTION. This must stay in step with ON UPDATE CASCADE ON DELETE CASCADE in the DDL.
        _foreignKeysParking4411SessionDetails.add(TableInfo.ForeignKey("Parking4411Session", "CASCADE", "CASCADE", listOf("sessionId"), listOf("id")))
        val _indicesParking4411SessionDetails: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoParking4411SessionDetails: TableInfo = TableInfo("Parking4411SessionDetails", _columnsParking4411SessionDetails, _foreignKeysParking4411SessionDetails, _indicesParking4411SessionDetails)
        val _existingParking4411SessionDetails: TableInfo = read(connection, "Parking4411SessionDetails")
        if (!_infoParking4411SessionDetails.equals(_existingParking4411SessionDetails)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Parking4411SessionDetails(nl.talririx.parking.domain.model.Parking4411SessionDetails).
              | Expected:
              |""".trimMargin() + _infoParking4411SessionDetails + """
              |
              | Found:
              |""".trimMargin() + _existingParking4411SessionDetails)
        }
        // Expected shape of the standalone session table. It has no foreign keys and no indices,
        // and name and licensePlate are required.
        val _columnsNorsavex4411Session: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsNorsavex4411Session.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNorsavex4411Session.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNorsavex4411Session.put("customer", TableInfo.Column("customer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNorsavex4411Session.put("timeStart", TableInfo.Column("timeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNorsavex4411Session.put("cost", TableInfo.Column("cost", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNorsavex4411Session.put("sessionCost", TableInfo.Column("sessionCost", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNorsavex4411Session.put("transactionCost", TableInfo.Column("transactionCost", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNorsavex4411Session.put("licensePlate", TableInfo.Column("licensePlate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNorsavex4411Session.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNorsavex4411Session.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // An empty foreign-key set confirms this table is not linked to Parking4411Session or to
        // customers.
        val _foreignKeysNorsavex4411Session: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesNorsavex4411Session: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoNorsavex4411Session: TableInfo = TableInfo("Norsavex4411Session", _columnsNorsavex4411Session, _foreignKeysNorsavex4411Session, _indicesNorsavex4411Session)
        val _existingNorsavex4411Session: TableInfo = read(connection, "Norsavex4411Session")
        if (!_infoNorsavex4411Session.equals(_existingNorsavex4411Session)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Norsavex4411Session(nl.talririx.parking.domain.model.Norsavex4411Session).
              | Expected:
              |""".trimMargin() + _infoNorsavex4411Session + """
              |
              | Found:
              |""".trimMargin() + _existingNorsavex4411Session)
        }
        val _columnsSessionRemoteKeys: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // Only sessionId is in the key. Both page keys are nullable, so either end of a sequence
        // can be recorded as null.
        _columnsSessionRemoteKeys.put("sessionId", TableInfo.Column("sessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionRemoteKeys.put("prevKey", TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionRemoteKeys.put("nextKey", TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSessionRemoteKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesSessionRemoteKeys: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoSessionRemoteKeys: TableInfo = TableInfo("SessionRemoteKeys", _columnsSessionRemoteKeys, _foreignKeysSessionRemoteKeys, _indicesSessionRemoteKeys)
        val _existingSessionRemoteKeys: TableInfo = read(connection, "SessionRemoteKeys")
        if (!_infoSessionRemoteKeys.equals(_existingSessionRemoteKeys)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SessionRemoteKeys(nl.talririx.parking.data.model.session.SessionRemoteKeys).
              | Expected:
              |""".trimMargin() + _infoSessionRemoteKeys + """
              |
              | Found:
              |""".trimMargin() + _existingSessionRemoteKeys)
        }
        val _columnsParking4411Zone: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // databaseId is the key with position 1. The remote id column is required but not part of
        // the key, so two rows may share an id if their databaseId differs.
        _columnsParking4411Zone.put("databaseId", TableInfo.Column("databaseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("partner_code", TableInfo.Column("partner_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("partner_id", TableInfo.Column("partner_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("partner_name", TableInfo.Column("partner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("dayticket_only", TableInfo.Column("dayticket_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("partner_zone_code", TableInfo.Column("partner_zone_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both geometry columns are required TEXT, so a zone cannot be stored without outer and
        // inner geometry values.
        _columnsParking4411Zone.put("geometry_outer", TableInfo.Column("geometry_outer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("geometry_inner", TableInfo.Column("geometry_inner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Zone.put("parking4411DatabaseLocationIds", TableInfo.Column("parking4411DatabaseLocationIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParking4411Zone: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesParking4411Zone: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoParking4411Zone: TableInfo = TableInfo("Parking4411Zone", _columnsParking4411Zone, _foreignKeysParking4411Zone, _indicesParking4411Zone)
        val _existingParking4411Zone: TableInfo = read(connection, "Parking4411Zone")
        if (!_infoParking4411Zone.equals(_existingParking4411Zone)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Parking4411Zone(nl.talririx.parking.domain.model.Parking4411Zone).
              | Expected:
              |""".trimMargin() + _infoParking4411Zone + """
              |
              | Found:
              |""".trimMargin() + _existingParking4411Zone)
        }
        // The location table uses the REAL type for lat, lng and distance. A type change in the
        // DDL must also be made in these columns or validation fails.
        val _columnsParking4411Location: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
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
        // geoHash is required for every location, alongside the required coordinates.
        _columnsParking4411Location.put("geoHash", TableInfo.Column("geoHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("rate_info", TableInfo.Column("rate_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("distance", TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("zone_code", TableInfo.Column("zone_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411Location.put("dayticket_only", TableInfo.Column("dayticket_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParking4411Location: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesParking4411Location: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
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
        val _columnsParking4411ZoneGeoHash: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // zoneDatabaseId has key position 1 and zoneGeoHash, two lines down, has position 2.
        // countryId sits between them with 0, showing that map order need not follow key order.
        _columnsParking4411ZoneGeoHash.put("zoneDatabaseId", TableInfo.Column("zoneDatabaseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411ZoneGeoHash.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking4411ZoneGeoHash.put("zoneGeoHash", TableInfo.Column("zoneGeoHash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParking4411ZoneGeoHash: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesParking4411ZoneGeoHash: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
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
        // Reached only when all eleven tables matched. Null means there is no error message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // A new delegate object is built on each call. It holds no state of its own beyond the version
    // and hash strings.
    return _openDelegate
  }

  /**
   * Deletes every row from all eleven tables but keeps the tables themselves. The true flag tells
   * the base class that the schema uses foreign keys; three tables declare them. A table left out
   * of this list would keep its rows.
   */
  public override fun clearAllTables() {
    super.performClear(true, "Parking4411LicensePlateDto", "Parking4411CustomerDto", "Parking4411CustomerPaymentMethodDetails", "Parking4411CustomerNotifications", "Parking4411Session", "Parking4411SessionDetails", "Norsavex4411Session", "SessionRemoteKeys", "Parking4411Zone", "Parking4411Location", "Parking4411ZoneGeoHash")
  }

  /**
   * Returns an empty list, so no automatic migrations exist for this schema. Moving to a new
   * version depends on migrations registered on the builder or on a destructive fallback.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _migrations: MutableList<Migration> = mutableListOf<Migration>()
    return _migrations
  }

  /**
   * Lists the tables whose writes are tracked, so observable queries reading them are re-run after
   * a change. A table left out here would never notify its observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // The empty maps mean there are no FTS shadow tables and no database views to map back onto
    // base tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(
      this,
      _shadowTablesMap,
      _viewTables,
      "Parking4411LicensePlateDto",
      "Parking4411CustomerDto",
      "Parking4411CustomerPaymentMethodDetails",
      "Parking4411CustomerNotifications",
      "Parking4411Session",
      "Parking4411SessionDetails",
      "Norsavex4411Session",
      "SessionRemoteKeys",
      "Parking4411Zone",
      "Parking4411Location",
      "Parking4411ZoneGeoHash",
    )
  }

  /**
   * Each accessor returns the lazily built instance, so repeated calls hand out the same DAO
   * object.
   */
  public override fun licensePlateDao(): LicensePlateDao = _licensePlateDao.value

  public override fun customerDao(): CustomerDao = _customerDao.value

  public override fun customerNotificationsDao(): CustomerNotificationsDao = _customerNotificationsDao.value

  public override fun paymentMethodDetailsDao(): PaymentMethodDetailsDao = _paymentMethodDetailsDao.value

  /**
   * The session accessors below are separate, so callers that write a session and its details may
   * use both DAOs and must keep the insert order the foreign key requires.
   */
  public override fun sessionDao(): SessionDao = _sessionDao.value

  public override fun sessionDetailsDao(): SessionDetailsDao = _sessionDetailsDao.value

  public override fun sessionRemoteKeysDao(): SessionRemoteKeysDao = _sessionRemoteKeysDao.value

  public override fun norsavexSessionDao(): NorsavexSessionDao = _norsavexSessionDao.value

  public override fun locationDao(): LocationDao = _locationDao.value

  public override fun zoneDao(): ZoneDao = _zoneDao.value

  public override fun zoneGeoHashDao(): ZoneGeoHashDao = _zoneGeoHashDao.value

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing. Room uses
   * this to pair converter instances registered on the builder with the DAOs that require them. A
   * DAO that reports no converters still gets an entry.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(LicensePlateDao::class, LicensePlateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CustomerDao::class, CustomerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CustomerNotificationsDao::class, CustomerNotificationsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PaymentMethodDetailsDao::class, PaymentMethodDetailsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SessionDao::class, SessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SessionDetailsDao::class, SessionDetailsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SessionRemoteKeysDao::class, SessionRemoteKeysDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NorsavexSessionDao::class, NorsavexSessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LocationDao::class, LocationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ZoneDao::class, ZoneDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ZoneGeoHashDao::class, ZoneGeoHashDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because no automatic migration spec classes are needed by this database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }
}
