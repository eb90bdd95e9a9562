/*
 * Deletes every row of the calviNo table in one step and always closes the prepared statement,
 * even if the step throws.
 */
package app.police.hotspots

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class DeleteAllStatement : Function1<SQLiteConnection, Unit> {
    public override operator fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM calviNo")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
