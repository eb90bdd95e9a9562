/*
 * Deletes every incident row that matches both an API source and a country on a supplied
 * connection; one step runs the DELETE, and finally closes the statement.
 */
package incidents

import androidx.sqlite.SQLiteConnection

class DeleteByApiSourceAndCountryAction(
    private val apiSource: Int,
    private val country: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val stmt = connection.prepare("DELETE FROM incidents WHERE apiSource = ? AND country = ?")
        try {
            stmt.bindLong(1, apiSource.toLong())
            stmt.bindLong(2, country.toLong())
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}
