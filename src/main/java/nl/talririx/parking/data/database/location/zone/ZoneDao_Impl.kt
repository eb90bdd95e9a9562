/*
 * Stores, deletes, counts and reads Parking4411Zone rows in a Room database, mapping each entity
 * field to a column of the Parking4411Zone table and back. All writes go through one insert
 * adapter built in init. Its bind step stores the boolean as 0 or 1 and turns the geometry and id
 * lists into text with ParkingLocationTypeConverters. The three read paths repeat the reverse
 * mapping row by row. Each query prepares its own statement on a connection supplied by
 * performSuspending or createFlow and closes it in a finally block, so the only state kept between
 * calls is the database and the adapter. The flow variant runs its query again each time the table
 * changes.
 */
package nl.talririx.parking.data.database.location.zone

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.android.gms.maps.model.LatLng
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import nl.talririx.parking.data.database.converters.ParkingLocationTypeConverters
import nl.talririx.parking.domain.model.Parking4411Zone

/**
 * Implements ZoneDao on top of the given RoomDatabase; every method borrows a connection from it
 * and keeps no per-call state between calls.
 */
@StabilityInferred(parameters = 0)
public class ZoneDao_Impl(
  __db: RoomDatabase,
) : ZoneDao {
  /**
   * Every read and write in this class runs against this database.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insertZones, so the column list and binding order stay in one
   * place.
   */
  private val __insertAdapterOfParking4411Zone: EntityInsertAdapter<Parking4411Zone>
  init {
    this.__db = __db
    this.__insertAdapterOfParking4411Zone = object : EntityInsertAdapter<Parking4411Zone>() {
      // OR REPLACE means a zone that conflicts with an existing row on a key or unique constraint
      // overwrites that row instead of failing the whole batch.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Parking4411Zone` (`databaseId`,`id`,`countryId`,`partner_code`,`partner_id`,`partner_name`,`dayticket_only`,`partner_zone_code`,`geometry_outer`,`geometry_inner`,`parking4411DatabaseLocationIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes are 1-based and must follow the column order of the INSERT above, for
      // example databaseId at index 1 and parking4411DatabaseLocationIds at index 11.
      public override fun bind(statement: SQLiteStatement, entity: Parking4411Zone) {
        statement.bindText(1, entity.databaseId)
        statement.bindText(2, entity.id)
        statement.bindLong(3, entity.countryId.toLong())
        statement.bindText(4, entity.partner_code)
        statement.bindText(5, entity.partner_id)
        // partner_name is the only nullable field, so it alone needs an explicit bindNull; every
        // other text column is bound directly.
        val _tmpPartner_name: String? = entity.partner_name
        if (_tmpPartner_name == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPartner_name)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read paths turn
        // any nonzero value back into true.
        val _tmp: Int = if (entity.dayticket_only) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindText(8, entity.partner_zone_code)
        // The outer ring is a flat list of LatLng and the inner geometry is a list of lists, so
        // each uses its own converter pair, and the read side must call the matching toPolyline
        // and toPolygon.
        statement.bindText(9, ParkingLocationTypeConverters.fromPolyline(entity.geometry_outer))
        statement.bindText(10, ParkingLocationTypeConverters.fromPolygon(entity.geometry_inner))
        statement.bindText(11,
            ParkingLocationTypeConverters.fromStringList(entity.parking4411DatabaseLocationIds))
      }
    }
  }

  /**
   * Runs as a write inside a transaction, so either the whole list is stored or, if a row fails,
   * none of it is; an empty list writes nothing.
   */
  public override suspend fun insertZones(zones: List<Parking4411Zone>): Unit = performSuspending(__db, false, true) {
    _connection ->
    __insertAdapterOfParking4411Zone.insert(_connection, zones)
  }

  /**
   * Removes every zone whose countryId equals the argument, as a write inside a transaction; an id
   * with no matching rows deletes nothing and does not fail.
   */
  public override suspend fun clearParkingResponseZonesByCountry(countryId: Int): Unit  = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE from Parking4411Zone WHERE countryId == ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, countryId.toLong())
      // A single step executes the DELETE; it returns no rows, so the result of step is not
      // needed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Read-only query with no transaction; the count is read as a Long and narrowed to Int.
   */
  public override suspend fun getZoneCount(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM Parking4411Zone"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      // COUNT(*) always yields one row, so the else branch that returns 0 is only a fallback.
      if (_stmt.step()) {
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads every stored zone, with the same column-to-field mapping as the two lookups by
   * databaseId below.
   */
  public override suspend fun getAll(): List<Parking4411Zone> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Parking4411Zone"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Columns are looked up by name once, before the loop, so the result does not depend on the
      // column order that SELECT * returns; a missing column throws instead of reading the wrong
      // field.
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
      val _columnIndexOfParking4411DatabaseLocationIds: Int = getColumnIndexOrThrow(_stmt,
          "parking4411DatabaseLocationIds")
      val _result: MutableList<Parking4411Zone> = mutableListOf()
      // Each step moves to the next row until none are left, so an empty table returns an empty
      // list.
      while (_stmt.step()) {
        val _item: Parking4411Zone
        val _tmpDatabaseId: String
        _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpCountryId: Int
        _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
        val _tmpPartner_code: String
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
        // The 0/1 value written by bind becomes a Boolean again here, for example 0 gives false
        // and 1 gives true.
        _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
        _tmpDayticket_only = _tmp != 0
        val _tmpPartner_zone_code: String
        _tmpPartner_zone_code = _stmt.getText(_columnIndexOfPartnerZoneCode)
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfGeometryOuter)
        val _tmpGeometry_outer: List<LatLng>
        // The stored text is parsed back with the converter that matches fromPolyline in bind.
        _tmpGeometry_outer = ParkingLocationTypeConverters.toPolyline(_tmp_1)
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfGeometryInner)
        val _tmpGeometry_inner: List<List<LatLng>>
        _tmpGeometry_inner = ParkingLocationTypeConverters.toPolygon(_tmp_2)
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfParking4411DatabaseLocationIds)
        val _tmpParking4411DatabaseLocationIds: List<String>
        _tmpParking4411DatabaseLocationIds = ParkingLocationTypeConverters.toStringList(_tmp_3)
        _item =
            Parking4411Zone(_tmpDatabaseId,_tmpId,_tmpCountryId,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpDayticket_only,_tmpPartner_zone_code,_tmpGeometry_outer,_tmpGeometry_inner,_tmpParking4411DatabaseLocationIds)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the zones whose databaseId is in the given list, with no ordering applied; ids that
   * match no row are skipped, and duplicate ids still match each row only once.
   */
  public override suspend fun getZonesByDatabaseIds(databaseIds: List<String>): List<Parking4411Zone> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM Parking4411Zone WHERE databaseId IN (")
    val _inputSize: Int = databaseIds.size
    // Adds one placeholder per id, for example three ids give "IN (?,?,?)"; an empty list gives
    // "IN ()", which SQLite accepts and which matches no rows.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the ids in list order to placeholders 1..n, so the count must equal the number of
        // placeholders built above.
        for (_item: String in databaseIds) {
          _stmt.bindText(_argIndex, _item)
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
        val _columnIndexOfParking4411DatabaseLocationIds: Int = getColumnIndexOrThrow(_stmt,
            "parking4411DatabaseLocationIds")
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
          _tmpDayticket_only = _tmp != 0
          val _tmpPartner_zone_code: String
          _tmpPartner_zone_code = _stmt.getText(_columnIndexOfPartnerZoneCode)
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfGeometryOuter)
          val _tmpGeometry_outer: List<LatLng>
          _tmpGeometry_outer = ParkingLocationTypeConverters.toPolyline(_tmp_1)
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfGeometryInner)
          val _tmpGeometry_inner: List<List<LatLng>>
          _tmpGeometry_inner = ParkingLocationTypeConverters.toPolygon(_tmp_2)
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfParking4411DatabaseLocationIds)
          val _tmpParking4411DatabaseLocationIds: List<String>
          _tmpParking4411DatabaseLocationIds = ParkingLocationTypeConverters.toStringList(_tmp_3)
          _item_1 =
              Parking4411Zone(_tmpDatabaseId,_tmpId,_tmpCountryId,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpDayticket_only,_tmpPartner_zone_code,_tmpGeometry_outer,_tmpGeometry_inner,_tmpParking4411DatabaseLocationIds)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Does the same lookup as getZonesByDatabaseIds but returns a Flow. The SQL is built once here,
   * and the bound ids come from the list captured at call time.
   */
  public override fun getZonesByDatabaseIdsAsFlow(databaseIds: List<String>): Flow<List<Parking4411Zone>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM Parking4411Zone WHERE databaseId IN (")
    val _inputSize: Int = databaseIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Watching the Parking4411Zone table means any insert or delete on it re-runs the query and
    // emits the new list to collectors.
    return createFlow(__db, false, arrayOf("Parking4411Zone")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in databaseIds) {
          _stmt.bindText(_argIndex, _item)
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
        val _columnIndexOfParking4411DatabaseLocationIds: Int = getColumnIndexOrThrow(_stmt,
            "parking4411DatabaseLocationIds")
        val _result: MutableList<Parking4411Zone> = mutableListOf()
        // Every emission builds a fresh list from scratch, so collectors never share a list
        // between updates.
        while (_stmt.step()) {
          val _item_1: Parking4411Zone
          val _tmpDatabaseId: String
          _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          val _tmpPartner_code: String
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
          _tmpDayticket_only = _tmp != 0
          val _tmpPartner_zone_code: String
          _tmpPartner_zone_code = _stmt.getText(_columnIndexOfPartnerZoneCode)
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfGeometryOuter)
          val _tmpGeometry_outer: List<LatLng>
          _tmpGeometry_outer = ParkingLocationTypeConverters.toPolyline(_tmp_1)
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfGeometryInner)
          val _tmpGeometry_inner: List<List<LatLng>>
          _tmpGeometry_inner = ParkingLocationTypeConverters.toPolygon(_tmp_2)
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfParking4411DatabaseLocationIds)
          val _tmpParking4411DatabaseLocationIds: List<String>
          _tmpParking4411DatabaseLocationIds = ParkingLocationTypeConverters.toStringList(_tmp_3)
          _item_1 =
              Parking4411Zone(_tmpDatabaseId,_tmpId,_tmpCountryId,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpDayticket_only,_tmpPartner_zone_code,_tmpGeometry_outer,_tmpGeometry_inner,_tmpParking4411DatabaseLocationIds)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The converter calls in this class go straight to ParkingLocationTypeConverters, and this
     * method reports no converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
