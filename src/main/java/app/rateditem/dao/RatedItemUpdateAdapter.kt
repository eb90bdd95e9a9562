/*
 * Binds a RatedReport to an UPDATE that rewrites every column of the rated_item row matching its
 * id. The id fills both the first placeholder and the fifth, which is used by WHERE.
 */
package app.rateditem.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class RatedItemUpdateAdapter() : EntityDeleteOrUpdateAdapter<RatedReport>() {
  protected override fun createQuery(): String =
      "UPDATE `rated_item` SET `id` = ?,`type` = ?,`country` = ?,`date` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: RatedReport) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.type.name)
    statement.bindLong(3, entity.country.toLong())
    statement.bindText(4, LocalDateTimeConverter.fromLocalDateTime(entity.date))
    statement.bindText(5, entity.id)
  }
}
