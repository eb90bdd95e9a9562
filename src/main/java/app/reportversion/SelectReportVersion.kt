/*
 * Reads the stored version for one report type and country on a given connection.
 */
package app.reportversion

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class SelectReportVersion(
  public val reportType: Int,
  public val country: Int,
) : (SQLiteConnection) -> Long? {
  public override fun invoke(_connection: SQLiteConnection): Long? {
    val _stmt: SQLiteStatement = _connection.prepare("SELECT version FROM reportVersion WHERE reportType = ? AND country = ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, reportType.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, country.toLong())
      // Null both when no row matches and when the version column holds NULL; only the first row
      // is read.
      val _result: Long? = if (_stmt.step()) {
        if (_stmt.isNull(0)) null else _stmt.getLong(0)
      } else {
        null
      }
      return _result
    } finally {
      // Closing in finally frees the statement even when binding or stepping throws.
      _stmt.close()
    }
  }
}
