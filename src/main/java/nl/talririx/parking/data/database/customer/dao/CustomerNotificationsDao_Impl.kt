/*
 * Implements the customer notifications DAO on a Room database. Writes go through the insert and
 * delete adapters built once in init, and each one runs in a suspending read-write transaction via
 * performSuspending. Reads return a Flow that re-queries whenever the notifications table changes.
 * Each row is mapped into a Parking4411CustomerNotifications, with the message and data columns
 * parsed by MapTypeConverter.
 */
package nl.talririx.parking.data.database.customer.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import nl.talririx.parking.data.database.converters.MapTypeConverter
import nl.talririx.parking.domain.model.Parking4411CustomerNotifications

public class CustomerNotificationsDao_Impl(
  __db: RoomDatabase,
) : CustomerNotificationsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfParking4411CustomerNotifications: EntityInsertAdapter<Parking4411CustomerNotifications>

  private val __deleteAdapterOfParking4411CustomerNotifications: EntityDeleteOrUpdateAdapter<Parking4411CustomerNotifications>

  init {
    this.__db = __db
    this.__insertAdapterOfParking4411CustomerNotifications = CustomerNotificationsInsertAdapter()
    this.__deleteAdapterOfParking4411CustomerNotifications = CustomerNotificationsDeleteAdapter()
  }

  /**
   * The false and true arguments ask for a writable connection inside a transaction, so an
   * exception rolls back the write and a list insert commits all rows or none.
   */
  public override suspend fun insert(notifications: Parking4411CustomerNotifications): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfParking4411CustomerNotifications.insert(_connection, notifications)
  }

  public override suspend fun insert(notifications: List<Parking4411CustomerNotifications>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfParking4411CustomerNotifications.insert(_connection, notifications)
  }

  /**
   * Deletion matches on the primary key only; the delete adapter ignores the entity's other
   * fields.
   */
  public override suspend fun delete(notifications: Parking4411CustomerNotifications): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfParking4411CustomerNotifications.handle(_connection, notifications)
  }

  public override suspend fun deleteAll() {
    return performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM parking4411customernotifications"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even when step throws.
        _stmt.close()
      }
    }
  }

  public override fun getByCustomerId(customerId: Long): Flow<List<Parking4411CustomerNotifications>> {
    val _sql: String = "SELECT * FROM parking4411CustomerNotifications WHERE ? = customerId"
    // The table list tells Room which table's changes re-run this query and emit a fresh list;
    // false means the read does not open a transaction.
    return createFlow(__db, false, arrayOf("parking4411CustomerNotifications")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are numbered from 1, so the single placeholder is index 1.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, customerId)
        // Column positions are looked up once per run, before the row loop; a missing column
        // throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _result: MutableList<Parking4411CustomerNotifications> = mutableListOf()
        // step returns true once per matching row, so a customer with no notifications yields an
        // empty list, which is still emitted.
        while (_stmt.step()) {
          val _item: Parking4411CustomerNotifications
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCustomerId: Long
          _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLevel: String
          _tmpLevel = _stmt.getText(_columnIndexOfLevel)
          val _tmpMessage: Map<Int, String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMessage)
          // Stored text such as 1->a||2->b becomes {1=a, 2=b}, and an empty column becomes an
          // empty map.
          _tmpMessage = MapTypeConverter.toIntMap(_tmp)
          val _tmpData: Map<String, String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfData)
          _tmpData = MapTypeConverter.toStringMap(_tmp_1)
          _item = Parking4411CustomerNotifications(_tmpId,_tmpCustomerId,_tmpName,_tmpLevel,_tmpMessage,_tmpData)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because MapTypeConverter is an object called directly, so no converter instance has to
     * be supplied.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
