/*
 * Supplies the DELETE statement Room runs to remove one notification; only the entity id is bound,
 * so rows are matched by id alone.
 */
package nl.talririx.parking.data.database.customer.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import nl.talririx.parking.domain.model.Parking4411CustomerNotifications

internal class CustomerNotificationsDeleteAdapter :
    EntityDeleteOrUpdateAdapter<Parking4411CustomerNotifications>() {
  protected override fun createQuery(): String = "DELETE FROM `Parking4411CustomerNotifications` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Parking4411CustomerNotifications) {
    statement.bindLong(1, entity.id)
  }
}
