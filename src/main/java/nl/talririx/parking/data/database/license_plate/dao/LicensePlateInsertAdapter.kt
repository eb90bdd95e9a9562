/*
 * Binds a DTO's five fields to the INSERT OR ABORT statement behind the DAO's plain insert calls.
 * A conflicting row makes the statement fail rather than replace the existing row.
 */
package nl.talririx.parking.data.database.license_plate.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import java.util.Date
import nl.talririx.parking.data.database.converters.DateTypeConverter
import nl.talririx.parking.data.model.Parking4411LicensePlateDto

internal class LicensePlateInsertAdapter :
    EntityInsertAdapter<Parking4411LicensePlateDto>() {
  protected override fun createQuery(): String = "INSERT OR ABORT INTO `Parking4411LicensePlateDto` (`number`,`name`,`country`,`isCompanyCar`,`lastUsed`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: Parking4411LicensePlateDto) {
    statement.bindText(1, entity.number)
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpName)
    }
    statement.bindText(3, entity.country)
    // The Boolean is stored as 1 or 0, matching the read side, where any non-zero value becomes
    // true.
    val _tmp: Int = if (entity.isCompanyCar) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    val _tmpLastUsed: Date? = entity.lastUsed
    // A null lastUsed is bound as SQL NULL. Otherwise the Date goes through DateTypeConverter
    // first.
    val _tmp_1: Long? = if (_tmpLastUsed == null) null else DateTypeConverter.toTimeStamp(_tmpLastUsed)
    if (_tmp_1 == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp_1)
    }
  }
}
