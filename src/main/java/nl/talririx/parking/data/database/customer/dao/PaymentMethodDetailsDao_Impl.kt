/*
 * Stores and reads customer payment-method details in the Parking4411CustomerPaymentMethodDetails
 * table through Room. An insert adapter is built once in init, and insert reuses it to bind an
 * entity's five fields into an INSERT OR REPLACE statement. getByCustomerId returns a Flow that
 * reruns its SELECT whenever Room reports a write to that table. deleteAll empties the table, and
 * all three methods get their connections from the shared __db.
 */
package nl.talririx.parking.data.database.customer.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import nl.talririx.parking.domain.model.Parking4411CustomerPaymentMethodDetails

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PaymentMethodDetailsDao_Impl(
  __db: RoomDatabase,
) : PaymentMethodDetailsDao {
  private val __db: RoomDatabase

  /**
   * The five placeholders are bound by position, so the column order in createQuery and the bind
   * order below must stay in step.
   */
  private val __insertAdapterOfParking4411CustomerPaymentMethodDetails: EntityInsertAdapter<Parking4411CustomerPaymentMethodDetails>
  init {
    this.__db = __db
    this.__insertAdapterOfParking4411CustomerPaymentMethodDetails = object : EntityInsertAdapter<Parking4411CustomerPaymentMethodDetails>() {
      // OR REPLACE makes a row that conflicts on a unique or primary key replace the old one
      // instead of failing, so inserting again for the same key acts as an update.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Parking4411CustomerPaymentMethodDetails` (`customerId`,`iban`,`card_name`,`card_number`,`card_expiry`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, `entity`: Parking4411CustomerPaymentMethodDetails) {
        statement.bindLong(1, entity.customerId)
        // Each nullable String is bound as SQL NULL when null and as text otherwise; for example,
        // a card-only record with a null iban stores NULL in column 2.
        val _tmpIban: String? = entity.iban
        if (_tmpIban == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpIban)
        }
        val _tmpCard_name: String? = entity.card_name
        if (_tmpCard_name == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCard_name)
        }
        val _tmpCard_number: String? = entity.card_number
        if (_tmpCard_number == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCard_number)
        }
        val _tmpCard_expiry: String? = entity.card_expiry
        if (_tmpCard_expiry == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCard_expiry)
        }
      }
    }
  }

  /**
   * Runs as a suspending write inside a transaction (read-only false, transaction true), so it
   * must be called from a coroutine.
   */
  public override suspend fun insert(details: Parking4411CustomerPaymentMethodDetails): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfParking4411CustomerPaymentMethodDetails.insert(_connection, details)
  }

  public override fun getByCustomerId(customerId: Long): Flow<Parking4411CustomerPaymentMethodDetails?> {
    val _sql: String = "SELECT * FROM parking4411customerpaymentmethoddetails WHERE ? = customerId"
    // Room watches the listed table name, so any write to it, including insert and deleteAll here,
    // makes the query run again and emit a fresh value.
    return createFlow(__db, false, arrayOf("parking4411customerpaymentmethoddetails")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, customerId)
        // Positions are looked up by name in the SELECT * result, so the table's column order
        // doesn't matter; a missing column throws.
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfIban: Int = getColumnIndexOrThrow(_stmt, "iban")
        val _columnIndexOfCardName: Int = getColumnIndexOrThrow(_stmt, "card_name")
        val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt, "card_number")
        val _columnIndexOfCardExpiry: Int = getColumnIndexOrThrow(_stmt, "card_expiry")
        val _result: Parking4411CustomerPaymentMethodDetails?
        if (_stmt.step()) {
          val _tmpCustomerId: Long
          _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId)
          val _tmpIban: String?
          if (_stmt.isNull(_columnIndexOfIban)) {
            _tmpIban = null
          } else {
            _tmpIban = _stmt.getText(_columnIndexOfIban)
          }
          val _tmpCard_name: String?
          if (_stmt.isNull(_columnIndexOfCardName)) {
            _tmpCard_name = null
          } else {
            _tmpCard_name = _stmt.getText(_columnIndexOfCardName)
          }
          val _tmpCard_number: String?
          if (_stmt.isNull(_columnIndexOfCardNumber)) {
            _tmpCard_number = null
          } else {
            _tmpCard_number = _stmt.getText(_columnIndexOfCardNumber)
          }
          val _tmpCard_expiry: String?
          if (_stmt.isNull(_columnIndexOfCardExpiry)) {
            _tmpCard_expiry = null
          } else {
            _tmpCard_expiry = _stmt.getText(_columnIndexOfCardExpiry)
          }
          // Arguments follow the order customerId, iban, card_name, card_number, card_expiry,
          // which is the same order insert binds them.
          _result = Parking4411CustomerPaymentMethodDetails(_tmpCustomerId,_tmpIban,_tmpCard_name,_tmpCard_number,_tmpCard_expiry)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll() {
    // Blocks the calling thread until the DELETE has run as a transactional write; observers of
    // getByCustomerId then receive null.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM parking4411customerpaymentmethoddetails")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because the entity's columns map only to a Long and Strings, which need no
     * type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
