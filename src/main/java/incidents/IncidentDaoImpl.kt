/*
 * Implements IncidentDao on a RoomDatabase by handing every operation to Room's performSuspending.
 * Writes run as non-read-only inside a transaction, and reads run read-only outside one. Rows go
 * in through a single INSERT OR REPLACE adapter and come back by mapping each column by name into
 * IncidentDto. Both directions therefore share one encoding: list fields travel as Gson JSON array
 * text and boolean fields as 0 or 1. Two lookups delegate to GeoHashIncidentQuery and
 * TypeIncidentQuery, the count delegates to CountByCountryQuery, and the two replace methods run
 * the interface's own default bodies inside a transaction.
 */
package incidents

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson

/**
 * Covers the casts of performSuspending's results to List<IncidentDto>, which cannot be checked at
 * run time.
 */
@Suppress("UNCHECKED_CAST")
class IncidentDaoImpl(database: RoomDatabase) : IncidentDao {
  /**
   * Every method runs its work against this database; it is assigned once in init and, being a
   * private val, never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by every insert call, so the SQL text and the binding logic live
   * in one place; internal makes it visible across the module.
   */
  internal val __insertAdapterOfIncidentDto: EntityInsertAdapter<IncidentDto>

  init {
    this.__db = database
    // An anonymous EntityInsertAdapter pairs the SQL from createQuery with bind. Room's
    // insert(connection, list) prepares that SQL once, then binds and steps it for each element.
    this.__insertAdapterOfIncidentDto = object : EntityInsertAdapter<IncidentDto>() {
      // With OR REPLACE, an incoming row that collides with a unique or primary-key value already
      // stored deletes the old row and takes its place instead of failing. The 23 column names
      // listed here fix the placeholder numbers that bind must use.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `incidents` (`id`,`latitude`,`longitude`,`bearing1`,`bearing2`,`city`,`road`,`directionText`,`polylineJson`,`country`,`geoHash`,`type`,`alertCodes`,`freeText`,`updateCount`,`isRateAble`,`shouldSignal`,`extraJson`,`maxSpeed`,`voiceOnlyText`,`apiSource`,`deepGeoHash`,`geoHashes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder i must receive the value for the i-th column named in createQuery; swapping
      // two indexes would quietly store values under the wrong columns.
      public override fun bind(statement: SQLiteStatement, entity: IncidentDto) {
        statement.bindText(1, entity.id)
        statement.bindDouble(2, entity.latitude)
        statement.bindDouble(3, entity.longitude)
        val _tmpBearing1: Double? = entity.bearing1
        // Each nullable field binds SQL NULL explicitly, so a null Kotlin value is stored as NULL,
        // and the readers' isNull checks turn it back into null.
        if (_tmpBearing1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpBearing1)
        }
        val _tmpBearing2: Double? = entity.bearing2
        if (_tmpBearing2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpBearing2)
        }
        val _tmpCity: String? = entity.city
        if (_tmpCity == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCity)
        }
        val _tmpRoad: String? = entity.road
        if (_tmpRoad == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpRoad)
        }
        val _tmpDirectionText: String? = entity.directionText
        if (_tmpDirectionText == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDirectionText)
        }
        statement.bindText(9, entity.polylineJson)
        // Int fields are bound with bindLong, and the readers narrow them back with toInt.
        statement.bindLong(10, entity.country.toLong())
        statement.bindText(11, entity.geoHash)
        statement.bindLong(12, entity.type.toLong())
        // Lists are stored as JSON text: listOf("A", "B") becomes ["A","B"] and an empty list
        // becomes [], the same form the readers parse back with Gson.
        val _tmp: String = Gson().toJson(entity.alertCodes)
        statement.bindText(13, _tmp)
        val _tmpFreeText: String? = entity.freeText
        if (_tmpFreeText == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpFreeText)
        }
        statement.bindLong(15, entity.updateCount.toLong())
        // true is stored as 1 and false as 0; the readers treat any non-zero value as true.
        val _tmp_1: Int = (if (entity.isRateAble) 1 else 0)
        statement.bindLong(16, _tmp_1.toLong())
        val _tmp_2: Int = (if (entity.shouldSignal) 1 else 0)
        statement.bindLong(17, _tmp_2.toLong())
        val _tmpExtraJson: String? = entity.extraJson
        if (_tmpExtraJson == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpExtraJson)
        }
        val _tmpMaxSpeed: Int? = entity.maxSpeed
        if (_tmpMaxSpeed == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpMaxSpeed.toLong())
        }
        val _tmpVoiceOnlyText: String? = entity.voiceOnlyText
        if (_tmpVoiceOnlyText == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpVoiceOnlyText)
        }
        statement.bindLong(21, entity.apiSource.toLong())
        statement.bindText(22, entity.deepGeoHash)
        // geoHashes is written as JSON array text, which is what GeoHashIncidentQuery's substring
        // LIKE searches; for example, ["u17a","u17b"] contains u17b.
        val _tmp_3: String = Gson().toJson(entity.geoHashes)
        statement.bindText(23, _tmp_3)
      }}
  }

  /**
   * The whole list goes through the adapter inside one write transaction, so if any row fails,
   * none of the list is kept; an empty list inserts nothing.
   */
  public override suspend fun insert(incidents: List<IncidentDto>): Unit {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfIncidentDto.insert(_connection, incidents)
    }
  }

  /**
   * Removes every row with one statement, with no filter of any kind.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM incidents"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the whole DELETE; its false result, meaning no result row, is
        // discarded.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes only rows that match both values, so a row with the same apiSource but another country
   * survives; zero matches is not an error.
   */
  public override suspend fun deleteByApiSourceAndCountry(apiSource: Int, countryCode: Int): Unit {
    val _sql: String = "DELETE FROM incidents WHERE apiSource = ? AND country = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, apiSource.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, countryCode.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findByGeoHashes(geoHashes: List<String>): List<IncidentDto> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The IN list is built at call time with one placeholder per element, so three geohashes give
    // "IN (?,?,?)". An empty list gives "IN ()", which SQLite accepts and which matches no row.
    _stringBuilder.append("SELECT * FROM incidents WHERE geoHash IN (")
    appendPlaceholders(_stringBuilder, geoHashes.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Read-only and outside a transaction, like every other lookup in this class.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding follows list order starting at 1, so element k lands on placeholder k. geoHash
        // is compared for exact equality, and a duplicated element still returns each matching row
        // only once.
        for (_item: String in geoHashes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Column indexes are resolved by name once per call, before stepping, and reused for every
        // row; a missing column throws inside the try, so the finally still closes the statement.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfBearing1: Int = getColumnIndexOrThrow(_stmt, "bearing1")
        val _columnIndexOfBearing2: Int = getColumnIndexOrThrow(_stmt, "bearing2")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfRoad: Int = getColumnIndexOrThrow(_stmt, "road")
        val _columnIndexOfDirectionText: Int = getColumnIndexOrThrow(_stmt, "directionText")
        val _columnIndexOfPolylineJson: Int = getColumnIndexOrThrow(_stmt, "polylineJson")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfAlertCodes: Int = getColumnIndexOrThrow(_stmt, "alertCodes")
        val _columnIndexOfFreeText: Int = getColumnIndexOrThrow(_stmt, "freeText")
        val _columnIndexOfUpdateCount: Int = getColumnIndexOrThrow(_stmt, "updateCount")
        val _columnIndexOfIsRateAble: Int = getColumnIndexOrThrow(_stmt, "isRateAble")
        val _columnIndexOfShouldSignal: Int = getColumnIndexOrThrow(_stmt, "shouldSignal")
        val _columnIndexOfExtraJson: Int = getColumnIndexOrThrow(_stmt, "extraJson")
        val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "maxSpeed")
        val _columnIndexOfVoiceOnlyText: Int = getColumnIndexOrThrow(_stmt, "voiceOnlyText")
        val _columnIndexOfApiSource: Int = getColumnIndexOrThrow(_stmt, "apiSource")
        val _columnIndexOfDeepGeoHash: Int = getColumnIndexOrThrow(_stmt, "deepGeoHash")
        val _columnIndexOfGeoHashes: Int = getColumnIndexOrThrow(_stmt, "geoHashes")
        val _result: MutableList<IncidentDto> = ArrayList<IncidentDto>()
        // There is no ORDER BY, so the list follows SQLite's row order rather than the order of
        // geoHashes; no match gives an empty list.
        while (_stmt.step()) {
          val _item_1: IncidentDto
          val _tmpIncidentId: String = _stmt.getText(_columnIndexOfId)
          val _tmpLatitude: Double = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpBearing1: Double?
          if (_stmt.isNull(_columnIndexOfBearing1)) {
            _tmpBearing1 = null
          } else {
            _tmpBearing1 = _stmt.getDouble(_columnIndexOfBearing1)
          }
          val _tmpBearing2: Double?
          if (_stmt.isNull(_columnIndexOfBearing2)) {
            _tmpBearing2 = null
          } else {
            _tmpBearing2 = _stmt.getDouble(_columnIndexOfBearing2)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpRoad: String?
          if (_stmt.isNull(_columnIndexOfRoad)) {
            _tmpRoad = null
          } else {
            _tmpRoad = _stmt.getText(_columnIndexOfRoad)
          }
          val _tmpDirectionText: String?
          if (_stmt.isNull(_columnIndexOfDirectionText)) {
            _tmpDirectionText = null
          } else {
            _tmpDirectionText = _stmt.getText(_columnIndexOfDirectionText)
          }
          val _tmpPolylineJson: String = _stmt.getText(_columnIndexOfPolylineJson)
          val _tmpCountryCode: Int = _stmt.getLong(_columnIndexOfCountryCode).toInt()
          val _tmpGeoHash: String = _stmt.getText(_columnIndexOfGeoHash)
          val _tmpType: Int = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmp: String = _stmt.getText(_columnIndexOfAlertCodes)
          val _tmpAlertCodes: List<String> =
              Gson().fromJson<Array<String>>(_tmp, Array<String>::class.java).toList()
          val _tmpFreeText: String?
          if (_stmt.isNull(_columnIndexOfFreeText)) {
            _tmpFreeText = null
          } else {
            _tmpFreeText = _stmt.getText(_columnIndexOfFreeText)
          }
          val _tmpUpdateCount: Int = _stmt.getLong(_columnIndexOfUpdateCount).toInt()
          val _tmpIsRateAble: Boolean
          // Flags are read as integers and compared with 0, so a stored 2 also maps to true.
          val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsRateAble).toInt()
          _tmpIsRateAble = _tmp_1 != 0
          val _tmpShouldSignal: Boolean
          val _tmp_2: Int = _stmt.getLong(_columnIndexOfShouldSignal).toInt()
          _tmpShouldSignal = _tmp_2 != 0
          val _tmpExtraJson: String?
          if (_stmt.isNull(_columnIndexOfExtraJson)) {
            _tmpExtraJson = null
          } else {
            _tmpExtraJson = _stmt.getText(_columnIndexOfExtraJson)
          }
          val _tmpMaxSpeed: Int?
          if (_stmt.isNull(_columnIndexOfMaxSpeed)) {
            _tmpMaxSpeed = null
          } else {
            _tmpMaxSpeed = _stmt.getLong(_columnIndexOfMaxSpeed).toInt()
          }
          val _tmpVoiceOnlyText: String?
          if (_stmt.isNull(_columnIndexOfVoiceOnlyText)) {
            _tmpVoiceOnlyText = null
          } else {
            _tmpVoiceOnlyText = _stmt.getText(_columnIndexOfVoiceOnlyText)
          }
          val _tmpApiSource: Int = _stmt.getLong(_columnIndexOfApiSource).toInt()
          val _tmpDeepGeoHash: String = _stmt.getText(_columnIndexOfDeepGeoHash)
          // geoHashes comes back as JSON text and is parsed into a String array before becoming a
          // List; stored [] yields an empty list.
          val _tmp_3: String = _stmt.getText(_columnIndexOfGeoHashes)
          val _tmpGeoHashes: List<String> =
              Gson().fromJson<Array<String>>(_tmp_3, Array<String>::class.java).toList()
          // Positional arguments must follow IncidentDto's constructor order, which matches the
          // column order in the insert adapter.
          _item_1 =
              IncidentDto(_tmpIncidentId,_tmpLatitude,_tmpLongitude,_tmpBearing1,_tmpBearing2,_tmpCity,_tmpRoad,
            _tmpDirectionText,_tmpPolylineJson,_tmpCountryCode,_tmpGeoHash,_tmpType,_tmpAlertCodes,_tmpFreeText,
            _tmpUpdateCount,_tmpIsRateAble,_tmpShouldSignal,_tmpExtraJson,_tmpMaxSpeed,_tmpVoiceOnlyText,_tmpApiSource,
            _tmpDeepGeoHash,_tmpGeoHashes)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same shape as findByGeoHashes but matches on id. Ids with no stored row are simply absent, so
   * the result can be shorter than ids and is not in their order.
   */
  public override suspend fun findByIds(ids: List<String>): List<IncidentDto> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM incidents WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfBearing1: Int = getColumnIndexOrThrow(_stmt, "bearing1")
        val _columnIndexOfBearing2: Int = getColumnIndexOrThrow(_stmt, "bearing2")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfRoad: Int = getColumnIndexOrThrow(_stmt, "road")
        val _columnIndexOfDirectionText: Int = getColumnIndexOrThrow(_stmt, "directionText")
        val _columnIndexOfPolylineJson: Int = getColumnIndexOrThrow(_stmt, "polylineJson")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfAlertCodes: Int = getColumnIndexOrThrow(_stmt, "alertCodes")
        val _columnIndexOfFreeText: Int = getColumnIndexOrThrow(_stmt, "freeText")
        val _columnIndexOfUpdateCount: Int = getColumnIndexOrThrow(_stmt, "updateCount")
        val _columnIndexOfIsRateAble: Int = getColumnIndexOrThrow(_stmt, "isRateAble")
        val _columnIndexOfShouldSignal: Int = getColumnIndexOrThrow(_stmt, "shouldSignal")
        val _columnIndexOfExtraJson: Int = getColumnIndexOrThrow(_stmt, "extraJson")
        val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "maxSpeed")
        val _columnIndexOfVoiceOnlyText: Int = getColumnIndexOrThrow(_stmt, "voiceOnlyText")
        val _columnIndexOfApiSource: Int = getColumnIndexOrThrow(_stmt, "apiSource")
        val _columnIndexOfDeepGeoHash: Int = getColumnIndexOrThrow(_stmt, "deepGeoHash")
        val _columnIndexOfGeoHashes: Int = getColumnIndexOrThrow(_stmt, "geoHashes")
        val _result: MutableList<IncidentDto> = ArrayList<IncidentDto>()
        while (_stmt.step()) {
          val _item_1: IncidentDto
          val _tmpIncidentId: String = _stmt.getText(_columnIndexOfId)
          val _tmpLatitude: Double = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double = _stmt.getDouble(_columnIndexOfLongitude)
          // Nullable columns are read only after isNull, because a plain getDouble or getText on
          // NULL would produce a converted value instead of null.
          val _tmpBearing1: Double?
          if (_stmt.isNull(_columnIndexOfBearing1)) {
            _tmpBearing1 = null
          } else {
            _tmpBearing1 = _stmt.getDouble(_columnIndexOfBearing1)
          }
          val _tmpBearing2: Double?
          if (_stmt.isNull(_columnIndexOfBearing2)) {
            _tmpBearing2 = null
          } else {
            _tmpBearing2 = _stmt.getDouble(_columnIndexOfBearing2)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpRoad: String?
          if (_stmt.isNull(_columnIndexOfRoad)) {
            _tmpRoad = null
          } else {
            _tmpRoad = _stmt.getText(_columnIndexOfRoad)
          }
          val _tmpDirectionText: String?
          if (_stmt.isNull(_columnIndexOfDirectionText)) {
            _tmpDirectionText = null
          } else {
            _tmpDirectionText = _stmt.getText(_columnIndexOfDirectionText)
          }
          val _tmpPolylineJson: String = _stmt.getText(_columnIndexOfPolylineJson)
          val _tmpCountryCode: Int = _stmt.getLong(_columnIndexOfCountryCode).toInt()
          val _tmpGeoHash: String = _stmt.getText(_columnIndexOfGeoHash)
          val _tmpType: Int = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmp: String = _stmt.getText(_columnIndexOfAlertCodes)
          val _tmpAlertCodes: List<String> =
              Gson().fromJson<Array<String>>(_tmp, Array<String>::class.java).toList()
          val _tmpFreeText: String?
          if (_stmt.isNull(_columnIndexOfFreeText)) {
            _tmpFreeText = null
          } else {
            _tmpFreeText = _stmt.getText(_columnIndexOfFreeText)
          }
          val _tmpUpdateCount: Int = _stmt.getLong(_columnIndexOfUpdateCount).toInt()
          val _tmpIsRateAble: Boolean
          val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsRateAble).toInt()
          _tmpIsRateAble = _tmp_1 != 0
          val _tmpShouldSignal: Boolean
          val _tmp_2: Int = _stmt.getLong(_columnIndexOfShouldSignal).toInt()
          _tmpShouldSignal = _tmp_2 != 0
          val _tmpExtraJson: String?
          if (_stmt.isNull(_columnIndexOfExtraJson)) {
            _tmpExtraJson = null
          } else {
            _tmpExtraJson = _stmt.getText(_columnIndexOfExtraJson)
          }
          val _tmpMaxSpeed: Int?
          if (_stmt.isNull(_columnIndexOfMaxSpeed)) {
            _tmpMaxSpeed = null
          } else {
            _tmpMaxSpeed = _stmt.getLong(_columnIndexOfMaxSpeed).toInt()
          }
          val _tmpVoiceOnlyText: String?
          if (_stmt.isNull(_columnIndexOfVoiceOnlyText)) {
            _tmpVoiceOnlyText = null
          } else {
            _tmpVoiceOnlyText = _stmt.getText(_columnIndexOfVoiceOnlyText)
          }
          val _tmpApiSource: Int = _stmt.getLong(_columnIndexOfApiSource).toInt()
          val _tmpDeepGeoHash: String = _stmt.getText(_columnIndexOfDeepGeoHash)
          val _tmp_3: String = _stmt.getText(_columnIndexOfGeoHashes)
          val _tmpGeoHashes: List<String> =
              Gson().fromJson<Array<String>>(_tmp_3, Array<String>::class.java).toList()
          _item_1 =
              IncidentDto(_tmpIncidentId,_tmpLatitude,_tmpLongitude,_tmpBearing1,_tmpBearing2,_tmpCity,_tmpRoad,
            _tmpDirectionText,_tmpPolylineJson,_tmpCountryCode,_tmpGeoHash,_tmpType,_tmpAlertCodes,_tmpFreeText,
            _tmpUpdateCount,_tmpIsRateAble,_tmpShouldSignal,_tmpExtraJson,_tmpMaxSpeed,_tmpVoiceOnlyText,_tmpApiSource,
            _tmpDeepGeoHash,_tmpGeoHashes)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findByTypesAndGeoHash(deepGeoHash: String, types: List<Int>): List<IncidentDto> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // Types 1, 21 and 35 are excluded whatever the caller passes, so asking for [1, 5] returns
    // only type 5 rows and asking for [21] returns nothing.
    _stringBuilder.append("SELECT * FROM incidents WHERE type NOT IN (1, 21, 35) AND type IN (")
    val _inputSize: Int = types.size
    // Writes one ? per type, so three types give "?,?,?", which makes the geohash placeholder
    // number types.size + 1.
    appendPlaceholders(_stringBuilder, _inputSize)
    // The % is appended in SQL rather than to the argument, and || binds tighter than LIKE, so
    // deepGeoHash "u1" matches stored values that start with u1.
    _stringBuilder.append(") AND deepGeoHash LIKE ").append("?").append(" || '%'")
    val _sql: String = _stringBuilder.toString()
    // _inputSize is passed along so TypeIncidentQuery binds the geohash right after the type
    // codes. The cast is needed because the runner returns TypeIncidentQuery's declared result
    // type, Any.
    return performSuspending(__db, true, false, TypeIncidentQuery(types, _sql, _inputSize, deepGeoHash)) as List<IncidentDto>
  }

  public override suspend fun findByTypeAndGeoHash(deepGeoHash: String, geoHash: String): List<IncidentDto> {
    // Kind 0 selects GeoHashIncidentQuery's read branch. The first argument becomes the
    // deepGeoHash prefix and the second the fragment searched within the geoHashes JSON.
    return performSuspending(__db, true, false, GeoHashIncidentQuery(0, deepGeoHash, geoHash)) as List<IncidentDto>
  }

  public override suspend fun countByCountry(country: Int): Int {
    // No cast is needed: the runner's generic result takes the Int that the delegated query
    // yields, and it runs read-only like the other lookups.
    return performSuspending(__db, true, false, CountByCountryQuery(country))
  }

  // Runs the interface's default implementation inside one transaction
  public override suspend fun replaceIncidentsByCountry(incidents: List<IncidentDto>, country: Int): Unit {
    // If the default body throws, none of its writes persist. super@IncidentDaoImpl reaches
    // IncidentDao's own implementation; calling this override instead would recurse without end.
    performInTransactionSuspending(__db) {
      super@IncidentDaoImpl.replaceIncidentsByCountry(incidents, country)
    }
  }

  // Runs the interface's default implementation inside one transaction
  public override suspend fun replaceIncidentsByApiSource(incidents: List<IncidentDto>, source: Int): Unit {
    // Same wrapping as replaceIncidentsByCountry but keyed by source; calling both methods gives
    // two separate transactions.
    performInTransactionSuspending(__db) {
      super@IncidentDaoImpl.replaceIncidentsByApiSource(incidents, source)
    }
  }
}
