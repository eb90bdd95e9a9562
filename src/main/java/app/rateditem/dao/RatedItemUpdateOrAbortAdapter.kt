/*
 * Binds a RatedReport to an UPDATE OR ABORT of the row with its id, using the same bindings as the
 * plain update. On a constraint violation, SQLite aborts the statement and undoes its changes.
 */
package app.rateditem.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class RatedItemUpdateOrAbortAdapter() : EntityDeleteOrUpdateAdapter<RatedReport>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `rated_item` SET `id` = ?,`type` = ?,`country` = ?,`date` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: RatedReport) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.type.name)
    statement.bindLong(3, entity.country.toLong())
    statement.bindText(4, LocalDateTimeConverter.fromLocalDateTime(entity.date))
    statement.bindText(5, entity.id)
  }
}
