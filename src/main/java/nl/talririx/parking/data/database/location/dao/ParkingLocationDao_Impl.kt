/*
 * Maps three Room tables (Parking4411Location, Parking4411Zone and Parking4411ZoneGeoHash) to and
 * from Kotlin objects by preparing SQLite statements by hand, binding parameters by position and
 * reading result columns by name. The three insert adapters are built once in the constructor and
 * reused by the suspend insert methods, each of which writes its whole list inside one write
 * transaction. Read methods build or take a SQL string, run it on a read-only connection with no
 * transaction, and turn every result row into a new domain object. Zone geometry and zone
 * location-id lists are flattened to text through ParkingLocationTypeConverters on write and
 * parsed back on read. The per-country delete methods each run in their own transaction, so
 * clearing all three tables takes three separate commits.
 */
package nl.talririx.parking.data.database.location.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.android.gms.maps.model.LatLng
import kotlin.reflect.KClass
import nl.talririx.parking.data.database.converters.ParkingLocationTypeConverters
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Zone
import nl.talririx.parking.domain.model.Parking4411ZoneGeoHash

/**
 * Implements ParkingLocationDao against the RoomDatabase passed in. All database work goes through
 * performSuspending, so each call borrows a connection from that database for the length of its
 * block.
 */
public class ParkingLocationDao_Impl(
  __db: RoomDatabase
) : ParkingLocationDao {
  /**
   * Database whose connections every method runs on; it is assigned once in init and never
   * replaced.
   */
  private val __db: RoomDatabase

  /**
   * Writes Parking4411Location rows; shared by every insertZoneless call, since one adapter
   * instance can bind any number of entities.
   */
  private val __insertAdapterOfParking4411Location: EntityInsertAdapter<Parking4411Location>
  /**
   * Writes Parking4411Zone rows, including the geometry and id-list columns that are converted to
   * text.
   */
  private val __insertAdapterOfParking4411Zone: EntityInsertAdapter<Parking4411Zone>
  /**
   * Writes Parking4411ZoneGeoHash rows, each linking one zoneDatabaseId to one geohash string for
   * a country.
   */
  private val __insertAdapterOfParking4411ZoneGeoHash:
      EntityInsertAdapter<Parking4411ZoneGeoHash>
  /**
   * The database is stored first and the three adapters are built after it, so every field is set
   * before any insert method can run.
   */
  init {
    this.__db = __db
    // Adapter for locations: createQuery supplies the SQL and bind fills it for one entity at a
    // time.
    this.__insertAdapterOfParking4411Location = object : EntityInsertAdapter<Parking4411Location>() {
      // INSERT OR REPLACE means a row that clashes with an existing key replaces it instead of
      // failing the batch. The 18 column names here must stay in the same order as the bind
      // indexes below: column n gets placeholder n.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Parking4411Location` (`databaseId`,`type`,`id`,`countryId`,`code`,`b2c_code`,`partner_code`,`partner_id`,`partner_name`,`street_name`,`description`,`lat`,`lng`,`geoHash`,`rate_info`,`distance`,`zone_code`,`dayticket_only`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // SQLite parameter indexes start at 1, not 0. Each nullable property is checked first and
      // bound as SQL NULL when absent, so it reads back as null instead of as an empty string.
      protected override fun bind(statement: SQLiteStatement, entity: Parking4411Location) {
        // databaseId is bound as text, so this table's key column holds strings.
        statement.bindText(1, entity.databaseId)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpType)
        }
        statement.bindText(3, entity.id)
        // The Int country id is widened to a 64-bit value, since SQLite binds integers only as
        // longs.
        statement.bindLong(4, entity.countryId.toLong())
        statement.bindText(5, entity.code)
        statement.bindText(6, entity.b2c_code)
        val _tmpPartner_code: String? = entity.partner_code
        if (_tmpPartner_code == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPartner_code)
        }
        val _tmpPartner_id: String? = entity.partner_id
        if (_tmpPartner_id == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPartner_id)
        }
        val _tmpPartner_name: String? = entity.partner_name
        if (_tmpPartner_name == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPartner_name)
        }
        val _tmpStreet_name: String? = entity.street_name
        if (_tmpStreet_name == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpStreet_name)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDescription)
        }
        // Coordinates are bound as doubles with no rounding, so lat and lng read back exactly as
        // written.
        statement.bindDouble(12, entity.lat)
        statement.bindDouble(13, entity.lng)
        statement.bindText(14, entity.geoHash)
        val _tmpRate_info: String? = entity.rate_info
        if (_tmpRate_info == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpRate_info)
        }
        // distance is a Float, but SQLite only binds doubles. For example, 0.1f is stored as
        // 0.10000000149011612, and toFloat on read gives 0.1f back, so the value survives a round
        // trip.
        val _tmpDistance: Float? = entity.distance
        if (_tmpDistance == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpDistance.toDouble())
        }
        val _tmpZone_code: String? = entity.zone_code
        if (_tmpZone_code == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpZone_code)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read side treats
        // any nonzero value as true.
        val _tmp: Int = if (entity.dayticket_only) 1 else 0
        statement.bindLong(18, _tmp.toLong())
      }
    }
    // Adapter for zones. It uses the same replace-on-conflict rule as the location adapter, with
    // 11 columns bound in the order they are listed.
    this.__insertAdapterOfParking4411Zone = object : EntityInsertAdapter<Parking4411Zone>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Parking4411Zone` (`databaseId`,`id`,`countryId`,`partner_code`,`partner_id`,`partner_name`,`dayticket_only`,`partner_zone_code`,`geometry_outer`,`geometry_inner`,`parking4411DatabaseLocationIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Parking4411Zone) {
        // In zones, databaseId, id, partner_code and partner_id are bound without null checks, so
        // the entity declares them non-null. Only partner_name may be NULL here, whereas most
        // location partner fields may.
        statement.bindText(1, entity.databaseId)
        statement.bindText(2, entity.id)
        statement.bindLong(3, entity.countryId.toLong())
        statement.bindText(4, entity.partner_code)
        statement.bindText(5, entity.partner_id)
        val _tmpPartner_name: String? = entity.partner_name
        if (_tmpPartner_name == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPartner_name)
        }
        val _tmp: Int = if (entity.dayticket_only) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindText(8, entity.partner_zone_code)
        // The outer ring (a list of LatLng) becomes one text value through fromPolyline, and
        // toPolyline is its reverse on read. Changing one of the pair without the other breaks
        // reading rows that are already stored.
        val _tmp_1: String = ParkingLocationTypeConverters.fromPolyline(entity.geometry_outer)
        statement.bindText(9, _tmp_1)
        // geometry_inner is a list of rings, so it goes through the polygon converter rather than
        // the polyline one.
        val _tmp_2: String = ParkingLocationTypeConverters.fromPolygon(entity.geometry_inner)
        statement.bindText(10, _tmp_2)
        // Ids of the locations linked to this zone are stored as one text column.
        // getZonesByDatabaseIds parses them back with toStringList.
        val _tmp_3: String = ParkingLocationTypeConverters.fromStringList(entity.parking4411DatabaseLocationIds)
        statement.bindText(11, _tmp_3)
      }
    }
    // Adapter for the geohash link rows. The three columns are all required and bound without null
    // checks.
    this.__insertAdapterOfParking4411ZoneGeoHash = object : EntityInsertAdapter<Parking4411ZoneGeoHash>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Parking4411ZoneGeoHash` (`zoneDatabaseId`,`countryId`,`zoneGeoHash`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Parking4411ZoneGeoHash) {
        statement.bindText(1, entity.zoneDatabaseId)
        statement.bindLong(2, entity.countryId.toLong())
        statement.bindText(3, entity.zoneGeoHash)
      }
    }
  }

  /**
   * Writes the whole list in one write transaction opened by performSuspending (read-only false,
   * transaction true). A location whose key already exists replaces the old row. Zone fields are
   * not touched here; zone_code is simply one of the bound columns.
   */
  public override suspend fun insertZoneless(locations: List<Parking4411Location>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfParking4411Location.insert(_connection, locations)
  }

  /**
   * Writes all zones in one transaction and replaces any existing row with the same key. Geometry
   * is converted to text per row.
   */
  public override suspend fun insertZones(zones: List<Parking4411Zone>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfParking4411Zone.insert(_connection, zones)
  }

  /**
   * Writes all zone-geohash links in one transaction. A conflicting key replaces the existing link
   * row.
   */
  public override suspend fun insertZoneGeoHashes(zoneGeoHashes: List<Parking4411ZoneGeoHash>):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfParking4411ZoneGeoHash.insert(_connection, zoneGeoHashes)
  }

  /**
   * Returns every location whose geoHash equals any of the given strings. The SQL depends on the
   * list size, so it is built on each call before the connection is taken.
   */
  public override suspend fun getLocationsByGeoHashes(geoHashes: List<String>):
      List<Parking4411Location> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM Parking4411Location WHERE geoHash IN (")
    val _inputSize: Int = geoHashes.size
    // Adds one "?" per input item, separated by commas. For example, a list of 3 geohashes gives
    // "... geoHash IN (?,?,?)". The binding loop below must then bind exactly 3 values.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Runs read-only and outside a transaction (true, false). The SELECT only reads, so no commit
    // is needed.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binds the list in iteration order to placeholders 1, 2, 3 and so on. A duplicate geohash
        // in the list only repeats a value inside IN, so it does not duplicate rows.
        var _argIndex: Int = 1
        for (_item: String in geoHashes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // With SELECT *, column positions come from the table definition, so each one is looked up
        // by name once before stepping. A missing column throws here, before any row is read.
        val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfB2cCode: Int = getColumnIndexOrThrow(_stmt, "b2c_code")
        val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
        val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
        val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
        val _columnIndexOfStreetName: Int = getColumnIndexOrThrow(_stmt, "street_name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
        val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
        val _columnIndexOfRateInfo: Int = getColumnIndexOrThrow(_stmt, "rate_info")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zone_code")
        val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
        // Starts empty, so a query that matches no rows returns an empty list rather than null.
        val _result: MutableList<Parking4411Location> = mutableListOf()
        // step moves to the next row and returns false once the rows run out. Each true result
        // produces one location.
        while (_stmt.step()) {
          val _item_1: Parking4411Location
          val _tmpDatabaseId: String
          // Required text columns are read without an isNull check. The non-null Kotlin types
          // match the non-null bindings used by the insert adapter.
          _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCountryId: Int
          // Stored as a 64-bit integer and narrowed back to the Int the entity holds.
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpB2c_code: String
          _tmpB2c_code = _stmt.getText(_columnIndexOfB2cCode)
          val _tmpPartner_code: String?
          if (_stmt.isNull(_columnIndexOfPartnerCode)) {
            _tmpPartner_code = null
          } else {
            _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
          }
          val _tmpPartner_id: String?
          if (_stmt.isNull(_columnIndexOfPartnerId)) {
            _tmpPartner_id = null
          } else {
            _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
          }
          val _tmpPartner_name: String?
          if (_stmt.isNull(_columnIndexOfPartnerName)) {
            _tmpPartner_name = null
          } else {
            _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
          }
          val _tmpStreet_name: String?
          if (_stmt.isNull(_columnIndexOfStreetName)) {
            _tmpStreet_name = null
          } else {
            _tmpStreet_name = _stmt.getText(_columnIndexOfStreetName)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLng: Double
          _tmpLng = _stmt.getDouble(_columnIndexOfLng)
          val _tmpGeoHash: String
          _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
          val _tmpRate_info: String?
          if (_stmt.isNull(_columnIndexOfRateInfo)) {
            _tmpRate_info = null
          } else {
            _tmpRate_info = _stmt.getText(_columnIndexOfRateInfo)
          }
          val _tmpDistance: Float?
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null
          } else {
            // Read as a double and narrowed to Float, which reverses the widening done on insert.
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
          }
          val _tmpZone_code: String?
          if (_stmt.isNull(_columnIndexOfZoneCode)) {
            _tmpZone_code = null
          } else {
            _tmpZone_code = _stmt.getText(_columnIndexOfZoneCode)
          }
          val _tmpDayticket_only: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
          // Any nonzero stored value counts as true. For example, 1 maps to true and 0 to false.
          _tmpDayticket_only = _tmp != 0
          // Constructor arguments are positional and must follow the entity's parameter order,
          // which matches the column order of the insert SQL.
          _item_1 = Parking4411Location(_tmpDatabaseId,_tmpType,_tmpId,_tmpCountryId,_tmpCode,_tmpB2c_code,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpStreet_name,_tmpDescription,_tmpLat,_tmpLng,_tmpGeoHash,_tmpRate_info,_tmpDistance,_tmpZone_code,_tmpDayticket_only)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Despite its name, returns link rows (zoneDatabaseId, countryId, zoneGeoHash), not full zones.
   * It matches zoneGeoHash against each given string.
   */
  public override suspend fun getZonesByGeoHashes(geoHashes: List<String>):
      List<Parking4411ZoneGeoHash> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM Parking4411ZoneGeoHash WHERE zoneGeoHash IN (")
    val _inputSize: Int = geoHashes.size
    // One placeholder per geohash, the same as in getLocationsByGeoHashes. Two inputs give "IN
    // (?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in geoHashes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfZoneDatabaseId: Int = getColumnIndexOrThrow(_stmt, "zoneDatabaseId")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfZoneGeoHash: Int = getColumnIndexOrThrow(_stmt, "zoneGeoHash")
        // Holds one link per matching row. A zone that covers several of the requested geohashes
        // shows up once per matching link row.
        val _result: MutableList<Parking4411ZoneGeoHash> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: Parking4411ZoneGeoHash
          val _tmpZoneDatabaseId: String
          _tmpZoneDatabaseId = _stmt.getText(_columnIndexOfZoneDatabaseId)
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          val _tmpZoneGeoHash: String
          _tmpZoneGeoHash = _stmt.getText(_columnIndexOfZoneGeoHash)
          // The object is rebuilt from three required columns. countryId is narrowed from long to
          // Int.
          _item_1 = Parking4411ZoneGeoHash(_tmpZoneDatabaseId,_tmpCountryId,_tmpZoneGeoHash)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns locations whose databaseId is in the given Int list. Ids are bound as integers here,
   * although the insert adapter binds databaseId as text.
   */
  public override suspend fun getLocationsByDatabaseIds(databaseIds: List<Int>):
      List<Parking4411Location> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM Parking4411Location WHERE databaseId IN (")
    val _inputSize: Int = databaseIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in databaseIds) {
          // Each Int is widened to long for binding, and placeholders are filled in list order
          // starting at 1.
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfB2cCode: Int = getColumnIndexOrThrow(_stmt, "b2c_code")
        val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
        val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
        val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
        val _columnIndexOfStreetName: Int = getColumnIndexOrThrow(_stmt, "street_name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
        val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
        val _columnIndexOfRateInfo: Int = getColumnIndexOrThrow(_stmt, "rate_info")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zone_code")
        val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
        // An empty result list is returned when no stored id matches.
        val _result: MutableList<Parking4411Location> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: Parking4411Location
          val _tmpDatabaseId: String
          _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpB2c_code: String
          _tmpB2c_code = _stmt.getText(_columnIndexOfB2cCode)
          val _tmpPartner_code: String?
          if (_stmt.isNull(_columnIndexOfPartnerCode)) {
            _tmpPartner_code = null
          } else {
            _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
          }
          val _tmpPartner_id: String?
          if (_stmt.isNull(_columnIndexOfPartnerId)) {
            _tmpPartner_id = null
          } else {
            _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
          }
          val _tmpPartner_name: String?
          if (_stmt.isNull(_columnIndexOfPartnerName)) {
            _tmpPartner_name = null
          } else {
            _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
          }
          val _tmpStreet_name: String?
          if (_stmt.isNull(_columnIndexOfStreetName)) {
            _tmpStreet_name = null
          } else {
            _tmpStreet_name = _stmt.getText(_columnIndexOfStreetName)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLng: Double
          _tmpLng = _stmt.getDouble(_columnIndexOfLng)
          val _tmpGeoHash: String
          _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
          val _tmpRate_info: String?
          if (_stmt.isNull(_columnIndexOfRateInfo)) {
            _tmpRate_info = null
          } else {
            _tmpRate_info = _stmt.getText(_columnIndexOfRateInfo)
          }
          val _tmpDistance: Float?
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null
          } else {
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
          }
          val _tmpZone_code: String?
          if (_stmt.isNull(_columnIndexOfZoneCode)) {
            _tmpZone_code = null
          } else {
            _tmpZone_code = _stmt.getText(_columnIndexOfZoneCode)
          }
          val _tmpDayticket_only: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
          _tmpDayticket_only = _tmp != 0
          _item_1 = Parking4411Location(_tmpDatabaseId,_tmpType,_tmpId,_tmpCountryId,_tmpCode,_tmpB2c_code,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpStreet_name,_tmpDescription,_tmpLat,_tmpLng,_tmpGeoHash,_tmpRate_info,_tmpDistance,_tmpZone_code,_tmpDayticket_only)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads full zones by databaseId. Ids are bound as integers, one placeholder per list entry.
   */
  public override suspend fun getZonesByDatabaseIds(databaseIds: List<Int>): List<Parking4411Zone> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM Parking4411Zone WHERE databaseId IN (")
    val _inputSize: Int = databaseIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in databaseIds) {
          // Widened to long because SQLite binds integer parameters only as 64-bit values.
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
        val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
        val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
        val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
        val _columnIndexOfPartnerZoneCode: Int = getColumnIndexOrThrow(_stmt, "partner_zone_code")
        val _columnIndexOfGeometryOuter: Int = getColumnIndexOrThrow(_stmt, "geometry_outer")
        val _columnIndexOfGeometryInner: Int = getColumnIndexOrThrow(_stmt, "geometry_inner")
        val _columnIndexOfParking4411DatabaseLocationIds: Int = getColumnIndexOrThrow(_stmt, "parking4411DatabaseLocationIds")
        val _result: MutableList<Parking4411Zone> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: Parking4411Zone
          val _tmpDatabaseId: String
          _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          val _tmpPartner_code: String
          // partner_code and partner_id are read as non-null here, which matches the zone adapter
          // binding them without a NULL branch.
          _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
          val _tmpPartner_id: String
          _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
          val _tmpPartner_name: String?
          if (_stmt.isNull(_columnIndexOfPartnerName)) {
            _tmpPartner_name = null
          } else {
            _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
          }
          val _tmpDayticket_only: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
          // The same 0/1 convention as the location table: nonzero reads as true.
          _tmpDayticket_only = _tmp != 0
          val _tmpPartner_zone_code: String
          _tmpPartner_zone_code = _stmt.getText(_columnIndexOfPartnerZoneCode)
          val _tmpGeometry_outer: List<LatLng>
          val _tmp_1: String
          // The outer ring's text is read without an isNull check and then parsed with toPolyline,
          // which reverses fromPolyline in the zone adapter.
          _tmp_1 = _stmt.getText(_columnIndexOfGeometryOuter)
          _tmpGeometry_outer = ParkingLocationTypeConverters.toPolyline(_tmp_1)
          val _tmpGeometry_inner: List<List<LatLng>>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfGeometryInner)
          // Inner rings are parsed with toPolygon, the reverse of fromPolygon used on insert.
          _tmpGeometry_inner = ParkingLocationTypeConverters.toPolygon(_tmp_2)
          val _tmpParking4411DatabaseLocationIds: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfParking4411DatabaseLocationIds)
          // The linked location ids come back as a List<String> from the stored text. They are not
          // checked against Parking4411Location here.
          _tmpParking4411DatabaseLocationIds = ParkingLocationTypeConverters.toStringList(_tmp_3)
          _item_1 = Parking4411Zone(_tmpDatabaseId,_tmpId,_tmpCountryId,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpDayticket_only,_tmpPartner_zone_code,_tmpGeometry_outer,_tmpGeometry_inner,_tmpParking4411DatabaseLocationIds)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every location whose code matches exactly. It returns a list because nothing shown
   * makes code unique. In SQLite, == means the same as =.
   */
  public override suspend fun getParkingLocationByLocationCode(code: String):
      List<Parking4411Location> {
    // The SQL is fixed because there is a single parameter, so no placeholder building is needed.
    val _sql: String = "SELECT * FROM Parking4411Location WHERE code == ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder gets the code. _argIndex stays at 1 because nothing else is bound.
        _stmt.bindText(_argIndex, code)
        val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfB2cCode: Int = getColumnIndexOrThrow(_stmt, "b2c_code")
        val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
        val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
        val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
        val _columnIndexOfStreetName: Int = getColumnIndexOrThrow(_stmt, "street_name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
        val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
        val _columnIndexOfRateInfo: Int = getColumnIndexOrThrow(_stmt, "rate_info")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zone_code")
        val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
        // Matching rows are collected in the order SQLite returns them; the query gives no ORDER
        // BY.
        val _result: MutableList<Parking4411Location> = mutableListOf()
        while (_stmt.step()) {
          val _item: Parking4411Location
          val _tmpDatabaseId: String
          _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpB2c_code: String
          _tmpB2c_code = _stmt.getText(_columnIndexOfB2cCode)
          val _tmpPartner_code: String?
          if (_stmt.isNull(_columnIndexOfPartnerCode)) {
            _tmpPartner_code = null
          } else {
            _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
          }
          val _tmpPartner_id: String?
          if (_stmt.isNull(_columnIndexOfPartnerId)) {
            _tmpPartner_id = null
          } else {
            _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
          }
          val _tmpPartner_name: String?
          if (_stmt.isNull(_columnIndexOfPartnerName)) {
            _tmpPartner_name = null
          } else {
            _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
          }
          val _tmpStreet_name: String?
          if (_stmt.isNull(_columnIndexOfStreetName)) {
            _tmpStreet_name = null
          } else {
            _tmpStreet_name = _stmt.getText(_columnIndexOfStreetName)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLng: Double
          _tmpLng = _stmt.getDouble(_columnIndexOfLng)
          val _tmpGeoHash: String
          _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
          val _tmpRate_info: String?
          if (_stmt.isNull(_columnIndexOfRateInfo)) {
            _tmpRate_info = null
          } else {
            _tmpRate_info = _stmt.getText(_columnIndexOfRateInfo)
          }
          val _tmpDistance: Float?
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null
          } else {
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
          }
          val _tmpZone_code: String?
          if (_stmt.isNull(_columnIndexOfZoneCode)) {
            _tmpZone_code = null
          } else {
            _tmpZone_code = _stmt.getText(_columnIndexOfZoneCode)
          }
          val _tmpDayticket_only: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
          _tmpDayticket_only = _tmp != 0
          _item = Parking4411Location(_tmpDatabaseId,_tmpType,_tmpId,_tmpCountryId,_tmpCode,_tmpB2c_code,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpStreet_name,_tmpDescription,_tmpLat,_tmpLng,_tmpGeoHash,_tmpRate_info,_tmpDistance,_tmpZone_code,_tmpDayticket_only)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts all location rows regardless of country.
   */
  public override suspend fun getLocationCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM Parking4411Location"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) yields exactly one row, even for an empty table, where it reads 0. The else
        // branch only supplies 0 if no row were returned at all.
        if (_stmt.step()) {
          val _tmp: Int
          // The count is the only column, at index 0, and is narrowed from long to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts all zone rows. It uses the same single-row COUNT read as getLocationCount, falling back
   * to 0.
   */
  public override suspend fun getZoneCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM Parking4411Zone"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every location row for the given country inside its own write transaction. Rows for
   * other countries stay.
   */
  public override suspend fun clearParkingResponseLocationsByCountry(countryId: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE from Parking4411Location WHERE countryId == ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, countryId.toLong())
      // A single step executes the DELETE. It returns no rows, so its result is ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes zones for one country. This commits on its own, separately from the location and
   * geohash deletes, so a caller clearing a country calls all three in turn.
   */
  public override suspend fun clearParkingResponseZonesByCountry(countryId: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE from Parking4411Zone WHERE countryId == ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, countryId.toLong())
      // Runs the DELETE once. If no rows match the country, nothing changes and no error is
      // raised.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the zone-geohash link rows for one country in its own transaction. It does not depend
   * on the zone rows having been removed first.
   */
  public override suspend fun clearParkingResponseZoneGeoHashesByCountry(countryId: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE from Parking4411ZoneGeoHash WHERE countryId == ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, countryId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Supplies Room with the list of converter classes that must be handed to the database when it
   * is built.
   */
  public companion object {
    /**
     * Returns no classes. Every conversion in this class calls ParkingLocationTypeConverters
     * directly, so no converter instance has to be provided.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
