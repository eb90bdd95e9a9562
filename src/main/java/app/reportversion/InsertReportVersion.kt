package app.reportversion

import androidx.sqlite.SQLiteConnection

public class InsertReportVersion(
  public val dao: ReportVersionDao,
  public val entity: ActivateDeviceDirections,
) : (SQLiteConnection) -> Unit {
  public override fun invoke(_connection: SQLiteConnection) {
    // Goes through the dao's adapter, so the row is written with INSERT OR REPLACE.
    dao.insertAdapter.insert(_connection, entity)
  }
}
