/*
 * Binds a RatedReport to a plain INSERT into rated_item: id, type as its enum name, country
 * widened to Long and date as ISO text, in column order.
 */
package app.rateditem.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class RatedItemInsertAdapter() : EntityInsertAdapter<RatedReport>() {
  protected override fun createQuery(): String =
      "INSERT INTO `rated_item` (`id`,`type`,`country`,`date`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: RatedReport) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.type.name)
    statement.bindLong(3, entity.country.toLong())
    statement.bindText(4, LocalDateTimeConverter.fromLocalDateTime(entity.date))
  }
}
