/*
 * Implements the average speed check DAO with Room's connection helpers. Each method runs its SQL
 * through performSuspending, or through performInTransactionSuspending for the country update.
 * Whole entities are written through one insert adapter that binds every column by position.
 * Single statements, and the count and id-by-geo-hash queries, are handed to small function
 * classes that prepare, bind, step and close their own statement. Rows read back are rebuilt by
 * readAvgSpeedCheck, which mirrors the adapter's binding, including the Gson JSON encoding of the
 * two list columns.
 */
package app.data.avgspeed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Suppress("UNCHECKED_CAST")
public class AvgSpeedCheckDaoImpl(
  __db: RoomDatabase,
) : AvgSpeedCheckDao {
  private val __db: RoomDatabase
  private val __insertAdapterOfAvgSpeedCheckDto: EntityInsertAdapter<AvgSpeedCheckDto>

  init {
    this.__db = __db
    // Its SQL uses INSERT OR REPLACE, so an entity whose id and country match an existing row
    // replaces that row instead of failing.
    this.__insertAdapterOfAvgSpeedCheckDto = object : EntityInsertAdapter<AvgSpeedCheckDto>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `avgSpeedChecks` (`id`,`polylineJson`,`latitude`,`longitude`,`bearing1`,`bearing2`,`city`,`directionText`,`road`,`country`,`roadType`,`lengthInMeters`,`maxSpeedDay`,`maxSpeedNight`,`avgSpeedIsRelevant`,`segmentsJson`,`geoHash`,`geoHashes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 18 follow the column list in createQuery, so adding or reordering a column
      // means changing both together. Nullable fields bind SQL NULL when they are null, so that
      // readAvgSpeedCheck can turn them back into null.
      protected override fun bind(statement: SQLiteStatement, entity: AvgSpeedCheckDto) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.polylineJson)
        statement.bindDouble(3, entity.latitude)
        statement.bindDouble(4, entity.longitude)
        val _tmpbearing1: Double? = entity.bearing1
        if (_tmpbearing1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpbearing1)
        }
        val _tmpbearing2: Double? = entity.bearing2
        if (_tmpbearing2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpbearing2)
        }
        val _tmpcity: String? = entity.city
        if (_tmpcity == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpcity)
        }
        val _tmpdirectionText: String? = entity.directionText
        if (_tmpdirectionText == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpdirectionText)
        }
        val _tmproad: String? = entity.road
        if (_tmproad == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmproad)
        }
        statement.bindLong(10, entity.country.toLong())
        val _tmproadType: String? = entity.roadType
        if (_tmproadType == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmproadType)
        }
        val _tmplengthInMeters: Float? = entity.lengthInMeters
        if (_tmplengthInMeters == null) {
          statement.bindNull(12)
        } else {
          // The Float is widened to Double for binding, and readAvgSpeedCheck narrows it back with
          // toFloat.
          statement.bindDouble(12, _tmplengthInMeters.toDouble())
        }
        val _tmpmaxSpeedDay: Int? = entity.maxSpeedDay
        if (_tmpmaxSpeedDay == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpmaxSpeedDay.toLong())
        }
        val _tmpmaxSpeedNight: Int? = entity.maxSpeedNight
        if (_tmpmaxSpeedNight == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpmaxSpeedNight.toLong())
        }
        // The Boolean is stored as 1 or 0, and readAvgSpeedCheck treats any nonzero value as true.
        val _tmp: Int = if (entity.avgSpeedIsRelevant) 1 else 0
        statement.bindLong(15, _tmp.toLong())
        // Both list columns are stored as Gson JSON arrays of strings, and that text is what the
        // geoHashes LIKE query searches.
        val _tmp_1: String = Gson().toJson(entity.segmentsJson)
        statement.bindText(16, _tmp_1)
        statement.bindText(17, entity.geoHash)
        val _tmp_2: String = Gson().toJson(entity.geoHashes)
        statement.bindText(18, _tmp_2)
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction, so the rows of one list are
   * written in a single transaction.
   */
  public override suspend fun insertAvgSpeedChecks(checks: List<AvgSpeedCheckDto>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAvgSpeedCheckDto.insert(_connection, checks)
  }

  public override suspend fun updateAvgSpeedChecksForCountry(checks: List<AvgSpeedCheckDto>, country: Int): Unit =
      performInTransactionSuspending(__db) {
    // Runs the interface's default body inside the outer transaction, so its deletes and inserts
    // commit together or are all rolled back on a failure.
    super@AvgSpeedCheckDaoImpl.updateAvgSpeedChecksForCountry(checks, country)
  }

  /**
   * Both patterns end with %, so geoHash matches as a prefix and geoHashAtLevelFive as a substring
   * of the JSON list text. Each row stepped is mapped by readAvgSpeedCheck, and the statement is
   * closed even if mapping throws.
   */
  public override suspend fun getAvgSpeedChecksByGeoHash(geoHash: String, geoHashAtLevelFive: String): List<AvgSpeedCheckDto> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM avgSpeedChecks WHERE geoHash LIKE ? || '%' OR geoHashes LIKE '%'|| ? || '%'")
    try {
      _stmt.bindText(1, geoHash)
      _stmt.bindText(2, geoHashAtLevelFive)
      val _result: MutableList<AvgSpeedCheckDto> = mutableListOf()
      while (_stmt.step()) {
        _result.add(readAvgSpeedCheck(_stmt))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getAvgSpeedCheckById(id: String): AvgSpeedCheckDto? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM avgSpeedChecks WHERE id = ? LIMIT 1")
    try {
      _stmt.bindText(1, id)
      // Because the key is id plus country, the same id can exist in several countries. LIMIT 1
      // returns just one such row, and null is returned when none matches.
      if (_stmt.step()) readAvgSpeedCheck(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getAvgSpeedChecksByIds(ids: List<String>): List<AvgSpeedCheckDto> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM avgSpeedChecks WHERE id IN (")
    // The IN list gets one placeholder per id, so three ids yield IN (?,?,?), bound at positions 1
    // to 3. The SQL depends only on the list size, so it is built before the connection is opened.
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
        val _result: MutableList<AvgSpeedCheckDto> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readAvgSpeedCheck(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The statement object binds the id, geo hash and country, while report type 5 is fixed in its
   * SQL.
   */
  public override suspend fun insertReportGeoHash(
    avgSpeedCheckId: String,
    geoHash: String,
    country: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _arg = InsertReportGeoHashStatement(avgSpeedCheckId, geoHash, country)
    _arg.invoke(_connection)
  }

  /**
   * CountAvgSpeedChecksByCountryQuery returns 0 if the query yields no row.
   */
  public override suspend fun countAvgSpeedChecksByCountry(country: Int): Int = performSuspending(__db, true, false) { _connection ->
    val _arg = CountAvgSpeedChecksByCountryQuery(country)
    _arg.invoke(_connection)
  }

  public override suspend fun deleteAvgSpeedChecksByCountry(country: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _arg = DeleteAvgSpeedChecksByCountryStatement(country)
    _arg.invoke(_connection)
  }

  /**
   * Mode 0 selects the branch of DeleteReportGeoHashByCountryStatement that deletes the report
   * type 5 links of the given country. The connection is passed there as an untyped argument and
   * cast back.
   */
  public override suspend fun deleteReportGeoHashesByCountry(country: Int) {
    performSuspending(__db, false, true) { _connection ->
      val _arg = DeleteReportGeoHashByCountryStatement(country, 0)
      _arg.invoke(_connection)
    }
  }

  /**
   * The SQL gets one placeholder per geo hash and is handed to SelectReportIdsByGeoHashesQuery,
   * which binds the geo hashes in list order to fill them.
   */
  public override suspend fun selectReportIdsByGeoHashes(geoHashes: List<String>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT DISTINCT reportId FROM reportGeoHash WHERE reportType = 5 AND geoHash IN (")
    appendPlaceholders(_stringBuilder, geoHashes.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _arg = SelectReportIdsByGeoHashesQuery(_sql, geoHashes)
      _arg.invoke(_connection)
    }
  }

  // Maps the current row of an avgSpeedChecks query to an entity; list columns are stored as JSON
  private fun readAvgSpeedCheck(_stmt: SQLiteStatement): AvgSpeedCheckDto {
    // The TypeToken keeps the List<String> element type, so Gson rebuilds the two JSON columns as
    // string lists.
    val _listType = object : TypeToken<List<String>>() {}.type
    // Indices are looked up by column name on each call, so the mapping does not depend on the
    // column order of SELECT *, and a missing column throws.
    val _idxId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _idxPolylineJson: Int = getColumnIndexOrThrow(_stmt, "polylineJson")
    val _idxLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
    val _idxLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
    val _idxBearing1: Int = getColumnIndexOrThrow(_stmt, "bearing1")
    val _idxBearing2: Int = getColumnIndexOrThrow(_stmt, "bearing2")
    val _idxCity: Int = getColumnIndexOrThrow(_stmt, "city")
    val _idxDirectionText: Int = getColumnIndexOrThrow(_stmt, "directionText")
    val _idxRoad: Int = getColumnIndexOrThrow(_stmt, "road")
    val _idxCountry: Int = getColumnIndexOrThrow(_stmt, "country")
    val _idxRoadType: Int = getColumnIndexOrThrow(_stmt, "roadType")
    val _idxLengthInMeters: Int = getColumnIndexOrThrow(_stmt, "lengthInMeters")
    val _idxMaxSpeedDay: Int = getColumnIndexOrThrow(_stmt, "maxSpeedDay")
    val _idxMaxSpeedNight: Int = getColumnIndexOrThrow(_stmt, "maxSpeedNight")
    val _idxAvgSpeedIsRelevant: Int = getColumnIndexOrThrow(_stmt, "avgSpeedIsRelevant")
    val _idxSegmentsJson: Int = getColumnIndexOrThrow(_stmt, "segmentsJson")
    val _idxGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
    val _idxGeoHashes: Int = getColumnIndexOrThrow(_stmt, "geoHashes")
    // Each nullable column becomes null when the stored value is SQL NULL. Country and the integer
    // columns are read as Long and narrowed to Int.
    return AvgSpeedCheckDto(
      id = _stmt.getText(_idxId),
      polylineJson = _stmt.getText(_idxPolylineJson),
      latitude = _stmt.getDouble(_idxLatitude),
      longitude = _stmt.getDouble(_idxLongitude),
      bearing1 = if (_stmt.isNull(_idxBearing1)) null else _stmt.getDouble(_idxBearing1),
      bearing2 = if (_stmt.isNull(_idxBearing2)) null else _stmt.getDouble(_idxBearing2),
      city = if (_stmt.isNull(_idxCity)) null else _stmt.getText(_idxCity),
      directionText = if (_stmt.isNull(_idxDirectionText)) null else _stmt.getText(_idxDirectionText),
      road = if (_stmt.isNull(_idxRoad)) null else _stmt.getText(_idxRoad),
      country = _stmt.getLong(_idxCountry).toInt(),
      roadType = if (_stmt.isNull(_idxRoadType)) null else _stmt.getText(_idxRoadType),
      lengthInMeters = if (_stmt.isNull(_idxLengthInMeters)) null else _stmt.getDouble(_idxLengthInMeters).toFloat(),
      maxSpeedDay = if (_stmt.isNull(_idxMaxSpeedDay)) null else _stmt.getLong(_idxMaxSpeedDay).toInt(),
      maxSpeedNight = if (_stmt.isNull(_idxMaxSpeedNight)) null else _stmt.getLong(_idxMaxSpeedNight).toInt(),
      avgSpeedIsRelevant = _stmt.getLong(_idxAvgSpeedIsRelevant).toInt() != 0,
      segmentsJson = Gson().fromJson<List<String>>(_stmt.getText(_idxSegmentsJson), _listType),
      geoHash = _stmt.getText(_idxGeoHash),
      geoHashes = Gson().fromJson<List<String>>(_stmt.getText(_idxGeoHashes), _listType),
    )
  }
}
