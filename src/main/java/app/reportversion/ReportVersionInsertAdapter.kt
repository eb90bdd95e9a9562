/*
 * Binds a ReportVersionEntity to Room's INSERT OR REPLACE statement for the reportVersion table.
 */
package app.reportversion

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class ReportVersionInsertAdapter :
    EntityInsertAdapter<ReportVersionEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `reportVersion` (`reportType`,`country`,`version`) VALUES (?,?,?)"

  /**
   * Positions follow the column list in createQuery: reportType, country, version; the Int fields
   * are widened to Long.
   */
  protected override fun bind(statement: SQLiteStatement, entity: ReportVersionEntity) {
    statement.bindLong(1, entity.reportType.toLong())
    statement.bindLong(2, entity.country.toLong())
    statement.bindLong(3, entity.version)
  }
}
