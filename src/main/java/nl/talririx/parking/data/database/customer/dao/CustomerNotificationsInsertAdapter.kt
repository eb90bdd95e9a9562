/*
 * Supplies the insert statement Room runs for each notification. It binds the entity fields in
 * column order and encodes the two map fields as text through MapTypeConverter.
 */
package nl.talririx.parking.data.database.customer.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import nl.talririx.parking.data.database.converters.MapTypeConverter
import nl.talririx.parking.domain.model.Parking4411CustomerNotifications

internal class CustomerNotificationsInsertAdapter :
    EntityInsertAdapter<Parking4411CustomerNotifications>() {
  /**
   * nullif turns an id of 0 into NULL, letting the database generate the key for new rows, and OR
   * REPLACE overwrites any existing row that has the same id.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `Parking4411CustomerNotifications` (`id`,`customerId`,`name`,`level`,`message`,`data`) VALUES (nullif(?, 0),?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: Parking4411CustomerNotifications) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.customerId)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.level)
    // The maps are encoded in the format that getByCustomerId decodes, so both sides must keep
    // using MapTypeConverter.
    val _tmp: String = MapTypeConverter.fromIntMap(entity.message)
    statement.bindText(5, _tmp)
    val _tmp_1: String = MapTypeConverter.fromStringMap(entity.data)
    statement.bindText(6, _tmp_1)
  }
}
