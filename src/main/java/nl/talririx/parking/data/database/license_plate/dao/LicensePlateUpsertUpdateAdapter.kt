/*
 * Update half of the DAO's upsert adapter, run only after the insert half hits a uniqueness
 * conflict. It overwrites name, company-car flag and lastUsed on the row whose number and country
 * equal the entity's. Positions 6 and 7 repeat those two values for the WHERE clause.
 */
package nl.talririx.parking.data.database.license_plate.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import java.util.Date
import nl.talririx.parking.data.database.converters.DateTypeConverter
import nl.talririx.parking.data.model.Parking4411LicensePlateDto

internal class LicensePlateUpsertUpdateAdapter :
    EntityDeleteOrUpdateAdapter<Parking4411LicensePlateDto>() {
  protected override fun createQuery(): String = "UPDATE `Parking4411LicensePlateDto` SET `number` = ?,`name` = ?,`country` = ?,`isCompanyCar` = ?,`lastUsed` = ? WHERE `number` = ? AND `country` = ?"

  /**
   * Uses a plain UPDATE rather than UPDATE OR ABORT. SQLite's default conflict handling still
   * aborts the statement on failure.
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
    statement.bindText(6, entity.number)
    statement.bindText(7, entity.country)
  }
}
