/*
 * Stores, reads and deletes customer records of type Parking4411CustomerDto in one SQLite table
 * through a Room database. Writes go through two prepared adapters built once in the constructor:
 * an upsert-style insert that binds all 18 columns, and a delete matched by id. Reads map each
 * result row back into a Parking4411CustomerDto, column by column. The getAll, getById and
 * getByType methods return Flows that re-run their query whenever the table changes. The other
 * reads and all deletes run synchronously on the caller's thread, and the two insert methods
 * suspend.
 */
package nl.talririx.parking.data.database.customer.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import nl.talririx.parking.domain.model.Parking4411CustomerDto

/**
 * Every method works through the one RoomDatabase passed in here. The two adapter fields are
 * reused across calls, so no method builds its own insert or delete statement for an entity.
 */
public class CustomerDao_Impl(
  private val __db: RoomDatabase,
) : CustomerDao {
  /**
   * Builds and binds the INSERT OR REPLACE statement used by both insert and insertAll; it is
   * assigned in init before any method can run.
   */
  private val insertAdapter: EntityInsertAdapter<Parking4411CustomerDto>

  /**
   * Builds and binds the delete-by-id statement used only by delete.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<Parking4411CustomerDto>
  init {
    // The placeholder positions in the query and the bind indices below must stay in step. Adding,
    // removing or reordering a column needs both the column list and every bindX index changed
    // together.
    insertAdapter = object : EntityInsertAdapter<Parking4411CustomerDto>() {
      // OR REPLACE makes SQLite delete any existing row that would break a uniqueness constraint
      // before inserting. Re-inserting a customer with an existing key therefore overwrites it
      // instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Parking4411CustomerDto` (`id`,`number`,`type`,`firstName`,`lastName`,`company`,`street`,`postal`,`city`,`country`,`email`,`billingStreet`,`billingPostal`,`billingCity`,`billingCountry`,`billingFax`,`allowedToStartSession`,`paymentMethod`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills the 18 placeholders from the entity in column-list order. For example, firstName
      // goes to position 4 and paymentMethod to position 18.
      protected override fun bind(statement: SQLiteStatement, entity: Parking4411CustomerDto) {
        // id, number and type are non-null in the entity, so they are bound directly with no null
        // branch.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.number)
        statement.bindText(3, entity.type)
        // Each nullable String field follows the same pattern: a null becomes SQL NULL through
        // bindNull, otherwise the text is bound. Reads reverse this with an isNull check.
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLastName)
        }
        val _tmpCompany: String? = entity.company
        if (_tmpCompany == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCompany)
        }
        val _tmpStreet: String? = entity.street
        if (_tmpStreet == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpStreet)
        }
        val _tmpPostal: String? = entity.postal
        if (_tmpPostal == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPostal)
        }
        val _tmpCity: String? = entity.city
        if (_tmpCity == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCity)
        }
        val _tmpCountry: String? = entity.country
        if (_tmpCountry == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCountry)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpEmail)
        }
        val _tmpBillingStreet: String? = entity.billingStreet
        if (_tmpBillingStreet == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpBillingStreet)
        }
        val _tmpBillingPostal: String? = entity.billingPostal
        if (_tmpBillingPostal == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpBillingPostal)
        }
        val _tmpBillingCity: String? = entity.billingCity
        if (_tmpBillingCity == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpBillingCity)
        }
        val _tmpBillingCountry: String? = entity.billingCountry
        if (_tmpBillingCountry == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpBillingCountry)
        }
        val _tmpBillingFax: String? = entity.billingFax
        if (_tmpBillingFax == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpBillingFax)
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0. The readers decode any non-zero value back to true.
        val _tmp: Int = if (entity.allowedToStartSession) 1 else 0
        statement.bindLong(17, _tmp.toLong())
        // Position 18 is the last placeholder; a 19th column would need one more "?" in the query
        // as well.
        val _tmpPaymentMethod: String? = entity.paymentMethod
        if (_tmpPaymentMethod == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpPaymentMethod)
        }
      }
    }
    // Deletes match on id alone, so every other field of the entity passed to delete is ignored.
    deleteAdapter = object : EntityDeleteOrUpdateAdapter<Parking4411CustomerDto>() {
      protected override fun createQuery(): String = "DELETE FROM `Parking4411CustomerDto` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Parking4411CustomerDto) {
        // Only the id is bound. For example, an entity with id 7 removes the row with id 7 even if
        // its name or address differs from what is stored.
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * Suspends while the write runs: false marks the work as not read-only, and true runs it inside
   * a transaction. The returned Long is the SQLite row id of the inserted row. Passing it to
   * getByRowId reads that same row back.
   */
  public override suspend fun insert(dto: Parking4411CustomerDto): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = insertAdapter.insertAndReturnId(_connection, dto)
    _result
  }

  /**
   * Inserts the whole list within the one transaction opened here. The returned ids are in the
   * same order as the input list, so ids[i] belongs to list[i]. An empty list inserts nothing and
   * yields an empty id list.
   */
  public override suspend fun insertAll(list: List<Parking4411CustomerDto>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = insertAdapter.insertAndReturnIdsList(_connection, list)
    _result
  }

  /**
   * Runs on the calling thread and blocks it until the delete finishes. Deleting a customer whose
   * id is not stored changes nothing and raises no error.
   */
  public override fun delete(customer: Parking4411CustomerDto): Unit = performBlocking(__db, false, true) { _connection ->
    deleteAdapter.handle(_connection, customer)
  }

  /**
   * Removes every customer row in one statement, blocking the caller. Any Flow returned by getAll
   * then re-emits an empty list.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM parking4411customerdto"
    // use closes the prepared statement even if step throws. A single step is enough to execute a
    // DELETE.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Returns a Flow rather than a one-time list. Each collection runs the query, and every later
   * write to the observed table triggers a fresh run and a new emitted list.
   */
  public override fun getAll(): Flow<List<Parking4411CustomerDto>> {
    // There is no ORDER BY, so the list order is whatever SQLite returns and callers must not rely
    // on it.
    val _sql: String = "SELECT * FROM parking4411customerdto"
    // The array names the tables whose changes re-trigger the query. The false argument means the
    // read is not wrapped in a write transaction.
    return createFlow(__db, false, arrayOf("parking4411customerdto")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfPostal: Int = getColumnIndexOrThrow(_stmt, "postal")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfBillingStreet: Int = getColumnIndexOrThrow(_stmt, "billingStreet")
        val _columnIndexOfBillingPostal: Int = getColumnIndexOrThrow(_stmt, "billingPostal")
        val _columnIndexOfBillingCity: Int = getColumnIndexOrThrow(_stmt, "billingCity")
        val _columnIndexOfBillingCountry: Int = getColumnIndexOrThrow(_stmt, "billingCountry")
        val _columnIndexOfBillingFax: Int = getColumnIndexOrThrow(_stmt, "billingFax")
        val _columnIndexOfAllowedToStartSession: Int = getColumnIndexOrThrow(_stmt, "allowedToStartSession")
        val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
        // The list starts empty, so an empty table emits an empty list rather than throwing,
        // unlike the single-row readers.
        val _result: MutableList<Parking4411CustomerDto> = mutableListOf()
        // step advances to the next row and returns false after the last one, so the loop runs
        // once per stored customer.
        while (_stmt.step()) {
          val _item: Parking4411CustomerDto
          val _tmpId: Long
          // id, number and type are read without null checks, matching the way bind always writes
          // them as values.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          // For each nullable column, isNull is checked before getText so that SQL NULL becomes a
          // Kotlin null. Without the check, getText would be called on a NULL column.
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpCompany: String?
          if (_stmt.isNull(_columnIndexOfCompany)) {
            _tmpCompany = null
          } else {
            _tmpCompany = _stmt.getText(_columnIndexOfCompany)
          }
          val _tmpStreet: String?
          if (_stmt.isNull(_columnIndexOfStreet)) {
            _tmpStreet = null
          } else {
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          }
          val _tmpPostal: String?
          if (_stmt.isNull(_columnIndexOfPostal)) {
            _tmpPostal = null
          } else {
            _tmpPostal = _stmt.getText(_columnIndexOfPostal)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpCountry: String?
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpBillingStreet: String?
          if (_stmt.isNull(_columnIndexOfBillingStreet)) {
            _tmpBillingStreet = null
          } else {
            _tmpBillingStreet = _stmt.getText(_columnIndexOfBillingStreet)
          }
          val _tmpBillingPostal: String?
          if (_stmt.isNull(_columnIndexOfBillingPostal)) {
            _tmpBillingPostal = null
          } else {
            _tmpBillingPostal = _stmt.getText(_columnIndexOfBillingPostal)
          }
          val _tmpBillingCity: String?
          if (_stmt.isNull(_columnIndexOfBillingCity)) {
            _tmpBillingCity = null
          } else {
            _tmpBillingCity = _stmt.getText(_columnIndexOfBillingCity)
          }
          val _tmpBillingCountry: String?
          if (_stmt.isNull(_columnIndexOfBillingCountry)) {
            _tmpBillingCountry = null
          } else {
            _tmpBillingCountry = _stmt.getText(_columnIndexOfBillingCountry)
          }
          val _tmpBillingFax: String?
          if (_stmt.isNull(_columnIndexOfBillingFax)) {
            _tmpBillingFax = null
          } else {
            _tmpBillingFax = _stmt.getText(_columnIndexOfBillingFax)
          }
          val _tmpAllowedToStartSession: Boolean
          val _tmp: Int
          // The integer flag is decoded by comparison with zero: a stored 1 gives true and a
          // stored 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfAllowedToStartSession).toInt()
          _tmpAllowedToStartSession = _tmp != 0
          val _tmpPaymentMethod: String?
          if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null
          } else {
            _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
          }
          // The constructor arguments are positional and follow the DTO's parameter order.
          // Swapping two String columns here would silently put values into the wrong fields.
          _item = Parking4411CustomerDto(_tmpId,_tmpNumber,_tmpType,_tmpFirstName,_tmpLastName,_tmpCompany,_tmpStreet,_tmpPostal,_tmpCity,_tmpCountry,_tmpEmail,_tmpBillingStreet,_tmpBillingPostal,_tmpBillingCity,_tmpBillingCountry,_tmpBillingFax,_tmpAllowedToStartSession,_tmpPaymentMethod)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Emits the single customer with the given id and re-emits after each table change. Because the
   * result type is non-null, a missing row ends the Flow with an exception instead of emitting
   * null.
   */
  public override fun getById(id: Long): Flow<Parking4411CustomerDto> {
    // "? = id" is the same comparison as "id = ?". The one placeholder receives the id argument.
    val _sql: String = "SELECT * FROM parking4411CustomerDto WHERE ? = id"
    // The table is named here in mixed case; the query itself is case-insensitive on the table
    // name, as in deleteAll.
    return createFlow(__db, false, arrayOf("parking4411CustomerDto")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // _argIndex starts at 1 because SQLite placeholder positions are 1-based.
        _stmt.bindLong(_argIndex, id)
        // Column lookup and row mapping follow the same pattern as getAll, but only for at most
        // one row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfPostal: Int = getColumnIndexOrThrow(_stmt, "postal")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfBillingStreet: Int = getColumnIndexOrThrow(_stmt, "billingStreet")
        val _columnIndexOfBillingPostal: Int = getColumnIndexOrThrow(_stmt, "billingPostal")
        val _columnIndexOfBillingCity: Int = getColumnIndexOrThrow(_stmt, "billingCity")
        val _columnIndexOfBillingCountry: Int = getColumnIndexOrThrow(_stmt, "billingCountry")
        val _columnIndexOfBillingFax: Int = getColumnIndexOrThrow(_stmt, "billingFax")
        val _columnIndexOfAllowedToStartSession: Int = getColumnIndexOrThrow(_stmt, "allowedToStartSession")
        val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
        val _result: Parking4411CustomerDto
        // Only the first matching row is read; the statement is closed by use without stepping
        // further.
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpCompany: String?
          if (_stmt.isNull(_columnIndexOfCompany)) {
            _tmpCompany = null
          } else {
            _tmpCompany = _stmt.getText(_columnIndexOfCompany)
          }
          val _tmpStreet: String?
          if (_stmt.isNull(_columnIndexOfStreet)) {
            _tmpStreet = null
          } else {
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          }
          val _tmpPostal: String?
          if (_stmt.isNull(_columnIndexOfPostal)) {
            _tmpPostal = null
          } else {
            _tmpPostal = _stmt.getText(_columnIndexOfPostal)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpCountry: String?
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpBillingStreet: String?
          if (_stmt.isNull(_columnIndexOfBillingStreet)) {
            _tmpBillingStreet = null
          } else {
            _tmpBillingStreet = _stmt.getText(_columnIndexOfBillingStreet)
          }
          val _tmpBillingPostal: String?
          if (_stmt.isNull(_columnIndexOfBillingPostal)) {
            _tmpBillingPostal = null
          } else {
            _tmpBillingPostal = _stmt.getText(_columnIndexOfBillingPostal)
          }
          val _tmpBillingCity: String?
          if (_stmt.isNull(_columnIndexOfBillingCity)) {
            _tmpBillingCity = null
          } else {
            _tmpBillingCity = _stmt.getText(_columnIndexOfBillingCity)
          }
          val _tmpBillingCountry: String?
          if (_stmt.isNull(_columnIndexOfBillingCountry)) {
            _tmpBillingCountry = null
          } else {
            _tmpBillingCountry = _stmt.getText(_columnIndexOfBillingCountry)
          }
          val _tmpBillingFax: String?
          if (_stmt.isNull(_columnIndexOfBillingFax)) {
            _tmpBillingFax = null
          } else {
            _tmpBillingFax = _stmt.getText(_columnIndexOfBillingFax)
          }
          val _tmpAllowedToStartSession: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAllowedToStartSession).toInt()
          _tmpAllowedToStartSession = _tmp != 0
          val _tmpPaymentMethod: String?
          if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null
          } else {
            _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
          }
          _result = Parking4411CustomerDto(_tmpId,_tmpNumber,_tmpType,_tmpFirstName,_tmpLastName,_tmpCompany,_tmpStreet,_tmpPostal,_tmpCity,_tmpCountry,_tmpEmail,_tmpBillingStreet,_tmpBillingPostal,_tmpBillingCity,_tmpBillingCountry,_tmpBillingFax,_tmpAllowedToStartSession,_tmpPaymentMethod)
        } else {
          // This is reached when no row has the id. Inside the Flow, the exception reaches the
          // collector. For example, collecting getById(5) after deleteAll fails on the next re-run
          // of the query.
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'nl.talririx.parking.domain.model.Parking4411CustomerDto'.")
        }
        _result
      }
    }
  }

  /**
   * Reads one customer by SQLite row id, blocking the caller, and returns a plain value rather
   * than a Flow, so later changes are not observed. It throws IllegalStateException when no row
   * has that row id.
   */
  public override fun getByRowId(id: Long): Parking4411CustomerDto {
    // rowId is SQLite's built-in row identifier, the same value that insert and insertAll return.
    // A customer can therefore be fetched right after it is inserted.
    val _sql: String = "SELECT * FROM parking4411customerdto WHERE ? = rowId"
    // The true argument marks this as a read-only operation, and false means no transaction is
    // opened, matching a single SELECT.
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The row id goes into placeholder 1, the only one in the query.
        _stmt.bindLong(_argIndex, id)
        // Column lookups and mapping match getById, so changes to the entity's columns must be
        // mirrored in every reader of this class.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfPostal: Int = getColumnIndexOrThrow(_stmt, "postal")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfBillingStreet: Int = getColumnIndexOrThrow(_stmt, "billingStreet")
        val _columnIndexOfBillingPostal: Int = getColumnIndexOrThrow(_stmt, "billingPostal")
        val _columnIndexOfBillingCity: Int = getColumnIndexOrThrow(_stmt, "billingCity")
        val _columnIndexOfBillingCountry: Int = getColumnIndexOrThrow(_stmt, "billingCountry")
        val _columnIndexOfBillingFax: Int = getColumnIndexOrThrow(_stmt, "billingFax")
        val _columnIndexOfAllowedToStartSession: Int = getColumnIndexOrThrow(_stmt, "allowedToStartSession")
        val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
        val _result: Parking4411CustomerDto
        // At most one row can match a row id, so the first step is the only one needed.
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpCompany: String?
          if (_stmt.isNull(_columnIndexOfCompany)) {
            _tmpCompany = null
          } else {
            _tmpCompany = _stmt.getText(_columnIndexOfCompany)
          }
          val _tmpStreet: String?
          if (_stmt.isNull(_columnIndexOfStreet)) {
            _tmpStreet = null
          } else {
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          }
          val _tmpPostal: String?
          if (_stmt.isNull(_columnIndexOfPostal)) {
            _tmpPostal = null
          } else {
            _tmpPostal = _stmt.getText(_columnIndexOfPostal)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpCountry: String?
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpBillingStreet: String?
          if (_stmt.isNull(_columnIndexOfBillingStreet)) {
            _tmpBillingStreet = null
          } else {
            _tmpBillingStreet = _stmt.getText(_columnIndexOfBillingStreet)
          }
          val _tmpBillingPostal: String?
          if (_stmt.isNull(_columnIndexOfBillingPostal)) {
            _tmpBillingPostal = null
          } else {
            _tmpBillingPostal = _stmt.getText(_columnIndexOfBillingPostal)
          }
          val _tmpBillingCity: String?
          if (_stmt.isNull(_columnIndexOfBillingCity)) {
            _tmpBillingCity = null
          } else {
            _tmpBillingCity = _stmt.getText(_columnIndexOfBillingCity)
          }
          val _tmpBillingCountry: String?
          if (_stmt.isNull(_columnIndexOfBillingCountry)) {
            _tmpBillingCountry = null
          } else {
            _tmpBillingCountry = _stmt.getText(_columnIndexOfBillingCountry)
          }
          val _tmpBillingFax: String?
          if (_stmt.isNull(_columnIndexOfBillingFax)) {
            _tmpBillingFax = null
          } else {
            _tmpBillingFax = _stmt.getText(_columnIndexOfBillingFax)
          }
          val _tmpAllowedToStartSession: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAllowedToStartSession).toInt()
          _tmpAllowedToStartSession = _tmp != 0
          val _tmpPaymentMethod: String?
          if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null
          } else {
            _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
          }
          _result = Parking4411CustomerDto(_tmpId,_tmpNumber,_tmpType,_tmpFirstName,_tmpLastName,_tmpCompany,_tmpStreet,_tmpPostal,_tmpCity,_tmpCountry,_tmpEmail,_tmpBillingStreet,_tmpBillingPostal,_tmpBillingCity,_tmpBillingCountry,_tmpBillingFax,_tmpAllowedToStartSession,_tmpPaymentMethod)
        } else {
          // Thrown when the row id does not exist, for example one taken from an insert whose row
          // was later removed by deleteAll or deleteIrrelevantCustomers.
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'nl.talririx.parking.domain.model.Parking4411CustomerDto'.")
        }
        _result
      }
    }
  }

  /**
   * Emits one customer whose type column equals the argument, re-running on table changes. If
   * several customers share the type, only the first row SQLite returns is emitted. With no ORDER
   * BY, which row that is is not fixed.
   */
  public override fun getByType(type: String): Flow<Parking4411CustomerDto> {
    // The match is an exact equality on type, with no pattern matching.
    val _sql: String = "SELECT * FROM parking4411customerdto WHERE type = ?"
    return createFlow(__db, false, arrayOf("parking4411customerdto")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // type is bound as text at position 1, the only placeholder.
        _stmt.bindText(_argIndex, type)
        // The mapping below follows the same column order as getAll and getById.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfPostal: Int = getColumnIndexOrThrow(_stmt, "postal")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfBillingStreet: Int = getColumnIndexOrThrow(_stmt, "billingStreet")
        val _columnIndexOfBillingPostal: Int = getColumnIndexOrThrow(_stmt, "billingPostal")
        val _columnIndexOfBillingCity: Int = getColumnIndexOrThrow(_stmt, "billingCity")
        val _columnIndexOfBillingCountry: Int = getColumnIndexOrThrow(_stmt, "billingCountry")
        val _columnIndexOfBillingFax: Int = getColumnIndexOrThrow(_stmt, "billingFax")
        val _columnIndexOfAllowedToStartSession: Int = getColumnIndexOrThrow(_stmt, "allowedToStartSession")
        val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
        val _result: Parking4411CustomerDto
        // Only the first matching row is mapped; any further matches are never stepped to.
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpCompany: String?
          if (_stmt.isNull(_columnIndexOfCompany)) {
            _tmpCompany = null
          } else {
            _tmpCompany = _stmt.getText(_columnIndexOfCompany)
          }
          val _tmpStreet: String?
          if (_stmt.isNull(_columnIndexOfStreet)) {
            _tmpStreet = null
          } else {
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          }
          val _tmpPostal: String?
          if (_stmt.isNull(_columnIndexOfPostal)) {
            _tmpPostal = null
          } else {
            _tmpPostal = _stmt.getText(_columnIndexOfPostal)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpCountry: String?
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpBillingStreet: String?
          if (_stmt.isNull(_columnIndexOfBillingStreet)) {
            _tmpBillingStreet = null
          } else {
            _tmpBillingStreet = _stmt.getText(_columnIndexOfBillingStreet)
          }
          val _tmpBillingPostal: String?
          if (_stmt.isNull(_columnIndexOfBillingPostal)) {
            _tmpBillingPostal = null
          } else {
            _tmpBillingPostal = _stmt.getText(_columnIndexOfBillingPostal)
          }
          val _tmpBillingCity: String?
          if (_stmt.isNull(_columnIndexOfBillingCity)) {
            _tmpBillingCity = null
          } else {
            _tmpBillingCity = _stmt.getText(_columnIndexOfBillingCity)
          }
          val _tmpBillingCountry: String?
          if (_stmt.isNull(_columnIndexOfBillingCountry)) {
            _tmpBillingCountry = null
          } else {
            _tmpBillingCountry = _stmt.getText(_columnIndexOfBillingCountry)
          }
          val _tmpBillingFax: String?
          if (_stmt.isNull(_columnIndexOfBillingFax)) {
            _tmpBillingFax = null
          } else {
            _tmpBillingFax = _stmt.getText(_columnIndexOfBillingFax)
          }
          val _tmpAllowedToStartSession: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAllowedToStartSession).toInt()
          _tmpAllowedToStartSession = _tmp != 0
          val _tmpPaymentMethod: String?
          if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null
          } else {
            _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
          }
          _result = Parking4411CustomerDto(_tmpId,_tmpNumber,_tmpType,_tmpFirstName,_tmpLastName,_tmpCompany,_tmpStreet,_tmpPostal,_tmpCity,_tmpCountry,_tmpEmail,_tmpBillingStreet,_tmpBillingPostal,_tmpBillingCity,_tmpBillingCountry,_tmpBillingFax,_tmpAllowedToStartSession,_tmpPaymentMethod)
        } else {
          // A type with no stored customer ends the Flow with this exception rather than emitting
          // null. Collectors must handle the exception if that type can be absent.
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'nl.talririx.parking.domain.model.Parking4411CustomerDto'.")
        }
        _result
      }
    }
  }

  // Removes every stored customer except the one with the given id.
  public override fun deleteIrrelevantCustomers(id: Long): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM parking4411customerdto WHERE id != ?"
    // Runs as a single DELETE statement inside the blocking, non-read-only call opened above.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // For example, with stored ids 3, 5 and 8, passing 5 removes 3 and 8. Passing an id that is
      // not stored, such as 9, removes all three rows.
      _stmt.bindLong(_argIndex, id)
      // One step executes the whole delete. Afterwards the table holds at most one customer, and
      // the Flows above re-run.
      _stmt.step()
    }
  }

  /**
   * Exposes, through getRequiredConverters, the list of type converter classes this class depends
   * on.
   */
  public companion object {
    /**
     * Returns an empty list because every column maps directly to a Long, String or Boolean, so no
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<*>>()
  }
}
