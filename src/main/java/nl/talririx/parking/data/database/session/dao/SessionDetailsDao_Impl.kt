/*
 * Writes and clears Parking4411SessionDetails rows through a blocking API. Both insert overloads
 * share one adapter that builds a single INSERT OR REPLACE statement and binds each entity's
 * twelve fields by position, so saving details whose key already exists overwrites the stored row
 * instead of failing. Every method takes a writable connection inside a transaction through
 * performBlocking, so it holds the calling thread until the database work ends.
 */
package nl.talririx.parking.data.database.session.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import nl.talririx.parking.data.database.converters.DateTypeConverter
import nl.talririx.parking.domain.model.Parking4411SessionDetails

import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ConvertToStringTemplate", "USELESS_CAST", "UNNECESSARY_NOT_NULL_ASSERTION", "RemoveRedundantQualifierName", "UNREACHABLE_CODE"])
class SessionDetailsDao_Impl(
  private val __db: RoomDatabase,
) : SessionDetailsDao {
  /**
   * The bind indexes below follow the column order in this query, one to twelve, so adding,
   * removing or moving a column means renumbering every later bind call.
   */
  private val __insertAdapterOfParking4411SessionDetails: EntityInsertAdapter<Parking4411SessionDetails> = object : EntityInsertAdapter<Parking4411SessionDetails>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Parking4411SessionDetails` (`sessionId`,`type`,`timeAutoStop`,`licensePlate`,`licensePlateName`,`ticketNumber`,`partner`,`partnerId`,`dayTicket`,`freeSession`,`locationCode`,`rateInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: Parking4411SessionDetails) {
      statement.bindLong(1, entity.sessionId.toLong())
      statement.bindText(2, entity.type)
      // A null timeAutoStop is stored as SQL NULL without calling the converter; any other value
      // is first turned into a Long by DateTypeConverter.toTimeStamp.
      val _tmpTimeAutoStop: Long? = entity.timeAutoStop?.let { _tmp -> DateTypeConverter.toTimeStamp(_tmp) }
      if (_tmpTimeAutoStop == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpTimeAutoStop)
      }
      statement.bindText(4, entity.licensePlate)
      val _tmpLicensePlateName: String? = entity.licensePlateName
      if (_tmpLicensePlateName == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpLicensePlateName)
      }
      val _tmpTicketNumber: String? = entity.ticketNumber
      if (_tmpTicketNumber == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpTicketNumber)
      }
      statement.bindText(7, entity.partner)
      statement.bindLong(8, entity.partnerId.toLong())
      // Booleans are stored as integers, so a dayTicket of true is written as 1 and false as 0;
      // freeSession below uses the same mapping.
      val _tmp: Int = if (entity.dayTicket) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      val _tmp_1: Int = if (entity.freeSession) 1 else 0
      statement.bindLong(10, _tmp_1.toLong())
      statement.bindText(11, entity.locationCode)
      val _tmpRateInfo: String? = entity.rateInfo
      if (_tmpRateInfo == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpRateInfo)
      }
    }
  }

  override fun insert(details: Parking4411SessionDetails): Unit = performBlocking(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfParking4411SessionDetails.insert(_connection, details)
  }

  /**
   * The whole list is written inside one transaction, and each element goes through the same
   * replace-on-conflict statement as the single insert.
   */
  override fun insert(details: List<Parking4411SessionDetails>): Unit = performBlocking(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfParking4411SessionDetails.insert(_connection, details)
  }

  /**
   * Has no WHERE clause, so every details row is removed, whatever session it belongs to.
   */
  override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection: SQLiteConnection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Parking4411SessionDetails")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
