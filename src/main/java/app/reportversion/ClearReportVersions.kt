package app.reportversion

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Id 0 deletes the stored versions of report type 6; any other id hands the given string back unchanged.
public class ClearReportVersions(
  public val id: Int,
) : (Any?) -> Any? {
  /**
   * Id 0 expects a SQLiteConnection and returns Unit. Any other id expects a String, and a
   * non-String input throws ClassCastException.
   */
  public override fun invoke(input: Any?): Any? {
    when (id) {
      0 -> {
        val _connection = input as SQLiteConnection
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM reportVersion WHERE reportType = ?")
        try {
          // The report type is fixed at 6, so rows of other report types are kept.
          _stmt.bindLong(1, 6L)
          _stmt.step()
        } finally {
          // Closed in finally so the statement is released even when binding or stepping throws.
          _stmt.close()
        }
        return Unit
      }
      else -> return input as String
    }
  }
}
