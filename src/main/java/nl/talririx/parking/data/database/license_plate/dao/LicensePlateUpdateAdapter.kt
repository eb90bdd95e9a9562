/*
 * Binds a DTO to an UPDATE OR ABORT for the DAO's update. Parameters 1 to 5 hold the new column
 * values, and 6 and 7 repeat number and country for the WHERE clause. The key columns are
 * therefore set to the values they already have. For example, plate AB-12/NL with a new name
 * changes only name, flag and lastUsed on that row.
 */
package nl.talririx.parking.data.database.license_plate.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import java.util.Date
import nl.talririx.parking.data.database.converters.DateTypeConverter
import nl.talririx.parking.data.model.Parking4411LicensePlateDto

internal class LicensePlateUpdateAdapter :
    EntityDeleteOrUpdateAdapter<Parking4411LicensePlateDto>() {
  protected override fun createQuery(): String = "UPDATE OR ABORT `Parking4411LicensePlateDto` SET `number` = ?,`name` = ?,`country` = ?,`isCompanyCar` = ?,`lastUsed` = ? WHERE `number` = ? AND `country` = ?"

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
    // These two values must equal the stored key. Because they come from the same entity, a
    // changed number or country matches no row.
    statement.bindText(6, entity.number)
    statement.bindText(7, entity.country)
  }
}
