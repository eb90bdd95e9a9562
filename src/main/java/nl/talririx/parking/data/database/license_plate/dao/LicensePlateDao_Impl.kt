/*
 * Implements LicensePlateDao over a RoomDatabase, storing Parking4411LicensePlateDto rows
 * identified by plate number plus country. Write methods run one of four entity adapters, built
 * once in init, on a connection obtained with performBlocking in a read-write transaction. Because
 * the whole block runs in that transaction, a failure partway through a list insert or upsert
 * rolls back the entire list. Read methods prepare one of the companion's SQL constants and bind
 * parameters by 1-based position. They then resolve column indexes by name and map each row to a
 * DTO. Methods returning Flow re-run this mapping whenever the table is reported changed.
 */
package nl.talririx.parking.data.database.license_plate.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import nl.talririx.parking.data.database.converters.DateTypeConverter
import nl.talririx.parking.data.model.Parking4411LicensePlateDto

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LicensePlateDao_Impl(
  __db: RoomDatabase,
) : LicensePlateDao {
  private val __db: RoomDatabase

  internal val __insertAdapterOfParking4411LicensePlateDto: EntityInsertAdapter<Parking4411LicensePlateDto>

  private val __deleteAdapterOfParking4411LicensePlateDto: EntityDeleteOrUpdateAdapter<Parking4411LicensePlateDto>

  internal val __updateAdapterOfParking4411LicensePlateDto: EntityDeleteOrUpdateAdapter<Parking4411LicensePlateDto>

  private val __upsertAdapterOfParking4411LicensePlateDto: EntityUpsertAdapter<Parking4411LicensePlateDto>
  /**
   * The upsert adapter pairs a plain INSERT with an UPDATE keyed on number and country. It tries
   * the insert first and runs the update only when the insert fails on a uniqueness conflict.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfParking4411LicensePlateDto = LicensePlateInsertAdapter()
    this.__deleteAdapterOfParking4411LicensePlateDto = LicensePlateDeleteAdapter()
    this.__updateAdapterOfParking4411LicensePlateDto = LicensePlateUpdateAdapter()
    this.__upsertAdapterOfParking4411LicensePlateDto = EntityUpsertAdapter<Parking4411LicensePlateDto>(LicensePlateUpsertInsertAdapter(),
        LicensePlateUpsertUpdateAdapter())
  }

  /**
   * The adapter uses INSERT OR ABORT, so a conflicting row makes this call throw and the
   * transaction roll back. On success it returns the SQLite row id of the new row.
   */
  override fun insert(licensePlateDto: Parking4411LicensePlateDto): Long = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfParking4411LicensePlateDto.insertAndReturnId(_connection, licensePlateDto)
  }

  /**
   * Returns the new row id when the insert path succeeds. When an existing row is updated instead,
   * the upsert adapter returns -1.
   */
  public override fun upsert(licensePlateDto: Parking4411LicensePlateDto): Long = performBlocking(__db,
      false, true) { _connection ->
    __upsertAdapterOfParking4411LicensePlateDto.upsertAndReturnId(_connection, licensePlateDto)
  }

  /**
   * All items are inserted inside one transaction, and the returned ids follow the input order.
   * One conflicting item aborts the whole batch, so no item from the list is kept.
   */
  public override fun insert(licensePlateDtos: List<Parking4411LicensePlateDto>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfParking4411LicensePlateDto.insertAndReturnIdsList(_connection, licensePlateDtos)
  }

  /**
   * Upserts each item in turn inside one transaction. The returned id list follows the input
   * order, with -1 for each item that updated an existing row.
   */
  public override fun upsert(licensePlateDtos: List<Parking4411LicensePlateDto>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfParking4411LicensePlateDto.upsertAndReturnIdsList(_connection, licensePlateDtos)
  }

  /**
   * The stored row is matched by the entity's own number and country. This changes name,
   * company-car flag and last-used date but cannot move a plate to another number or country. The
   * changed-row count from handle is discarded, so updating a missing row is silent.
   */
  public override fun update(licensePlateDto: Parking4411LicensePlateDto): Unit = performBlocking(__db,
      false, true) { _connection ->
    __updateAdapterOfParking4411LicensePlateDto.handle(_connection, licensePlateDto)
  }

  /**
   * Deletes the row whose number and country both equal the entity's. The entity's other fields
   * are ignored, and a missing row is not an error.
   */
  public override fun delete(licensePlateDto: Parking4411LicensePlateDto): Unit = performBlocking(__db,
      false, true) { _connection ->
    __deleteAdapterOfParking4411LicensePlateDto.handle(_connection, licensePlateDto)
  }

  /**
   * Removes every row in one statement inside a write transaction. The finally block closes the
   * statement even if step throws.
   */
  public override fun deleteAll(): Unit {
    val _sql: String = DELETE_ALL_QUERY
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches on number only, so a plate stored under several countries is removed for all of them.
   * getTotalChangedRows reads the change count right after step on the same connection. For
   * example, AB-12 saved for NL and BE returns 2, and an unknown number returns 0.
   */
  public override fun deleteByLicensePlateNumber(licensePlate: String): Int {
    val _sql: String = DELETE_BY_NUMBER_QUERY
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, licensePlate)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the whole table as a list and re-queries on every invalidation of the table. There is no
   * ORDER BY, so the list order is whatever SQLite returns. An empty table emits an empty list
   * rather than failing.
   */
  public override fun getAll(): Flow<List<Parking4411LicensePlateDto>> {
    val _sql: String = SELECT_ALL_QUERY
    return createFlow(__db, false, arrayOf("parking4411licenseplatedto")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name once, before rows are stepped, so the mapping does not
        // depend on the column order of SELECT *. A missing column throws before any row is read.
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfIsCompanyCar: Int = getColumnIndexOrThrow(_stmt, "isCompanyCar")
        val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
        val _result: MutableList<Parking4411LicensePlateDto> = mutableListOf()
        while (_stmt.step()) {
          // number and country are read with getText and no null check, so these columns must
          // never hold NULL.
          val _tmpNumber: String = _stmt.getText(_columnIndexOfNumber)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCountry: String = _stmt.getText(_columnIndexOfCountry)
          // The flag is stored as an integer: 0 maps to false and any other value to true, so a
          // stored 1 gives true.
          val _tmp: Int = _stmt.getLong(_columnIndexOfIsCompanyCar).toInt()
          val _tmpIsCompanyCar: Boolean = _tmp != 0
          // A NULL column stays null. Only a stored number is passed to DateTypeConverter to
          // become a Date.
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfLastUsed)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastUsed)
          }
          val _tmpLastUsed: Date? = if (_tmp_1 == null) null else DateTypeConverter.fromTimeStamp(_tmp_1)
          _result.add(Parking4411LicensePlateDto(_tmpNumber, _tmpName, _tmpCountry, _tmpIsCompanyCar, _tmpLastUsed))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot lookup by number and country, run read-only without a transaction. Only the first
   * matching row is mapped, and the method returns null when no row matches.
   */
  public override fun getById(id: String, country: String): Parking4411LicensePlateDto? {
    val _sql: String = SELECT_BY_ID_QUERY
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        _stmt.bindText(2, country)
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfIsCompanyCar: Int = getColumnIndexOrThrow(_stmt, "isCompanyCar")
        val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
        val _result: Parking4411LicensePlateDto?
        if (_stmt.step()) {
          val _tmpNumber: String = _stmt.getText(_columnIndexOfNumber)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCountry: String = _stmt.getText(_columnIndexOfCountry)
          val _tmp: Int = _stmt.getLong(_columnIndexOfIsCompanyCar).toInt()
          val _tmpIsCompanyCar: Boolean = _tmp != 0
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfLastUsed)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastUsed)
          }
          val _tmpLastUsed: Date? = if (_tmp_1 == null) null else DateTypeConverter.fromTimeStamp(_tmp_1)
          _result = Parking4411LicensePlateDto(_tmpNumber, _tmpName, _tmpCountry, _tmpIsCompanyCar, _tmpLastUsed)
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
   * Same query as getById, but observed, so every table change re-runs it. The result type is
   * non-null, so a missing or later deleted row makes the flow fail with an IllegalStateException
   * from error instead of emitting null.
   */
  public override fun getByIdFlow(id: String, country: String): Flow<Parking4411LicensePlateDto> {
    val _sql: String = SELECT_BY_ID_QUERY
    return createFlow(__db, false, arrayOf("parking4411licenseplatedto")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        _stmt.bindText(2, country)
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfIsCompanyCar: Int = getColumnIndexOrThrow(_stmt, "isCompanyCar")
        val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
        val _result: Parking4411LicensePlateDto
        if (_stmt.step()) {
          val _tmpNumber: String = _stmt.getText(_columnIndexOfNumber)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCountry: String = _stmt.getText(_columnIndexOfCountry)
          val _tmp: Int = _stmt.getLong(_columnIndexOfIsCompanyCar).toInt()
          val _tmpIsCompanyCar: Boolean = _tmp != 0
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfLastUsed)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastUsed)
          }
          val _tmpLastUsed: Date? = if (_tmp_1 == null) null else DateTypeConverter.fromTimeStamp(_tmp_1)
          _result = Parking4411LicensePlateDto(_tmpNumber, _tmpName, _tmpCountry, _tmpIsCompanyCar, _tmpLastUsed)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'nl.talririx.parking.`data`.model.Parking4411LicensePlateDto'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Compares name with =, so rows whose name is NULL are never returned, because NULL = ? is not
   * true in SQL. Several plates may share a name, hence the list.
   */
  public override fun getByName(name: String): Flow<List<Parking4411LicensePlateDto>> {
    val _sql: String = SELECT_BY_NAME_QUERY
    return createFlow(__db, false, arrayOf("parking4411licenseplatedto")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfIsCompanyCar: Int = getColumnIndexOrThrow(_stmt, "isCompanyCar")
        val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
        val _result: MutableList<Parking4411LicensePlateDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpNumber: String = _stmt.getText(_columnIndexOfNumber)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCountry: String = _stmt.getText(_columnIndexOfCountry)
          val _tmp: Int = _stmt.getLong(_columnIndexOfIsCompanyCar).toInt()
          val _tmpIsCompanyCar: Boolean = _tmp != 0
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfLastUsed)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastUsed)
          }
          val _tmpLastUsed: Date? = if (_tmp_1 == null) null else DateTypeConverter.fromTimeStamp(_tmp_1)
          _result.add(Parking4411LicensePlateDto(_tmpNumber, _tmpName, _tmpCountry, _tmpIsCompanyCar, _tmpLastUsed))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up SQLite's implicit rowId, such as an id returned by insert. The Int is widened to Long
   * for binding. As in getByIdFlow, a missing row makes the flow throw instead of emitting null.
   */
  public override fun getByRowId(rowId: Int): Flow<Parking4411LicensePlateDto> {
    val _sql: String = SELECT_BY_ROWID_QUERY
    return createFlow(__db, false, arrayOf("parking4411licenseplatedto")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, rowId.toLong())
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfIsCompanyCar: Int = getColumnIndexOrThrow(_stmt, "isCompanyCar")
        val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
        val _result: Parking4411LicensePlateDto
        if (_stmt.step()) {
          val _tmpNumber: String = _stmt.getText(_columnIndexOfNumber)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCountry: String = _stmt.getText(_columnIndexOfCountry)
          val _tmp: Int = _stmt.getLong(_columnIndexOfIsCompanyCar).toInt()
          val _tmpIsCompanyCar: Boolean = _tmp != 0
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfLastUsed)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastUsed)
          }
          val _tmpLastUsed: Date? = if (_tmp_1 == null) null else DateTypeConverter.fromTimeStamp(_tmp_1)
          _result = Parking4411LicensePlateDto(_tmpNumber, _tmpName, _tmpCountry, _tmpIsCompanyCar, _tmpLastUsed)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'nl.talririx.parking.`data`.model.Parking4411LicensePlateDto'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The IN list gets one placeholder per requested id and is built before the flow, so the SQL
   * stays fixed for the flow's lifetime. For example, [4, 9] gives IN (?,?).
   */
  override fun getByRowIds(rowIds: List<Long>): Flow<List<Parking4411LicensePlateDto>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM parking4411licenseplatedto WHERE rowId IN (")
    val _inputSize: Int = rowIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("parking4411licenseplatedto")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding starts at index 1, so with [4, 9], 4 goes to 1 and 9 to 2. Duplicate ids such as
        // [4, 4] still return row 4 once. Ids with no row are simply absent, and the result order
        // does not follow the input order.
        for (_item: Long in rowIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfIsCompanyCar: Int = getColumnIndexOrThrow(_stmt, "isCompanyCar")
        val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
        val _result: MutableList<Parking4411LicensePlateDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpNumber: String = _stmt.getText(_columnIndexOfNumber)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCountry: String = _stmt.getText(_columnIndexOfCountry)
          val _tmp: Int = _stmt.getLong(_columnIndexOfIsCompanyCar).toInt()
          val _tmpIsCompanyCar: Boolean = _tmp != 0
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfLastUsed)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastUsed)
          }
          val _tmpLastUsed: Date? = if (_tmp_1 == null) null else DateTypeConverter.fromTimeStamp(_tmp_1)
          _result.add(Parking4411LicensePlateDto(_tmpNumber, _tmpName, _tmpCountry, _tmpIsCompanyCar, _tmpLastUsed))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The table name is lower case here, while the adapters quote it in mixed case. SQLite table
     * names are case-insensitive, so both refer to the same table.
     */
    private const val SELECT_ALL_QUERY: String = "SELECT * FROM parking4411licenseplatedto"

    private const val SELECT_BY_ROWID_QUERY: String = "SELECT * FROM parking4411licenseplatedto WHERE rowId = ?"

    private const val SELECT_BY_ID_QUERY: String = "SELECT * FROM parking4411licenseplatedto WHERE number = ? AND country = ?"

    private const val SELECT_BY_NAME_QUERY: String = "SELECT * FROM parking4411licenseplatedto WHERE name = ?"

    private const val DELETE_BY_NUMBER_QUERY: String = "DELETE FROM parking4411licenseplatedto WHERE number = ?"

    private const val DELETE_ALL_QUERY: String = "DELETE FROM parking4411licenseplatedto"

    /**
     * Returns an empty list. DateTypeConverter is called directly by name in this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
