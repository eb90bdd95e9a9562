/*
 * Implements the DAO with Room's statement API. A shared insert adapter binds each SpeedTrapDto
 * field to a positional INSERT OR REPLACE. Each query method prepares its own statement inside
 * performSuspending, binds arguments from index 1, steps through the rows and rebuilds
 * SpeedTrapDto objects column by column. Writes request a writable connection with a transaction,
 * and reads run read-only without one. updateMidaLixForCountry opens an outer transaction so its
 * delete and inserts commit together. The three SELECT * methods repeat identical row-mapping
 * code, so a column change must be mirrored in each of them and in bind.
 */
package app.midalix

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * Holds the database and one insert adapter built once at construction; statements are prepared
 * per call and closed by use, so nothing stays open between calls.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INCONSISTENT_TYPE_PARAMETERS"])
public class DbSpeedTrapDao_Impl(
  __db: RoomDatabase,
) : DbSpeedTrapDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSpeedTrapDto: EntityInsertAdapter<SpeedTrapDto>
  init {
    this.__db = __db
    // The adapter is reused by insertAll for every batch, so its SQL and its binding order are
    // fixed here once.
    this.__insertAdapterOfSpeedTrapDto = object : EntityInsertAdapter<SpeedTrapDto>() {
      // The sixteen column names and sixteen placeholders must stay in the same order as the
      // indexes used in bind below; OR REPLACE carries the REPLACE conflict strategy declared on
      // insertAll.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `midaLix` (`id`,`latitude`,`longitude`,`bearing1`,`bearing2`,`city`,`directionText`,`road`,`country`,`geoHash`,`hectometer`,`firstSpottedTime`,`lastUpdateTime`,`userCount`,`freeJson`,`deepGeoHash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity per row with 1-based indexes that follow the column list, checking each
      // nullable property first so a Kotlin null is stored as SQL NULL.
      protected override fun bind(statement: SQLiteStatement, entity: SpeedTrapDto) {
        statement.bindText(1, entity.id)
        statement.bindDouble(2, entity.latitude)
        statement.bindDouble(3, entity.longitude)
        if (entity.bearing1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, entity.bearing1)
        }
        if (entity.bearing2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, entity.bearing2)
        }
        if (entity.city == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.city)
        }
        if (entity.directionText == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.directionText)
        }
        if (entity.road == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.road)
        }
        // The countryId property fills the country column that deleteByCountry, countByCountry and
        // getByCountry filter on.
        statement.bindLong(9, entity.countryId.toLong())
        // geoHashString goes into the geoHash column, which getByGeoHashes matches exactly.
        statement.bindText(10, entity.geoHashString)
        if (entity.hectometer == null) {
          statement.bindNull(11)
        } else {
          // The Float hectometer is widened to Double for binding, and the readers narrow it back
          // with toFloat.
          statement.bindDouble(11, entity.hectometer.toDouble())
        }
        if (entity.startTime == null) {
          statement.bindNull(12)
        } else {
          // The startTime property is stored in the firstSpottedTime column, and readers pass that
          // column back in the same constructor position.
          statement.bindText(12, entity.startTime)
        }
        if (entity.lastUpdateTime == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.lastUpdateTime)
        }
        // userCount is non-null and is widened to Long for the integer binding.
        statement.bindLong(14, entity.userCount.toLong())
        if (entity.freeJson == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.freeJson)
        }
        // deepGeoHash is bound without a null check, so it must always be present;
        // getByDeepGeoHashPrefix matches on this column.
        statement.bindText(16, entity.deepGeoHash)
      }
    }
  }

  /**
   * Runs the interface's default body inside a suspending transaction, so the nested
   * deleteByCountry and both insertAll calls share it. If any of them throws, the delete is rolled
   * back and the country's previous rows remain.
   */
  public override suspend fun updateMidaLixForCountry(
    midaLixToInsert: List<SpeedTrapDto>,
    midaLixToDelete: List<SpeedTrapDto>,
    countryCode: Int,
  ): Unit = performInTransactionSuspending(__db) {
      // The qualified super selects the interface's default body; an unqualified call would
      // re-enter this override and recurse without end.
      super@DbSpeedTrapDao_Impl.updateMidaLixForCountry(midaLixToInsert, midaLixToDelete, countryCode)
  }

  /**
   * The flags ask for a writable connection and a transaction, so the whole list is written
   * through the shared adapter as one unit.
   */
  public override suspend fun insertAll(midaLix: List<SpeedTrapDto>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSpeedTrapDto.insert(_connection, midaLix)
  }

  /**
   * Runs one DELETE in a write transaction; rows of other countries are left untouched.
   */
  public override suspend fun deleteByCountry(country: Int): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM midaLix WHERE country = ?"
    // use closes the prepared statement even when binding or stepping throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The Int code is bound as a 64-bit integer, which matches how bind stores the country
      // column.
      _stmt.bindLong(_argIndex, country.toLong())
      // A single step executes the DELETE; it produces no row, so the result is ignored.
      _stmt.step()
    }
  }

  /**
   * Read-only and without a transaction, since it only counts.
   */
  public override suspend fun countByCountry(country: Int): Int = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM midaLix WHERE country = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, country.toLong())
      val _result: Int
      // COUNT(*) yields exactly one row even for a country with no traps, and its value is 0 then;
      // the else branch covers only a statement that returns no row at all.
      if (_stmt.step()) {
        val _tmp: Int
        // Column 0 holds the count, which is read as Long and narrowed to the declared Int result.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * Returns every stored trap of one country in a new list, which is empty when nothing matches.
   */
  public override suspend fun getByCountry(country: Int): List<SpeedTrapDto> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM midaLix WHERE country = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, country.toLong())
      // Indexes are resolved by name once per query, so the mapping does not depend on the table's
      // column order; a missing column throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfBearing1: Int = getColumnIndexOrThrow(_stmt, "bearing1")
      val _columnIndexOfBearing2: Int = getColumnIndexOrThrow(_stmt, "bearing2")
      val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
      val _columnIndexOfDirectionText: Int = getColumnIndexOrThrow(_stmt, "directionText")
      val _columnIndexOfRoad: Int = getColumnIndexOrThrow(_stmt, "road")
      val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
      val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
      val _columnIndexOfHectometer: Int = getColumnIndexOrThrow(_stmt, "hectometer")
      val _columnIndexOfFirstSpottedTime: Int = getColumnIndexOrThrow(_stmt, "firstSpottedTime")
      val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
      val _columnIndexOfUserCount: Int = getColumnIndexOrThrow(_stmt, "userCount")
      val _columnIndexOfFreeJson: Int = getColumnIndexOrThrow(_stmt, "freeJson")
      val _columnIndexOfDeepGeoHash: Int = getColumnIndexOrThrow(_stmt, "deepGeoHash")
      val _result: MutableList<SpeedTrapDto> = mutableListOf()
      // Each step moves to the next row and returns false after the last one, which ends the loop.
      while (_stmt.step()) {
        val _item: SpeedTrapDto
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpLatitude: Double
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
        // Nullable columns go through isNull first, because SQLite reads a NULL double as 0.0,
        // which could not be told apart from a real bearing of 0.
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
        val _tmpDirectionText: String?
        if (_stmt.isNull(_columnIndexOfDirectionText)) {
          _tmpDirectionText = null
        } else {
          _tmpDirectionText = _stmt.getText(_columnIndexOfDirectionText)
        }
        val _tmpRoad: String?
        if (_stmt.isNull(_columnIndexOfRoad)) {
          _tmpRoad = null
        } else {
          _tmpRoad = _stmt.getText(_columnIndexOfRoad)
        }
        val _tmpCountry: Int
        // country was bound from an Int, so narrowing the Long back to Int restores the stored
        // code.
        _tmpCountry = _stmt.getLong(_columnIndexOfCountry).toInt()
        val _tmpGeoHash: String
        _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
        val _tmpHectometer: Float?
        if (_stmt.isNull(_columnIndexOfHectometer)) {
          _tmpHectometer = null
        } else {
          // A value like 12.5f widens to 12.5 in bind and comes back as 12.5f here, because Float
          // to Double widening is exact.
          _tmpHectometer = _stmt.getDouble(_columnIndexOfHectometer).toFloat()
        }
        val _tmpFirstSpottedTime: String?
        if (_stmt.isNull(_columnIndexOfFirstSpottedTime)) {
          _tmpFirstSpottedTime = null
        } else {
          _tmpFirstSpottedTime = _stmt.getText(_columnIndexOfFirstSpottedTime)
        }
        val _tmpLastUpdateTime: String?
        if (_stmt.isNull(_columnIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null
        } else {
          _tmpLastUpdateTime = _stmt.getText(_columnIndexOfLastUpdateTime)
        }
        val _tmpUserCount: Int
        _tmpUserCount = _stmt.getLong(_columnIndexOfUserCount).toInt()
        val _tmpFreeJson: String?
        if (_stmt.isNull(_columnIndexOfFreeJson)) {
          _tmpFreeJson = null
        } else {
          _tmpFreeJson = _stmt.getText(_columnIndexOfFreeJson)
        }
        val _tmpDeepGeoHash: String
        _tmpDeepGeoHash = _stmt.getText(_columnIndexOfDeepGeoHash)
        // The constructor arguments are positional, so reordering its parameters would silently
        // swap same-typed fields such as city, directionText and road.
        _item = SpeedTrapDto(_tmpId,_tmpLatitude,_tmpLongitude,_tmpBearing1,_tmpBearing2,_tmpCity,_tmpDirectionText,_tmpRoad,_tmpCountry,_tmpGeoHash,_tmpHectometer,_tmpFirstSpottedTime,_tmpLastUpdateTime,_tmpUserCount,_tmpFreeJson,_tmpDeepGeoHash)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * The SQL is assembled before the connection block because the placeholder count depends on the
   * list; three hashes give "IN (?,?,?)".
   */
  public override suspend fun getByGeoHashes(geoHashes: List<String>): List<SpeedTrapDto> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM midaLix WHERE geoHash IN (")
    val _inputSize: Int = geoHashes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Hashes are bound in list order from index 1, one per placeholder. A duplicate hash only
        // repeats a value inside IN, so each matching row is still returned once.
        for (_item: String in geoHashes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Column resolution and row mapping from here on repeat getByCountry exactly.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfBearing1: Int = getColumnIndexOrThrow(_stmt, "bearing1")
        val _columnIndexOfBearing2: Int = getColumnIndexOrThrow(_stmt, "bearing2")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfDirectionText: Int = getColumnIndexOrThrow(_stmt, "directionText")
        val _columnIndexOfRoad: Int = getColumnIndexOrThrow(_stmt, "road")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
        val _columnIndexOfHectometer: Int = getColumnIndexOrThrow(_stmt, "hectometer")
        val _columnIndexOfFirstSpottedTime: Int = getColumnIndexOrThrow(_stmt, "firstSpottedTime")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfUserCount: Int = getColumnIndexOrThrow(_stmt, "userCount")
        val _columnIndexOfFreeJson: Int = getColumnIndexOrThrow(_stmt, "freeJson")
        val _columnIndexOfDeepGeoHash: Int = getColumnIndexOrThrow(_stmt, "deepGeoHash")
        val _result: MutableList<SpeedTrapDto> = mutableListOf()
        // The statement has no ORDER BY, so the list keeps whatever order SQLite returns the rows
        // in.
        while (_stmt.step()) {
          val _item_1: SpeedTrapDto
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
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
          val _tmpDirectionText: String?
          if (_stmt.isNull(_columnIndexOfDirectionText)) {
            _tmpDirectionText = null
          } else {
            _tmpDirectionText = _stmt.getText(_columnIndexOfDirectionText)
          }
          val _tmpRoad: String?
          if (_stmt.isNull(_columnIndexOfRoad)) {
            _tmpRoad = null
          } else {
            _tmpRoad = _stmt.getText(_columnIndexOfRoad)
          }
          val _tmpCountry: Int
          _tmpCountry = _stmt.getLong(_columnIndexOfCountry).toInt()
          val _tmpGeoHash: String
          _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
          val _tmpHectometer: Float?
          if (_stmt.isNull(_columnIndexOfHectometer)) {
            _tmpHectometer = null
          } else {
            _tmpHectometer = _stmt.getDouble(_columnIndexOfHectometer).toFloat()
          }
          val _tmpFirstSpottedTime: String?
          if (_stmt.isNull(_columnIndexOfFirstSpottedTime)) {
            _tmpFirstSpottedTime = null
          } else {
            _tmpFirstSpottedTime = _stmt.getText(_columnIndexOfFirstSpottedTime)
          }
          val _tmpLastUpdateTime: String?
          if (_stmt.isNull(_columnIndexOfLastUpdateTime)) {
            _tmpLastUpdateTime = null
          } else {
            _tmpLastUpdateTime = _stmt.getText(_columnIndexOfLastUpdateTime)
          }
          val _tmpUserCount: Int
          _tmpUserCount = _stmt.getLong(_columnIndexOfUserCount).toInt()
          val _tmpFreeJson: String?
          if (_stmt.isNull(_columnIndexOfFreeJson)) {
            _tmpFreeJson = null
          } else {
            _tmpFreeJson = _stmt.getText(_columnIndexOfFreeJson)
          }
          val _tmpDeepGeoHash: String
          _tmpDeepGeoHash = _stmt.getText(_columnIndexOfDeepGeoHash)
          _item_1 = SpeedTrapDto(_tmpId,_tmpLatitude,_tmpLongitude,_tmpBearing1,_tmpBearing2,_tmpCity,_tmpDirectionText,_tmpRoad,_tmpCountry,_tmpGeoHash,_tmpHectometer,_tmpFirstSpottedTime,_tmpLastUpdateTime,_tmpUserCount,_tmpFreeJson,_tmpDeepGeoHash)
          _result.add(_item_1)
        }
        _result
      }
    }
  }

  /**
   * Removes every row of the table in a write transaction; unlike deleteByCountry, it binds no
   * argument.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM midaLix"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * The bound text is joined with '%' inside SQL, so "abc" becomes the pattern "abc%" and matches
   * "abcd" but not "xabc".
   */
  public override suspend fun getByDeepGeoHashPrefix(geoHashesWithNeighbors: String):
      List<SpeedTrapDto> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM midaLix WHERE deepGeoHash LIKE ? || '%'"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The argument is bound as a value rather than spliced into the SQL, but any % or _ inside
      // it still acts as a LIKE wildcard. An empty string matches every row, and SQLite's default
      // LIKE ignores ASCII case.
      _stmt.bindText(_argIndex, geoHashesWithNeighbors)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfBearing1: Int = getColumnIndexOrThrow(_stmt, "bearing1")
      val _columnIndexOfBearing2: Int = getColumnIndexOrThrow(_stmt, "bearing2")
      val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
      val _columnIndexOfDirectionText: Int = getColumnIndexOrThrow(_stmt, "directionText")
      val _columnIndexOfRoad: Int = getColumnIndexOrThrow(_stmt, "road")
      val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
      val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
      val _columnIndexOfHectometer: Int = getColumnIndexOrThrow(_stmt, "hectometer")
      val _columnIndexOfFirstSpottedTime: Int = getColumnIndexOrThrow(_stmt, "firstSpottedTime")
      val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
      val _columnIndexOfUserCount: Int = getColumnIndexOrThrow(_stmt, "userCount")
      val _columnIndexOfFreeJson: Int = getColumnIndexOrThrow(_stmt, "freeJson")
      val _columnIndexOfDeepGeoHash: Int = getColumnIndexOrThrow(_stmt, "deepGeoHash")
      val _result: MutableList<SpeedTrapDto> = mutableListOf()
      // Each matching row becomes one SpeedTrapDto through the same mapping the other two queries
      // use, again in no guaranteed order.
      while (_stmt.step()) {
        val _item: SpeedTrapDto
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpLatitude: Double
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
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
        val _tmpDirectionText: String?
        if (_stmt.isNull(_columnIndexOfDirectionText)) {
          _tmpDirectionText = null
        } else {
          _tmpDirectionText = _stmt.getText(_columnIndexOfDirectionText)
        }
        val _tmpRoad: String?
        if (_stmt.isNull(_columnIndexOfRoad)) {
          _tmpRoad = null
        } else {
          _tmpRoad = _stmt.getText(_columnIndexOfRoad)
        }
        val _tmpCountry: Int
        _tmpCountry = _stmt.getLong(_columnIndexOfCountry).toInt()
        val _tmpGeoHash: String
        _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
        val _tmpHectometer: Float?
        if (_stmt.isNull(_columnIndexOfHectometer)) {
          _tmpHectometer = null
        } else {
          _tmpHectometer = _stmt.getDouble(_columnIndexOfHectometer).toFloat()
        }
        val _tmpFirstSpottedTime: String?
        if (_stmt.isNull(_columnIndexOfFirstSpottedTime)) {
          _tmpFirstSpottedTime = null
        } else {
          _tmpFirstSpottedTime = _stmt.getText(_columnIndexOfFirstSpottedTime)
        }
        val _tmpLastUpdateTime: String?
        if (_stmt.isNull(_columnIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null
        } else {
          _tmpLastUpdateTime = _stmt.getText(_columnIndexOfLastUpdateTime)
        }
        val _tmpUserCount: Int
        _tmpUserCount = _stmt.getLong(_columnIndexOfUserCount).toInt()
        val _tmpFreeJson: String?
        if (_stmt.isNull(_columnIndexOfFreeJson)) {
          _tmpFreeJson = null
        } else {
          _tmpFreeJson = _stmt.getText(_columnIndexOfFreeJson)
        }
        val _tmpDeepGeoHash: String
        _tmpDeepGeoHash = _stmt.getText(_columnIndexOfDeepGeoHash)
        _item = SpeedTrapDto(_tmpId,_tmpLatitude,_tmpLongitude,_tmpBearing1,_tmpBearing2,_tmpCity,_tmpDirectionText,_tmpRoad,_tmpCountry,_tmpGeoHash,_tmpHectometer,_tmpFirstSpottedTime,_tmpLastUpdateTime,_tmpUserCount,_tmpFreeJson,_tmpDeepGeoHash)
        _result.add(_item)
      }
      _result
    }
  }
}
