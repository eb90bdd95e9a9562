/*
 * Implements DbSpeedCamDao over a RoomDatabase by writing SQL text, binding parameters and copying
 * result rows into DbSpeedCam objects by hand. Each read builds an IN clause sized to the caller's
 * list. It then opens a read-only connection through performSuspending, binds values in
 * placeholder order, finds column positions by name and builds one DbSpeedCam per row. Writes run
 * on a writable connection inside a transaction, either as a single DELETE or through one of two
 * EntityInsertAdapter fields that hold INSERT OR REPLACE statements for the speedcam and
 * speedcam_revision tables. Nothing mutable is shared between calls, since each method prepares
 * and closes its own statement.
 */
package nl.talririx.fmcore.data.databases.speedcam

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Every method goes through the one RoomDatabase passed in, and the class keeps no cache, so each
 * call reads from or writes to the database afresh.
 */
@Suppress("UNCHECKED_CAST")
class DbSpeedCamDao_Impl(private val __db: RoomDatabase) : DbSpeedCamDao {
  /**
   * Holds the insert for speedcam_revision. Because of OR REPLACE, inserting an id that is already
   * stored replaces that row instead of failing, so saving the same revision twice leaves one row.
   */
  private val __insertAdapterOfDbSpeedCamRevision: EntityInsertAdapter<DbSpeedCamRevision> =
      object : EntityInsertAdapter<DbSpeedCamRevision>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `speedcam_revision` (`id`) VALUES (?)"

        protected override fun bind(statement: SQLiteStatement, entity: DbSpeedCamRevision) {
          // SQLite placeholders are 1-based. The Int id widens to Long without loss.
          statement.bindLong(1, entity.id.toLong())
        }
      }

  /**
   * Holds the insert for speedcam, with eleven placeholders in the same order as the column list.
   * A row whose id is already present is replaced whole, not merged with the old values.
   */
  private val __insertAdapterOfDbSpeedCam: EntityInsertAdapter<DbSpeedCam> = object :
      EntityInsertAdapter<DbSpeedCam>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `speedcam` (`id`,`latitude`,`longitude`,`type_id`,`geohash`,`street`,`city`,`bearing1`,`bearing2`,`country_code`,`trace`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DbSpeedCam) {
      // Bind positions must match the column list in createQuery. Swapping two of them, for
      // example 2 and 3, which are both doubles, would store latitude and longitude in each
      // other's columns with no error.
      statement.bindLong(1, entity.id.toLong())
      statement.bindDouble(2, entity.latitude)
      statement.bindDouble(3, entity.longitude)
      statement.bindLong(4, entity.type_id.toLong())
      // geohash, street and city are passed straight to bindText with no null branch, so they are
      // non-null on the entity, unlike the four fields below.
      statement.bindText(5, entity.geohash)
      statement.bindText(6, entity.street)
      statement.bindText(7, entity.city)
      // Nullable fields are bound as SQL NULL rather than a default, so the isNull checks in the
      // readers turn them back into null on the way out.
      val _tmpbearing1: Int? = entity.bearing1
      if (_tmpbearing1 == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpbearing1.toLong())
      }
      val _tmpbearing2: Int? = entity.bearing2
      if (_tmpbearing2 == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpbearing2.toLong())
      }
      val _tmpcountry_code: String? = entity.country_code
      if (_tmpcountry_code == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpcountry_code)
      }
      val _tmptrace: String? = entity.trace
      if (_tmptrace == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmptrace)
      }
    }
  }

  public override suspend
      /**
       * The SQL is built before the connection is opened because the number of placeholders
       * depends on both list sizes. For example, 2 geohashes and 1 type id give "geohash IN (?,?)
       * AND (id NOT IN (?))".
       */
      fun getSpeedCamsByGeoHash(geoHashes: List<String>, typeIds: List<Int>): List<DbSpeedCam> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM speedcam WHERE geohash IN (")
    val _inputSize: Int = geoHashes.size
    // appendPlaceholders writes n comma-separated question marks. With an empty geoHashes list the
    // clause becomes "IN ()", which SQLite treats as false, so the result is an empty list.
    appendPlaceholders(_stringBuilder, _inputSize)
    // Rows whose id equals any value in typeIds are left out. With an empty typeIds, "id NOT IN
    // ()" is true for every row, so nothing is dropped.
    _stringBuilder.append(") AND (id NOT IN (")
    val _inputSize_1: Int = typeIds.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    // The flags ask for a read-only connection and no transaction. The lambda's value becomes the
    // method's return value.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in geoHashes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The second placeholder group starts right after the first. With 3 geohashes, the typeIds
        // values bind at positions 4, 5 and so on. Starting at 1 would overwrite geohash bindings.
        var _argIndex_1: Int = _inputSize + 1
        for (_item_1: Int in typeIds) {
          _stmt.bindLong(_argIndex_1, _item_1.toLong())
          _argIndex_1++
        }
        // Column positions are looked up by name once, before the row loop. Because the query is
        // SELECT *, the positions follow the table definition, and a missing column throws here
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "type_id")
        val _columnIndexOfGeohash: Int = getColumnIndexOrThrow(_stmt, "geohash")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfBearing1: Int = getColumnIndexOrThrow(_stmt, "bearing1")
        val _columnIndexOfBearing2: Int = getColumnIndexOrThrow(_stmt, "bearing2")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfTrace: Int = getColumnIndexOrThrow(_stmt, "trace")
        val _result: MutableList<DbSpeedCam> = ArrayList<DbSpeedCam>()
        // step returns true while a row is available. The list grows in the order SQLite yields
        // rows, which this query leaves unspecified.
        while (_stmt.step()) {
          val _item_2: DbSpeedCam
          val _tmpId: Int
          // Integer columns are read as Long and cut to Int, so a stored value outside the Int
          // range would wrap.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpType_id: Int
          _tmpType_id = _stmt.getLong(_columnIndexOfTypeId).toInt()
          val _tmpGeohash: String
          _tmpGeohash = _stmt.getText(_columnIndexOfGeohash)
          val _tmpStreet: String
          _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpBearing1: Int?
          if (_stmt.isNull(_columnIndexOfBearing1)) {
            _tmpBearing1 = null
          } else {
            _tmpBearing1 = _stmt.getLong(_columnIndexOfBearing1).toInt()
          }
          val _tmpBearing2: Int?
          if (_stmt.isNull(_columnIndexOfBearing2)) {
            _tmpBearing2 = null
          } else {
            _tmpBearing2 = _stmt.getLong(_columnIndexOfBearing2).toInt()
          }
          val _tmpCountry_code: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountry_code = null
          } else {
            _tmpCountry_code = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpTrace: String?
          if (_stmt.isNull(_columnIndexOfTrace)) {
            _tmpTrace = null
          } else {
            _tmpTrace = _stmt.getText(_columnIndexOfTrace)
          }
          _item_2 =
              DbSpeedCam(_tmpId, _tmpLatitude, _tmpLongitude, _tmpType_id, _tmpGeohash, _tmpStreet,
              _tmpCity, _tmpBearing1, _tmpBearing2, _tmpCountry_code, _tmpTrace)
          _result.add(_item_2)
        }
        _result
      } finally {
        // The finally block closes the statement even when binding, column lookup or row mapping
        // throws, so no prepared statement is left open.
        _stmt.close()
      }
    }
  }

  /**
   * Both lists are compared against id. A row is returned only if its id is in ids and not in
   * typeIds. For example, ids [1,2,3] with typeIds [2] returns the rows for 1 and 3.
   */
  public override suspend fun getSpeedCamsById(ids: List<Int>, typeIds: List<Int>): List<DbSpeedCam>
      {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM speedcam WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (id NOT IN (")
    val _inputSize_1: Int = typeIds.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Ids are bound as Long in list order. Duplicate ids in the list do not produce duplicate
        // rows, because IN only tests membership.
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // The exclusion group starts at ids.size + 1. With 3 ids the first typeIds value binds at
        // 4.
        var _argIndex_1: Int = _inputSize + 1
        for (_item_1: Int in typeIds) {
          _stmt.bindLong(_argIndex_1, _item_1.toLong())
          _argIndex_1++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "type_id")
        val _columnIndexOfGeohash: Int = getColumnIndexOrThrow(_stmt, "geohash")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfBearing1: Int = getColumnIndexOrThrow(_stmt, "bearing1")
        val _columnIndexOfBearing2: Int = getColumnIndexOrThrow(_stmt, "bearing2")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfTrace: Int = getColumnIndexOrThrow(_stmt, "trace")
        val _result: MutableList<DbSpeedCam> = ArrayList<DbSpeedCam>()
        // Each row is mapped with the same NULL-aware reads as the geohash query, so the two
        // methods return identical DbSpeedCam values for the same row.
        while (_stmt.step()) {
          val _item_2: DbSpeedCam
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpType_id: Int
          _tmpType_id = _stmt.getLong(_columnIndexOfTypeId).toInt()
          val _tmpGeohash: String
          _tmpGeohash = _stmt.getText(_columnIndexOfGeohash)
          val _tmpStreet: String
          _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpBearing1: Int?
          if (_stmt.isNull(_columnIndexOfBearing1)) {
            _tmpBearing1 = null
          } else {
            _tmpBearing1 = _stmt.getLong(_columnIndexOfBearing1).toInt()
          }
          val _tmpBearing2: Int?
          if (_stmt.isNull(_columnIndexOfBearing2)) {
            _tmpBearing2 = null
          } else {
            _tmpBearing2 = _stmt.getLong(_columnIndexOfBearing2).toInt()
          }
          val _tmpCountry_code: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountry_code = null
          } else {
            _tmpCountry_code = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpTrace: String?
          if (_stmt.isNull(_columnIndexOfTrace)) {
            _tmpTrace = null
          } else {
            _tmpTrace = _stmt.getText(_columnIndexOfTrace)
          }
          _item_2 =
              DbSpeedCam(_tmpId, _tmpLatitude, _tmpLongitude, _tmpType_id, _tmpGeohash, _tmpStreet,
              _tmpCity, _tmpBearing1, _tmpBearing2, _tmpCountry_code, _tmpTrace)
          _result.add(_item_2)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same lookup as the two-list version but without the exclusion clause. Every row whose geohash
   * is in the list is returned, and an empty list returns none.
   */
  public override suspend fun getSpeedCamsByGeoHash(geoHashes: List<String>): List<DbSpeedCam> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM speedcam WHERE geohash IN (")
    val _inputSize: Int = geoHashes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Geohashes are bound as text, so matching is exact string equality as SQLite compares it.
        var _argIndex: Int = 1
        for (_item: String in geoHashes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "type_id")
        val _columnIndexOfGeohash: Int = getColumnIndexOrThrow(_stmt, "geohash")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfBearing1: Int = getColumnIndexOrThrow(_stmt, "bearing1")
        val _columnIndexOfBearing2: Int = getColumnIndexOrThrow(_stmt, "bearing2")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfTrace: Int = getColumnIndexOrThrow(_stmt, "trace")
        val _result: MutableList<DbSpeedCam> = ArrayList<DbSpeedCam>()
        while (_stmt.step()) {
          val _item_1: DbSpeedCam
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpType_id: Int
          _tmpType_id = _stmt.getLong(_columnIndexOfTypeId).toInt()
          val _tmpGeohash: String
          _tmpGeohash = _stmt.getText(_columnIndexOfGeohash)
          val _tmpStreet: String
          _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpBearing1: Int?
          if (_stmt.isNull(_columnIndexOfBearing1)) {
            _tmpBearing1 = null
          } else {
            _tmpBearing1 = _stmt.getLong(_columnIndexOfBearing1).toInt()
          }
          val _tmpBearing2: Int?
          if (_stmt.isNull(_columnIndexOfBearing2)) {
            _tmpBearing2 = null
          } else {
            _tmpBearing2 = _stmt.getLong(_columnIndexOfBearing2).toInt()
          }
          val _tmpCountry_code: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountry_code = null
          } else {
            _tmpCountry_code = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpTrace: String?
          if (_stmt.isNull(_columnIndexOfTrace)) {
            _tmpTrace = null
          } else {
            _tmpTrace = _stmt.getText(_columnIndexOfTrace)
          }
          _item_1 =
              DbSpeedCam(_tmpId, _tmpLatitude, _tmpLongitude, _tmpType_id, _tmpGeohash, _tmpStreet,
              _tmpCity, _tmpBearing1, _tmpBearing2, _tmpCountry_code, _tmpTrace)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches rows whose id is in the list, with no exclusion. Ids that have no row are simply
   * absent from the result, so the result can be shorter than the input.
   */
  public override suspend fun getSpeedCamsById(ids: List<Int>): List<DbSpeedCam> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM speedcam WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "type_id")
        val _columnIndexOfGeohash: Int = getColumnIndexOrThrow(_stmt, "geohash")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfBearing1: Int = getColumnIndexOrThrow(_stmt, "bearing1")
        val _columnIndexOfBearing2: Int = getColumnIndexOrThrow(_stmt, "bearing2")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfTrace: Int = getColumnIndexOrThrow(_stmt, "trace")
        val _result: MutableList<DbSpeedCam> = ArrayList<DbSpeedCam>()
        // Each loop pass builds a new DbSpeedCam from the current row before step moves to the
        // next one. Values read after step has returned false would not belong to any row.
        while (_stmt.step()) {
          val _item_1: DbSpeedCam
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpType_id: Int
          _tmpType_id = _stmt.getLong(_columnIndexOfTypeId).toInt()
          val _tmpGeohash: String
          _tmpGeohash = _stmt.getText(_columnIndexOfGeohash)
          val _tmpStreet: String
          _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpBearing1: Int?
          if (_stmt.isNull(_columnIndexOfBearing1)) {
            _tmpBearing1 = null
          } else {
            _tmpBearing1 = _stmt.getLong(_columnIndexOfBearing1).toInt()
          }
          val _tmpBearing2: Int?
          if (_stmt.isNull(_columnIndexOfBearing2)) {
            _tmpBearing2 = null
          } else {
            _tmpBearing2 = _stmt.getLong(_columnIndexOfBearing2).toInt()
          }
          val _tmpCountry_code: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountry_code = null
          } else {
            _tmpCountry_code = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpTrace: String?
          if (_stmt.isNull(_columnIndexOfTrace)) {
            _tmpTrace = null
          } else {
            _tmpTrace = _stmt.getText(_columnIndexOfTrace)
          }
          _item_1 =
              DbSpeedCam(_tmpId, _tmpLatitude, _tmpLongitude, _tmpType_id, _tmpGeohash, _tmpStreet,
              _tmpCity, _tmpBearing1, _tmpBearing2, _tmpCountry_code, _tmpTrace)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction, so the delete commits as one unit. Ids
   * with no row are ignored, an empty list deletes nothing, and the caller gets no count of
   * removed rows.
   */
  public override suspend fun deleteSpeedCamsById(ids: List<Int>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM speedcam WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The flags request a writable connection inside a transaction, the reverse of the read
    // methods.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // A single step runs the DELETE. Its Boolean result is not used, since a DELETE yields no
        // rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the highest revision id stored, or null when the table has no rows.
   */
  public override suspend fun getLatestSpeedCamRevision(): Int? {
    // max is an aggregate with no GROUP BY, so the query always yields exactly one row, which is
    // NULL when speedcam_revision is empty.
    val _sql: String = "SELECT max(id) FROM speedcam_revision"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts or replaces one speedcam row inside a write transaction. Calling it again with the
   * same id overwrites every column, including setting nullable ones to NULL if the new entity has
   * them null.
   */
  public override suspend fun insertSpeedCam(speed_cam: DbSpeedCam): Unit =
      performSuspending(__db, false, true) { _connection ->
          __insertAdapterOfDbSpeedCam.insert(_connection, speed_cam) }

  /**
   * Records a revision id, replacing an equal one. getLatestSpeedCamRevision then reports the
   * largest id stored, not the one inserted last.
   */
  public override suspend fun insertSpeedCamRevision(speed_cam_revision: DbSpeedCamRevision): Unit =
      performSuspending(__db, false, true) { _connection ->
          __insertAdapterOfDbSpeedCamRevision.insert(_connection, speed_cam_revision) }

  public companion object {
    /**
     * No type converters are needed because every column is bound and read directly as Long,
     * Double or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
