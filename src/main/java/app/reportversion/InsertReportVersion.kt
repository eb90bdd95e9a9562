/*
 * Inserts or replaces one report version row on a given connection through the DAO's insert
 * adapter.
 */
package app.reportversion

import androidx.sqlite.SQLiteConnection

public class InsertReportVersion(
  public val dao: ReportVersionDao_Impl,
  public val entity: ReportVersionEntity,
) : (SQLiteConnection) -> Unit {
  public override fun invoke(_connection: SQLiteConnection) {
    dao.insertAdapter.insert(_connection, entity)
  }
}
