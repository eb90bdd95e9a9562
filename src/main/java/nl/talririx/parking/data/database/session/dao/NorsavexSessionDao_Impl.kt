/*
 * Stores parking sessions in one SQLite table through Room and reads them back in several shapes.
 * Writes go through a single insert adapter that both insert overloads share, each inside a write
 * transaction. Reads come in three forms: flows that re-run their query on every change to the
 * table, a paging source that loads pages with limit and offset, and single-row flows that fail
 * when no row matches. The only state shared between methods is the database handle and the insert
 * adapter. Every read prepares a statement, binds its arguments, steps through rows and closes the
 * statement in a finally block.
 */
package nl.talririx.parking.data.database.session.dao

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import nl.talririx.parking.data.database.converters.DateTypeConverter
import nl.talririx.parking.data.model.Parking4411LicensePlateVehicleDto
import nl.talririx.parking.domain.model.Norsavex4411Session
import nl.talririx.parking.domain.model.Norsavex4411SessionDetails
import nl.talririx.parking.domain.model.Norsavex4411SessionGate

/**
 * Reads and writes the Norsavex4411Session table. The nested details object is stored flat:
 * vehicle.licensePlate, vehicle.country and tollGate.name each become a plain column, and every
 * read rebuilds the nesting from those three columns.
 */
public class NorsavexSessionDao_Impl(db: RoomDatabase) : NorsavexSessionDao {
  /**
   * The only link to storage: every insert, delete, flow and paging source in this class runs its
   * statements on connections taken from this database.
   */
  private val db: RoomDatabase

  init {
    this.db = db
  }

  /**
   * Shared by both insert overloads. With INSERT OR REPLACE, a new row that conflicts with an
   * existing row on a key replaces the old row instead of raising an error, so writing the same
   * session twice leaves one row.
   */
  private val insertAdapter: EntityInsertAdapter<Norsavex4411Session> = object :
      EntityInsertAdapter<Norsavex4411Session>() {
    // Column order here fixes the placeholder indices used in bind: 1 type, 2 id, 3 customer, 4
    // timeStart, 5 to 7 the three costs, 8 licensePlate, 9 country, 10 name. Adding or reordering
    // a column means changing both places together.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Norsavex4411Session` (`type`,`id`,`customer`,`timeStart`,`cost`,`sessionCost`,`transactionCost`,`licensePlate`,`country`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    // Non-null fields are bound directly. Each nullable field is checked first and bound with
    // bindNull when absent, so a missing value is stored as SQL NULL rather than as a default
    // number or text.
    protected override fun bind(statement: SQLiteStatement, entity: Norsavex4411Session) {
      statement.bindText(1, entity.type)
      // The Int id is widened to a Long for SQLite, and every read narrows it back with toInt, so
      // any value written from an Int reads back unchanged.
      statement.bindLong(2, entity.id.toLong())
      statement.bindText(3, entity.customer)
      // The Date is stored as the long that DateTypeConverter.toTimeStamp returns, and every read
      // reverses it with DateTypeConverter.fromTimeStamp, so both directions must keep the same
      // unit.
      statement.bindLong(4, DateTypeConverter.toTimeStamp(entity.timeStart))
      // Example: cost 250 binds 250L into column 5, while cost null binds NULL, and the reads turn
      // that back into null rather than 0.
      val _tmpCost: Int? = entity.cost
      if (_tmpCost == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpCost.toLong())
      }
      val _tmpSessionCost: Int? = entity.sessionCost
      if (_tmpSessionCost == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpSessionCost.toLong())
      }
      val _tmpTransactionCost: Int? = entity.transactionCost
      if (_tmpTransactionCost == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpTransactionCost.toLong())
      }
      // The plate goes into column 8 as non-null text, and the country into column 9, where it may
      // be NULL. Reads rebuild the vehicle from exactly these two columns.
      val _tmpDetails: Norsavex4411SessionDetails = entity.details
      val _tmpVehicle: Parking4411LicensePlateVehicleDto = _tmpDetails.vehicle
      statement.bindText(8, _tmpVehicle.licensePlate)
      val _tmpCountry: String? = _tmpVehicle.country
      if (_tmpCountry == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpCountry)
      }
      // Only the toll gate's name is kept, so a read can restore a gate from its name alone.
      statement.bindText(10, _tmpDetails.tollGate.name)
    }
  }

  /**
   * Runs as a write (not read-only) inside a transaction and blocks the calling thread until done.
   * It returns the rowid that SQLite gave the inserted row, which getByRowId can look up again.
   */
  override fun insert(result: Norsavex4411Session): Long = performBlocking(db, false, true) {
      _connection ->
    insertAdapter.insertAndReturnId(_connection, result)
  }

  /**
   * The whole list is written in one transaction, so an exception from any row rolls back the rows
   * written before it. The returned rowids follow the input order, and an empty input gives an
   * empty list.
   */
  override fun insert(result: List<Norsavex4411Session>): List<Long> =
      performBlocking(db, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, result)
  }

  /**
   * Deletes every row in one write transaction. Because the table is written, each open flow from
   * getAll, getById, getByRowId and getByRowIds re-runs its query, and getAll then emits an empty
   * list.
   */
  override fun clearSessions() {
    performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM norsavex4411session")
      // The finally block closes the statement even when step throws, so no prepared statement
      // stays open on the connection.
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getAll(): Flow<List<Norsavex4411Session>> {
    // There is no ORDER BY, so the order of rows in the emitted list is whatever order SQLite
    // returns them in.
    val _sql: String = "SELECT * FROM norsavex4411Session"
    // The flow re-runs this query whenever the norsavex4411Session table is written, so collectors
    // get a fresh full list after each insert or clear. An empty table emits an empty list, not an
    // error.
    return createFlow(db, false, arrayOf("norsavex4411Session")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name rather than by position, so the order of columns that SELECT *
        // returns does not matter. A renamed or missing column throws here before any row is read.
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfTimeStart: Int = getColumnIndexOrThrow(_stmt, "timeStart")
        val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
        val _columnIndexOfSessionCost: Int = getColumnIndexOrThrow(_stmt, "sessionCost")
        val _columnIndexOfTransactionCost: Int = getColumnIndexOrThrow(_stmt, "transactionCost")
        val _columnIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "licensePlate")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<Norsavex4411Session> = mutableListOf()
        // Each step advances to the next row and returns false after the last, so an empty table
        // skips the loop and emits an empty list.
        while (_stmt.step()) {
          val _item: Norsavex4411Session
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomer: String
          _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
          val _tmpTimeStart: Date
          _tmpTimeStart = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStart))
          // The isNull check has to come before getLong. SQLite reads a NULL integer as 0, so
          // without the check a missing cost would come back as 0 instead of null.
          val _tmpCost: Int?
          if (_stmt.isNull(_columnIndexOfCost)) {
            _tmpCost = null
          } else {
            _tmpCost = _stmt.getLong(_columnIndexOfCost).toInt()
          }
          val _tmpSessionCost: Int?
          if (_stmt.isNull(_columnIndexOfSessionCost)) {
            _tmpSessionCost = null
          } else {
            _tmpSessionCost = _stmt.getLong(_columnIndexOfSessionCost).toInt()
          }
          val _tmpTransactionCost: Int?
          if (_stmt.isNull(_columnIndexOfTransactionCost)) {
            _tmpTransactionCost = null
          } else {
            _tmpTransactionCost = _stmt.getLong(_columnIndexOfTransactionCost).toInt()
          }
          val _tmpVehicle: Parking4411LicensePlateVehicleDto
          val _tmpLicensePlate: String
          _tmpLicensePlate = _stmt.getText(_columnIndexOfLicensePlate)
          val _tmpCountry: String?
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          }
          // Rebuilds the nested vehicle from the licensePlate and country columns. A NULL country
          // comes back as a null country, not as empty text.
          _tmpVehicle = Parking4411LicensePlateVehicleDto(_tmpLicensePlate, _tmpCountry)
          val _tmpTollGate: Norsavex4411SessionGate
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _tmpTollGate = Norsavex4411SessionGate(_tmpName)
          val _tmpDetails: Norsavex4411SessionDetails
          _tmpDetails = Norsavex4411SessionDetails(_tmpVehicle, _tmpTollGate)
          // The constructor arguments are positional, so their order must match the session's
          // constructor, with the rebuilt details object last.
          _item =
              Norsavex4411Session(_tmpType, _tmpId, _tmpCustomer, _tmpTimeStart, _tmpCost, _tmpSessionCost, _tmpTransactionCost, _tmpDetails)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The paging source wraps this query with LIMIT and OFFSET for each page it loads, and watches
   * the norsavex4411Session table. Any write to that table invalidates the source, so the pager
   * builds a new one and reloads.
   */
  override fun getAllPaginated(): PagingSource<Int, Norsavex4411Session> {
    val _rawStatement: RoomRawQuery = RoomRawQuery("SELECT * FROM norsavex4411Session")
    return object : LimitOffsetPagingSource<Norsavex4411Session>(_rawStatement, db, "norsavex4411Session") {
      // Called once for each page. It runs as a read-only suspending call without a transaction,
      // and itemCount is not used in the body.
      protected override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: kotlin.Int,
      ): List<Norsavex4411Session> = performSuspending(db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Binds the limit and offset values of this page into the prepared statement. This must
        // happen before the first step, or the query would run without its page bounds.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
          val _columnIndexOfTimeStart: Int = getColumnIndexOrThrow(_stmt, "timeStart")
          val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
          val _columnIndexOfSessionCost: Int = getColumnIndexOrThrow(_stmt, "sessionCost")
          val _columnIndexOfTransactionCost: Int = getColumnIndexOrThrow(_stmt, "transactionCost")
          val _columnIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "licensePlate")
          val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _result: MutableList<Norsavex4411Session> = mutableListOf()
          // Returns only the rows of the current page. For example, a limit of 20 with an offset
          // of 40 yields rows 41 to 60 of the unordered result, or fewer at the end of the table.
          while (_stmt.step()) {
            val _item: Norsavex4411Session
            val _tmpType: String
            _tmpType = _stmt.getText(_columnIndexOfType)
            val _tmpId: Int
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpCustomer: String
            _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
            val _tmpTimeStart: Date
            _tmpTimeStart = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStart))
            val _tmpCost: Int?
            if (_stmt.isNull(_columnIndexOfCost)) {
              _tmpCost = null
            } else {
              _tmpCost = _stmt.getLong(_columnIndexOfCost).toInt()
            }
            val _tmpSessionCost: Int?
            if (_stmt.isNull(_columnIndexOfSessionCost)) {
              _tmpSessionCost = null
            } else {
              _tmpSessionCost = _stmt.getLong(_columnIndexOfSessionCost).toInt()
            }
            val _tmpTransactionCost: Int?
            if (_stmt.isNull(_columnIndexOfTransactionCost)) {
              _tmpTransactionCost = null
            } else {
              _tmpTransactionCost = _stmt.getLong(_columnIndexOfTransactionCost).toInt()
            }
            val _tmpVehicle: Parking4411LicensePlateVehicleDto
            val _tmpLicensePlate: String
            _tmpLicensePlate = _stmt.getText(_columnIndexOfLicensePlate)
            val _tmpCountry: String?
            if (_stmt.isNull(_columnIndexOfCountry)) {
              _tmpCountry = null
            } else {
              _tmpCountry = _stmt.getText(_columnIndexOfCountry)
            }
            _tmpVehicle = Parking4411LicensePlateVehicleDto(_tmpLicensePlate, _tmpCountry)
            val _tmpTollGate: Norsavex4411SessionGate
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            _tmpTollGate = Norsavex4411SessionGate(_tmpName)
            val _tmpDetails: Norsavex4411SessionDetails
            _tmpDetails = Norsavex4411SessionDetails(_tmpVehicle, _tmpTollGate)
            _item =
                Norsavex4411Session(_tmpType, _tmpId, _tmpCustomer, _tmpTimeStart, _tmpCost, _tmpSessionCost, _tmpTransactionCost, _tmpDetails)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Emits the matching session again after every write to the table. If no row matches, whether at
   * the start or after clearSessions removes it, error() throws IllegalStateException inside the
   * flow, and the collector receives that exception instead of an emission.
   */
  override fun getById(id: Int): Flow<Norsavex4411Session> {
    val _sql: String = "SELECT * FROM norsavex4411Session WHERE ? = id"
    return createFlow(db, false, arrayOf("norsavex4411Session")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder is at index 1. The comparison "? = id" matches the same rows as
        // "id = ?".
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfTimeStart: Int = getColumnIndexOrThrow(_stmt, "timeStart")
        val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
        val _columnIndexOfSessionCost: Int = getColumnIndexOrThrow(_stmt, "sessionCost")
        val _columnIndexOfTransactionCost: Int = getColumnIndexOrThrow(_stmt, "transactionCost")
        val _columnIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "licensePlate")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: Norsavex4411Session
        // Only the first row is read. Any further rows that match are ignored.
        if (_stmt.step()) {
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomer: String
          _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
          val _tmpTimeStart: Date
          _tmpTimeStart = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStart))
          val _tmpCost: Int?
          if (_stmt.isNull(_columnIndexOfCost)) {
            _tmpCost = null
          } else {
            _tmpCost = _stmt.getLong(_columnIndexOfCost).toInt()
          }
          val _tmpSessionCost: Int?
          if (_stmt.isNull(_columnIndexOfSessionCost)) {
            _tmpSessionCost = null
          } else {
            _tmpSessionCost = _stmt.getLong(_columnIndexOfSessionCost).toInt()
          }
          val _tmpTransactionCost: Int?
          if (_stmt.isNull(_columnIndexOfTransactionCost)) {
            _tmpTransactionCost = null
          } else {
            _tmpTransactionCost = _stmt.getLong(_columnIndexOfTransactionCost).toInt()
          }
          val _tmpVehicle: Parking4411LicensePlateVehicleDto
          val _tmpLicensePlate: String
          _tmpLicensePlate = _stmt.getText(_columnIndexOfLicensePlate)
          val _tmpCountry: String?
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          }
          _tmpVehicle = Parking4411LicensePlateVehicleDto(_tmpLicensePlate, _tmpCountry)
          val _tmpTollGate: Norsavex4411SessionGate
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _tmpTollGate = Norsavex4411SessionGate(_tmpName)
          val _tmpDetails: Norsavex4411SessionDetails
          _tmpDetails = Norsavex4411SessionDetails(_tmpVehicle, _tmpTollGate)
          _result =
              Norsavex4411Session(_tmpType, _tmpId, _tmpCustomer, _tmpTimeStart, _tmpCost, _tmpSessionCost, _tmpTransactionCost, _tmpDetails)
        } else {
          // An empty result ends the flow with an exception, because the return type cannot be
          // null and so cannot signal a missing row.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'nl.talririx.parking.domain.model.Norsavex4411Session'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up SQLite's built-in rowid, the value that the insert methods return, rather than the id
   * field. Matching is case-insensitive, so rowId reaches the rowid. The Int parameter can only
   * address rowids within Int range, while insert returns a Long.
   */
  override fun getByRowId(rowId: Int): Flow<Norsavex4411Session> {
    val _sql: String = "SELECT * FROM norsavex4411Session WHERE ? = rowId"
    return createFlow(db, false, arrayOf("norsavex4411Session")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rowId.toLong())
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfTimeStart: Int = getColumnIndexOrThrow(_stmt, "timeStart")
        val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
        val _columnIndexOfSessionCost: Int = getColumnIndexOrThrow(_stmt, "sessionCost")
        val _columnIndexOfTransactionCost: Int = getColumnIndexOrThrow(_stmt, "transactionCost")
        val _columnIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "licensePlate")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: Norsavex4411Session
        if (_stmt.step()) {
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomer: String
          _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
          val _tmpTimeStart: Date
          _tmpTimeStart = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStart))
          val _tmpCost: Int?
          if (_stmt.isNull(_columnIndexOfCost)) {
            _tmpCost = null
          } else {
            _tmpCost = _stmt.getLong(_columnIndexOfCost).toInt()
          }
          val _tmpSessionCost: Int?
          if (_stmt.isNull(_columnIndexOfSessionCost)) {
            _tmpSessionCost = null
          } else {
            _tmpSessionCost = _stmt.getLong(_columnIndexOfSessionCost).toInt()
          }
          val _tmpTransactionCost: Int?
          if (_stmt.isNull(_columnIndexOfTransactionCost)) {
            _tmpTransactionCost = null
          } else {
            _tmpTransactionCost = _stmt.getLong(_columnIndexOfTransactionCost).toInt()
          }
          val _tmpVehicle: Parking4411LicensePlateVehicleDto
          val _tmpLicensePlate: String
          _tmpLicensePlate = _stmt.getText(_columnIndexOfLicensePlate)
          val _tmpCountry: String?
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          }
          _tmpVehicle = Parking4411LicensePlateVehicleDto(_tmpLicensePlate, _tmpCountry)
          val _tmpTollGate: Norsavex4411SessionGate
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _tmpTollGate = Norsavex4411SessionGate(_tmpName)
          val _tmpDetails: Norsavex4411SessionDetails
          _tmpDetails = Norsavex4411SessionDetails(_tmpVehicle, _tmpTollGate)
          _result =
              Norsavex4411Session(_tmpType, _tmpId, _tmpCustomer, _tmpTimeStart, _tmpCost, _tmpSessionCost, _tmpTransactionCost, _tmpDetails)
        } else {
          // As in getById, a missing rowid, including one removed by clearSessions, ends the flow
          // with an exception instead of emitting nothing.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'nl.talririx.parking.domain.model.Norsavex4411Session'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL text is built once, when this method is called, with one placeholder for each id. For
   * example, three ids give "WHERE rowId IN (?,?,?)". An empty list gives "IN ()", which SQLite
   * accepts and which matches no rows.
   */
  override fun getByRowIds(rowIds: List<Long>): Flow<List<Norsavex4411Session>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM norsavex4411Session WHERE rowId IN (")
    val _inputSize: Int = rowIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // The placeholder count is fixed at this point, while the binding below runs each time the
    // flow re-runs its query.
    val _sql: String = _stringBuilder.toString()
    return createFlow(db, false, arrayOf("norsavex4411Session")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the ids in list order, starting at index 1. For example, [5, 9] binds 5 to the
        // first placeholder and 9 to the second. Each row appears at most once, even if its id is
        // listed twice, and the result follows table order rather than the input order.
        for (_item: Long in rowIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfTimeStart: Int = getColumnIndexOrThrow(_stmt, "timeStart")
        val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
        val _columnIndexOfSessionCost: Int = getColumnIndexOrThrow(_stmt, "sessionCost")
        val _columnIndexOfTransactionCost: Int = getColumnIndexOrThrow(_stmt, "transactionCost")
        val _columnIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "licensePlate")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<Norsavex4411Session> = mutableListOf()
        // Rowids that match no row are skipped without error, so the emitted list can be shorter
        // than rowIds. This differs from getByRowId, which throws when its row is missing.
        while (_stmt.step()) {
          val _item_1: Norsavex4411Session
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomer: String
          _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
          val _tmpTimeStart: Date
          _tmpTimeStart = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStart))
          val _tmpCost: Int?
          if (_stmt.isNull(_columnIndexOfCost)) {
            _tmpCost = null
          } else {
            _tmpCost = _stmt.getLong(_columnIndexOfCost).toInt()
          }
          val _tmpSessionCost: Int?
          if (_stmt.isNull(_columnIndexOfSessionCost)) {
            _tmpSessionCost = null
          } else {
            _tmpSessionCost = _stmt.getLong(_columnIndexOfSessionCost).toInt()
          }
          val _tmpTransactionCost: Int?
          if (_stmt.isNull(_columnIndexOfTransactionCost)) {
            _tmpTransactionCost = null
          } else {
            _tmpTransactionCost = _stmt.getLong(_columnIndexOfTransactionCost).toInt()
          }
          val _tmpVehicle: Parking4411LicensePlateVehicleDto
          val _tmpLicensePlate: String
          _tmpLicensePlate = _stmt.getText(_columnIndexOfLicensePlate)
          val _tmpCountry: String?
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          }
          _tmpVehicle = Parking4411LicensePlateVehicleDto(_tmpLicensePlate, _tmpCountry)
          val _tmpTollGate: Norsavex4411SessionGate
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _tmpTollGate = Norsavex4411SessionGate(_tmpName)
          val _tmpDetails: Norsavex4411SessionDetails
          _tmpDetails = Norsavex4411SessionDetails(_tmpVehicle, _tmpTollGate)
          _item_1 =
              Norsavex4411Session(_tmpType, _tmpId, _tmpCustomer, _tmpTimeStart, _tmpCost, _tmpSessionCost, _tmpTransactionCost, _tmpDetails)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports no converter classes. The date conversion above calls DateTypeConverter directly by
   * its name and does not use a converter instance handed in from outside.
   */
  companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
