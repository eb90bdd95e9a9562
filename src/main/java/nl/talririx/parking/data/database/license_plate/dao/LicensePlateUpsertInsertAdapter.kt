/*
 * Insert half of the DAO's upsert adapter, using a plain INSERT without OR ABORT. A uniqueness
 * failure from this statement is what lets the upsert switch to LicensePlateUpsertUpdateAdapter
 * for the same entity.
 */
package nl.talririx.parking.data.database.license_plate.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import java.util.Date
import nl.talririx.parking.data.database.converters.DateTypeConverter
import nl.talririx.parking.data.model.Parking4411LicensePlateDto

internal class LicensePlateUpsertInsertAdapter :
    EntityInsertAdapter<Parking4411LicensePlateDto>() {
  protected override fun createQuery(): String = "INSERT INTO `Parking4411LicensePlateDto` (`number`,`name`,`country`,`isCompanyCar`,`lastUsed`) VALUES (?,?,?,?,?)"

  /**
   * Binding matches LicensePlateInsertAdapter. The Boolean is stored as 1 or 0, a null name or
   * lastUsed becomes SQL NULL, and a present Date is passed through DateTypeConverter.
   */
  protected override fun bind(statement: SQLiteStatement, entity: Parking4411LicensePlateDto) {
    statement.bindText(1, entity.number)
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpName)
    }
    statement.bindText(3, entity.country)
    val _tmp: Int = if (entity.isCompanyCar) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    val _tmpLastUsed: Date? = entity.lastUsed
    val _tmp_1: Long? = if (_tmpLastUsed == null) null else DateTypeConverter.toTimeStamp(_tmpLastUsed)
    if (_tmp_1 == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp_1)
    }
  }
}
