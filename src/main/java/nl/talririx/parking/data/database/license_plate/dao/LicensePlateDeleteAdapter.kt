/*
 * Deletes the row whose number and country both match the entity. The DAO's delete runs this
 * adapter through handle inside a write transaction, binding the two values in WHERE-clause order.
 */
package nl.talririx.parking.data.database.license_plate.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import nl.talririx.parking.data.model.Parking4411LicensePlateDto

internal class LicensePlateDeleteAdapter :
    EntityDeleteOrUpdateAdapter<Parking4411LicensePlateDto>() {
  protected override fun createQuery(): String = "DELETE FROM `Parking4411LicensePlateDto` WHERE `number` = ? AND `country` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Parking4411LicensePlateDto) {
    statement.bindText(1, entity.number)
    statement.bindText(2, entity.country)
  }
}
