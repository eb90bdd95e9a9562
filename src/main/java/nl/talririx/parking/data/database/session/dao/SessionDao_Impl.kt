/*
 * Maps parking sessions and their optional details between Kotlin objects and two SQLite tables
 * through Room. Writes go through one insert adapter that binds each session field to a positional
 * parameter. Each read prepares a SELECT on the session table and steps through it twice. The
 * first pass gathers session ids. The statement is then rewound and the matching details rows are
 * loaded in one IN query. The second pass pairs each session with its details, or with null when
 * there are none. Results come back once on the calling thread, as a Flow that re-runs when either
 * table changes, or page by page through a paging source.
 */
package nl.talririx.parking.data.database.session.dao

import androidx.collection.LongSparseArray
import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import nl.talririx.parking.data.database.converters.DateTypeConverter
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.Parking4411SessionDetails

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SessionDao_Impl(
  __db: RoomDatabase,
) : SessionDao {
  /**
   * Every statement below is prepared on a connection taken from this database. It also supplies
   * the table-change notifications that drive the Flow methods and the paging source.
   */
  private val __db: RoomDatabase =__db

  /**
   * One shared adapter turns a session object into a single row of the session table. Both insert
   * overloads use it, so the SQL text and the bind order here decide how every session is stored.
   */
  private val __insertAdapterOfParking4411Session: EntityInsertAdapter<Parking4411Session> = object
      : EntityInsertAdapter<Parking4411Session>() {
    // OR REPLACE means a new row that breaks a uniqueness constraint, such as an existing key,
    // deletes the old row and is then inserted, instead of aborting. The nine column names must
    // stay in the same order as the indices used in bind below.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Parking4411Session` (`type`,`id`,`customer`,`timeStart`,`timeStop`,`status`,`cost`,`sessionCost`,`transactionCost`) VALUES (?,?,?,?,?,?,?,?,?)"

    // Parameter indices are 1-based and follow the column list of the INSERT. For example, index 4
    // is timeStart and index 9 is transactionCost. Swapping two indices would silently store
    // values in the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: Parking4411Session) {
      statement.bindText(1, entity.type)
      statement.bindLong(2, entity.id.toLong())
      statement.bindText(3, entity.customer)
      // timeStart is bound without a null check because the entity field is non-null.
      // DateTypeConverter turns the Date into the Long form that the read paths turn back with
      // fromTimeStamp.
      statement.bindLong(4, DateTypeConverter.toTimeStamp(entity.timeStart))
      // timeStop, cost, sessionCost and transactionCost are nullable. Each is converted first and
      // then bound either as SQL NULL or as a Long, so reads can tell a missing value apart from
      // zero.
      val _tmpTimeStop: Long? = entity.timeStop?.let { DateTypeConverter.toTimeStamp(it) }
      if (_tmpTimeStop == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpTimeStop)
      }
      // status is stored as plain text. The running-session queries below compare it with the
      // literal 'running', so it must be written in exactly that spelling to be found.
      statement.bindText(6, entity.status)
      // Integer costs are widened to Long because SQLiteStatement binds only 64-bit integers. An
      // Int of 250 becomes the Long 250 with no change in value.
      val _tmpCost: Long? = entity.cost?.toLong()
      if (_tmpCost == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpCost)
      }
      val _tmpSessionCost: Long? = entity.sessionCost?.toLong()
      if (_tmpSessionCost == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpSessionCost)
      }
      val _tmpTransactionCost: Long? = entity.transactionCost?.toLong()
      if (_tmpTransactionCost == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpTransactionCost)
      }
    }
  }

  /**
   * Runs the adapter on a writable connection inside a transaction and returns the rowid SQLite
   * gives the inserted row. After a replace, this is the rowid of the new row.
   */
  public override fun insert(result: Parking4411Session): Long = performBlocking(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfParking4411Session.insertAndReturnId(_connection, result)
    // The value returned here is what getByRowId and getByRowIds take as input to look the row up
    // again.
    _result
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or none is if a step
   * throws. The returned ids match the input list position for position.
   */
  public override fun insert(result: List<Parking4411Session>): List<Long> = performBlocking(__db,
      false, true) { _connection ->
    val _result: List<Long> =
        __insertAdapterOfParking4411Session.insertAndReturnIdsList(_connection, result)
    // An empty input list gives an empty list of ids.
    _result
  }

  /**
   * Runs the delete as a write inside a transaction. Open Flows on the session table are then told
   * to re-run their queries.
   */
  public override fun clearSessions(): Unit = performBlocking(__db, false, true) { _connection ->
    deleteAllSessions(_connection)
  }

  /**
   * Emits every session, newest timeStart first, each joined with its details. Collecting the Flow
   * runs the query once, and it runs again whenever either listed table changes.
   */
  public override fun getAll(): Flow<List<SessionAndDetails>> {
    val _sql: String = "SELECT * FROM parking4411Session ORDER BY timeStart DESC"
    // The false flag runs each query without a transaction. The array lists the tables whose
    // changes re-trigger the block. Room table names are not case-sensitive, so parking4411Session
    // watches the same table the insert adapter writes.
    return createFlow(__db, false, arrayOf("Parking4411SessionDetails", "parking4411Session")) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name in the SELECT * result, so column order in the schema does
        // not matter here. Any missing column throws before a row is read.
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfTimeStart: Int = getColumnIndexOrThrow(_stmt, "timeStart")
        val _columnIndexOfTimeStop: Int = getColumnIndexOrThrow(_stmt, "timeStop")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
        val _columnIndexOfSessionCost: Int = getColumnIndexOrThrow(_stmt, "sessionCost")
        val _columnIndexOfTransactionCost: Int = getColumnIndexOrThrow(_stmt, "transactionCost")
        // Acts as a map from session id to details. It starts with every id mapped to null so that
        // fetchRelationship knows which keys to query and where to store each details row.
        val _collectionDetails: LongSparseArray<Parking4411SessionDetails?> =
            LongSparseArray<Parking4411SessionDetails?>()
        // First pass: this only collects ids. If two rows have the same id, the second put
        // overwrites the first, so each key appears once in the IN list.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          _collectionDetails.put(_key, null)
        }
        // Rewinds the statement so the second loop reads the same rows again from the start.
        // Without this call, step would return false at once and the result would be empty.
        _stmt.reset()
        // Must run after the first pass, when all keys are present, and before the second pass,
        // which reads the filled-in values.
        _connection.fetchRelationship(_collectionDetails)
        val _result: MutableList<SessionAndDetails> = mutableListOf()
        while (_stmt.step()) {
          val _item: SessionAndDetails
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpId: Int
          // The id is read as a Long and narrowed to Int for the entity, while the map key a few
          // lines down stays Long. A stored 42 becomes Int 42 here and Long 42 as the key.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomer: String
          _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
          val _tmpTimeStart: Date
          // timeStart is read without a null check, matching its non-null binding in the insert
          // adapter.
          _tmpTimeStart = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStart))
          val _tmpTimeStop: Date?
          if (_stmt.isNull(_columnIndexOfTimeStop)) {
            _tmpTimeStop = null
          } else {
            _tmpTimeStop = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStop))
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          // Constructor arguments follow the entity's declared order, which is also the insert
          // column order.
          val _tmpSession: Parking4411Session =
              Parking4411Session(_tmpType,_tmpId,_tmpCustomer,_tmpTimeStart,_tmpTimeStop,_tmpStatus,_tmpCost,_tmpSessionCost,_tmpTransactionCost)
          val _tmpDetails: Parking4411SessionDetails?
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          // Sessions with no matching details row still hold the null placed during the first
          // pass. For them the pair is built with null details instead of being dropped.
          _tmpDetails = _collectionDetails.get(_key_1)
          _item = SessionAndDetails(_tmpSession,_tmpDetails)
          _result.add(_item)
        }
        // Returns an empty list when no session rows exist. In that case fetchRelationship returns
        // early and never queries the details table.
        _result
      } finally {
        // The statement is closed even if a column lookup or a conversion throws, so no prepared
        // statement is left open on the connection.
        _stmt.close()
      }
    }
  }

  /**
   * Serves the same newest-first query as getAll, one page at a time. The paging source is
   * invalidated when either named table changes, which makes the pager reload.
   */
  public override fun getAllPaginated(): PagingSource<Int, SessionAndDetails> {
    val _rawQuery: RoomRawQuery = RoomRawQuery("SELECT * FROM parking4411Session ORDER BY timeStart DESC")
    // LimitOffsetPagingSource adds LIMIT and OFFSET to the query for each page and hands the
    // resulting query to convertRows.
    return object : LimitOffsetPagingSource<SessionAndDetails>(_rawQuery, __db,
        "Parking4411SessionDetails", "parking4411Session") {
      // Runs read-only and outside a transaction. Only the rows of the current page are read, so
      // details are fetched just for the ids on that page. itemCount is not used in the body.
      protected override suspend fun convertRows(RoomRawQuery: RoomRawQuery, itemCount: Int) = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(RoomRawQuery.sql)
        // Binds the page's limit and offset values to the placeholders the paging source added.
        // Skipping this call would leave those parameters unbound.
        RoomRawQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
          val _columnIndexOfTimeStart: Int = getColumnIndexOrThrow(_stmt, "timeStart")
          val _columnIndexOfTimeStop: Int = getColumnIndexOrThrow(_stmt, "timeStop")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
          val _columnIndexOfSessionCost: Int = getColumnIndexOrThrow(_stmt, "sessionCost")
          val _columnIndexOfTransactionCost: Int = getColumnIndexOrThrow(_stmt, "transactionCost")
          val _collectionDetails: LongSparseArray<Parking4411SessionDetails?> =
              LongSparseArray<Parking4411SessionDetails?>()
          // Same two-pass scheme as getAll, limited here to one page of rows.
          while (_stmt.step()) {
            val _key: Long = _stmt.getLong(_columnIndexOfId)
            _collectionDetails.put(_key, null)
          }
          _stmt.reset()
          // With a page size of 20, this issues a single details query for at most 20 ids instead
          // of one query per row.
          _connection.fetchRelationship(_collectionDetails)
          val _result: MutableList<SessionAndDetails> = mutableListOf()
          while (_stmt.step()) {
            val _item: SessionAndDetails
            val _tmpType: String
            _tmpType = _stmt.getText(_columnIndexOfType)
            val _tmpId: Int
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpCustomer: String
            _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
            val _tmpTimeStart: Date
            _tmpTimeStart = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStart))
            val _tmpTimeStop: Date?
            if (_stmt.isNull(_columnIndexOfTimeStop)) {
              _tmpTimeStop = null
            } else {
              _tmpTimeStop = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStop))
            }
            val _tmpStatus: String
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
            val _tmpSession: Parking4411Session =
                Parking4411Session(_tmpType,_tmpId,_tmpCustomer,_tmpTimeStart,_tmpTimeStop,_tmpStatus,_tmpCost,_tmpSessionCost,_tmpTransactionCost)
            val _tmpDetails: Parking4411SessionDetails?
            val _key_1: Long
            _key_1 = _stmt.getLong(_columnIndexOfId)
            _tmpDetails = _collectionDetails.get(_key_1)
            _item = SessionAndDetails(_tmpSession,_tmpDetails)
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
   * Emits the session with the given id together with its details. The block re-runs on any change
   * to either table.
   */
  public override fun getById(id: Int): Flow<SessionAndDetails> {
    // Written as "? = id". This is equivalent to "id = ?" and matches every row whose id equals
    // the bound value.
    val _sql: String = "SELECT * FROM parking4411Session WHERE ? = id"
    return createFlow(__db, false, arrayOf("Parking4411SessionDetails", "parking4411Session")) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The one parameter sits at index 1. The Int id is widened to Long for binding.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfTimeStart: Int = getColumnIndexOrThrow(_stmt, "timeStart")
        val _columnIndexOfTimeStop: Int = getColumnIndexOrThrow(_stmt, "timeStop")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
        val _columnIndexOfSessionCost: Int = getColumnIndexOrThrow(_stmt, "sessionCost")
        val _columnIndexOfTransactionCost: Int = getColumnIndexOrThrow(_stmt, "transactionCost")
        val _collectionDetails: LongSparseArray<Parking4411SessionDetails?> =
            LongSparseArray<Parking4411SessionDetails?>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          _collectionDetails.put(_key, null)
        }
        _stmt.reset()
        // If several rows share the id, details are fetched for their keys, but only the first row
        // is turned into a result below.
        _connection.fetchRelationship(_collectionDetails)
        val _result: SessionAndDetails
        // A single step reads only the first matching row, and any further rows are ignored.
        if (_stmt.step()) {
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomer: String
          _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
          val _tmpTimeStart: Date
          _tmpTimeStart = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStart))
          val _tmpTimeStop: Date?
          if (_stmt.isNull(_columnIndexOfTimeStop)) {
            _tmpTimeStop = null
          } else {
            _tmpTimeStop = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStop))
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpSession: Parking4411Session = Parking4411Session(_tmpType,_tmpId,_tmpCustomer,_tmpTimeStart,_tmpTimeStop,_tmpStatus,_tmpCost,_tmpSessionCost,_tmpTransactionCost)
          val _tmpDetails: Parking4411SessionDetails?
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          _tmpDetails = _collectionDetails.get(_key_1)
          _result = SessionAndDetails(_tmpSession,_tmpDetails)
        } else {
          // When no row matches, error throws an IllegalStateException from inside the Flow's
          // query block. The failure reaches the collector instead of an emission.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'nl.talririx.parking.`data`.database.session.dao.SessionAndDetails'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks a session up by SQLite's rowid, the value that insert returns, rather than by the id
   * column. Like getById, it emits the first match and throws when nothing matches.
   */
  public override fun getByRowId(rowId: Int): Flow<SessionAndDetails> {
    val _sql: String = "SELECT * FROM parking4411Session WHERE ? = rowId"
    return createFlow(__db, false, arrayOf("Parking4411SessionDetails", "parking4411Session")) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int rowId is widened to Long, so rowids above Int.MAX_VALUE cannot be passed to this
        // method.
        _stmt.bindLong(_argIndex, rowId.toLong())
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfTimeStart: Int = getColumnIndexOrThrow(_stmt, "timeStart")
        val _columnIndexOfTimeStop: Int = getColumnIndexOrThrow(_stmt, "timeStop")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
        val _columnIndexOfSessionCost: Int = getColumnIndexOrThrow(_stmt, "sessionCost")
        val _columnIndexOfTransactionCost: Int = getColumnIndexOrThrow(_stmt, "transactionCost")
        val _collectionDetails: LongSparseArray<Parking4411SessionDetails?> =
            LongSparseArray<Parking4411SessionDetails?>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          _collectionDetails.put(_key, null)
        }
        _stmt.reset()
        _connection.fetchRelationship(_collectionDetails)
        val _result: SessionAndDetails
        if (_stmt.step()) {
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomer: String
          _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
          val _tmpTimeStart: Date
          _tmpTimeStart = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStart))
          val _tmpTimeStop: Date?
          if (_stmt.isNull(_columnIndexOfTimeStop)) {
            _tmpTimeStop = null
          } else {
            _tmpTimeStop = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStop))
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpSession: Parking4411Session = Parking4411Session(_tmpType,_tmpId,_tmpCustomer,_tmpTimeStart,_tmpTimeStop,_tmpStatus,_tmpCost,_tmpSessionCost,_tmpTransactionCost)
          val _tmpDetails: Parking4411SessionDetails?
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          _tmpDetails = _collectionDetails.get(_key_1)
          _result = SessionAndDetails(_tmpSession,_tmpDetails)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'nl.talririx.parking.`data`.database.session.dao.SessionAndDetails'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every session whose rowid is in the list, for example the ids returned by the list
   * insert. The rows come in the order SQLite returns them, because the query has no ORDER BY.
   */
  public override fun getByRowIds(rowIds: List<Long>): Flow<List<SessionAndDetails>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM parking4411Session WHERE rowId IN (")
    val _inputSize: Int = rowIds.size
    // Adds one ? for each element, so a list of 3 rowids gives "rowId IN (?,?,?)". The SQL is
    // built once, and each time the Flow re-runs it uses the same list.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("Parking4411SessionDetails", "parking4411Session")) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the rowids in list order at indices 1 to N, where N is the number of placeholders
        // added above.
        for (_item: Long in rowIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfTimeStart: Int = getColumnIndexOrThrow(_stmt, "timeStart")
        val _columnIndexOfTimeStop: Int = getColumnIndexOrThrow(_stmt, "timeStop")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
        val _columnIndexOfSessionCost: Int = getColumnIndexOrThrow(_stmt, "sessionCost")
        val _columnIndexOfTransactionCost: Int = getColumnIndexOrThrow(_stmt, "transactionCost")
        val _collectionDetails: LongSparseArray<Parking4411SessionDetails?> =
            LongSparseArray<Parking4411SessionDetails?>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          _collectionDetails.put(_key, null)
        }
        _stmt.reset()
        _connection.fetchRelationship(_collectionDetails)
        val _result: MutableList<SessionAndDetails> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SessionAndDetails
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomer: String
          _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
          val _tmpTimeStart: Date
          _tmpTimeStart = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStart))
          val _tmpTimeStop: Date?
          if (_stmt.isNull(_columnIndexOfTimeStop)) {
            _tmpTimeStop = null
          } else {
            _tmpTimeStop = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStop))
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpSession: Parking4411Session =
              Parking4411Session(_tmpType,_tmpId,_tmpCustomer,_tmpTimeStart,_tmpTimeStop,_tmpStatus,_tmpCost,_tmpSessionCost,_tmpTransactionCost)
          val _tmpDetails: Parking4411SessionDetails?
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          _tmpDetails = _collectionDetails.get(_key_1)
          _item_1 = SessionAndDetails(_tmpSession,_tmpDetails)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the running sessions at once on the calling thread, on a read-only connection without
   * a transaction. It blocks until the query and the details fetch finish.
   */
  public override fun getRunning(): List<SessionAndDetails> {
    // Only rows whose status equals 'running' exactly are returned. SQLite's = on text is
    // case-sensitive by default.
    val _sql: String = "SELECT * FROM parking4411Session WHERE status = 'running'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfTimeStart: Int = getColumnIndexOrThrow(_stmt, "timeStart")
        val _columnIndexOfTimeStop: Int = getColumnIndexOrThrow(_stmt, "timeStop")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
        val _columnIndexOfSessionCost: Int = getColumnIndexOrThrow(_stmt, "sessionCost")
        val _columnIndexOfTransactionCost: Int = getColumnIndexOrThrow(_stmt, "transactionCost")
        val _collectionDetails: LongSparseArray<Parking4411SessionDetails?> =
            LongSparseArray<Parking4411SessionDetails?>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          _collectionDetails.put(_key, null)
        }
        _stmt.reset()
        _connection.fetchRelationship(_collectionDetails)
        val _result: MutableList<SessionAndDetails> = mutableListOf()
        // Second pass as in getAll. The list is empty when no session is running.
        while (_stmt.step()) {
          val _item: SessionAndDetails
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomer: String
          _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
          val _tmpTimeStart: Date
          _tmpTimeStart = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStart))
          val _tmpTimeStop: Date?
          if (_stmt.isNull(_columnIndexOfTimeStop)) {
            _tmpTimeStop = null
          } else {
            _tmpTimeStop = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStop))
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpSession: Parking4411Session =
              Parking4411Session(_tmpType,_tmpId,_tmpCustomer,_tmpTimeStart,_tmpTimeStop,_tmpStatus,_tmpCost,_tmpSessionCost,_tmpTransactionCost)
          val _tmpDetails: Parking4411SessionDetails?
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          _tmpDetails = _collectionDetails.get(_key_1)
          _item = SessionAndDetails(_tmpSession,_tmpDetails)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like getRunning but returns a Flow, which emits a new list each time either table
   * changes.
   */
  public override fun observeRunning(): Flow<List<SessionAndDetails>> {
    val _sql: String = "SELECT * FROM parking4411Session WHERE status = 'running'"
    return createFlow(__db, false, arrayOf("Parking4411SessionDetails", "parking4411Session")) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfTimeStart: Int = getColumnIndexOrThrow(_stmt, "timeStart")
        val _columnIndexOfTimeStop: Int = getColumnIndexOrThrow(_stmt, "timeStop")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
        val _columnIndexOfSessionCost: Int = getColumnIndexOrThrow(_stmt, "sessionCost")
        val _columnIndexOfTransactionCost: Int = getColumnIndexOrThrow(_stmt, "transactionCost")
        val _collectionDetails: LongSparseArray<Parking4411SessionDetails?> =
            LongSparseArray<Parking4411SessionDetails?>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          _collectionDetails.put(_key, null)
        }
        _stmt.reset()
        _connection.fetchRelationship(_collectionDetails)
        val _result: MutableList<SessionAndDetails> = mutableListOf()
        while (_stmt.step()) {
          val _item: SessionAndDetails
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomer: String
          _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
          val _tmpTimeStart: Date
          _tmpTimeStart = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStart))
          val _tmpTimeStop: Date?
          if (_stmt.isNull(_columnIndexOfTimeStop)) {
            _tmpTimeStop = null
          } else {
            _tmpTimeStop = DateTypeConverter.fromTimeStamp(_stmt.getLong(_columnIndexOfTimeStop))
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpSession: Parking4411Session =
              Parking4411Session(_tmpType,_tmpId,_tmpCustomer,_tmpTimeStart,_tmpTimeStop,_tmpStatus,_tmpCost,_tmpSessionCost,_tmpTransactionCost)
          val _tmpDetails: Parking4411SessionDetails?
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          _tmpDetails = _collectionDetails.get(_key_1)
          _item = SessionAndDetails(_tmpSession,_tmpDetails)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Fills the given map (keyed by session id) with the matching details rows.
  private fun SQLiteConnection.fetchRelationship(`_collectionDetails`:
      LongSparseArray<Parking4411SessionDetails?>): Unit {
    // No keys means no sessions were read, so the details query would have an empty IN list and is
    // skipped.
    if (_collectionDetails.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks
    if (_collectionDetails.size() > 999) {
      // Room's helper splits the keys into batches of at most 999 and calls this method on each
      // batch. It then copies the filled values back into the original array.
      recursiveFetchLongSparseArray(_collectionDetails, false) { _tmpMap ->
        this.fetchRelationship(_tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    // Columns are listed in a fixed order, and the loop below reads them by position 0 to 11.
    // Adding or reordering a column here requires changing those indices to match.
    _sb.append("SELECT `sessionId`,`type`,`timeAutoStop`,`licensePlate`,`licensePlateName`,`ticketNumber`,`partner`,`partnerId`,`dayTicket`,`freeSession`,`locationCode`,`rateInfo` FROM `Parking4411SessionDetails` WHERE `sessionId` IN (")
    val _inputSize: Int = _collectionDetails.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    // prepare is called on the receiver connection, the same one the caller is reading sessions
    // from.
    val _stmt: SQLiteStatement = prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the array's own key order, one per placeholder, from index 1 upward.
    for (i in 0.until(_collectionDetails.size())) {
      val _item: Long = _collectionDetails.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // A lookup that does not throw is used here. If sessionId is somehow absent, the method
      // returns and leaves every value null, and the statement is still closed by the finally
      // block.
      val _columnIndexOfSessionId: Int = getColumnIndex(_stmt, "sessionId")
      if (_columnIndexOfSessionId == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfSessionId)
        // Only details whose sessionId was requested are stored. Each matching row overwrites the
        // key's null, and if two details rows share a sessionId, the later row wins.
        if (_collectionDetails.containsKey(_tmpKey)) {
          val _item_1: Parking4411SessionDetails
          val _tmpSessionId: Int
          // Position 0 is sessionId, read a second time as an Int for the details object, while
          // the Long read above serves as the map key.
          _tmpSessionId = _stmt.getLong(0).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(1)
          val _tmpTimeAutoStop: Date?
          val _tmp: Long?
          if (_stmt.isNull(2)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(2)
          }
          // The null check is done on the raw Long, so the converter is called only when a
          // timestamp is stored.
          _tmpTimeAutoStop = _tmp?.let { DateTypeConverter.fromTimeStamp(it) }
          val _tmpLicensePlate: String
          _tmpLicensePlate = _stmt.getText(3)
          val _tmpLicensePlateName: String?
          if (_stmt.isNull(4)) {
            _tmpLicensePlateName = null
          } else {
            _tmpLicensePlateName = _stmt.getText(4)
          }
          val _tmpTicketNumber: String?
          if (_stmt.isNull(5)) {
            _tmpTicketNumber = null
          } else {
            _tmpTicketNumber = _stmt.getText(5)
          }
          val _tmpPartner: String
          _tmpPartner = _stmt.getText(6)
          val _tmpPartnerId: Int
          _tmpPartnerId = _stmt.getLong(7).toInt()
          val _tmpDayTicket: Boolean
          // Booleans are stored as integers, and any non-zero value counts as true. For example, 1
          // gives true and 0 gives false.
          _tmpDayTicket = _stmt.getLong(8).toInt() != 0
          val _tmpFreeSession: Boolean
          _tmpFreeSession = _stmt.getLong(9).toInt() != 0
          val _tmpLocationCode: String
          _tmpLocationCode = _stmt.getText(10)
          val _tmpRateInfo: String?
          if (_stmt.isNull(11)) {
            _tmpRateInfo = null
          } else {
            _tmpRateInfo = _stmt.getText(11)
          }
          _item_1 =
              Parking4411SessionDetails(_tmpSessionId,_tmpType,_tmpTimeAutoStop,_tmpLicensePlate,_tmpLicensePlateName,_tmpTicketNumber,_tmpPartner,_tmpPartnerId,_tmpDayTicket,_tmpFreeSession,_tmpLocationCode,_tmpRateInfo)
          // Replaces the placeholder null with the loaded details under the same key, which the
          // caller's second pass then reads back by session id.
          _collectionDetails.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because DateTypeConverter is called directly as an object, so no
     * converter instances have to be supplied to the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Deletes every row of the session table in one statement. The statement names only the
     * session table, and clearSessions calls this inside its write transaction.
     */
    private fun deleteAllSessions(_connection: SQLiteConnection): Unit {
      val _sql: String = "DELETE FROM parking4411session"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step is enough to execute a DELETE, because it returns no rows to iterate.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
