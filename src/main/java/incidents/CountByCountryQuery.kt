/*
 * Counts one country's incident rows on a supplied connection, closing the statement in finally
 * even when binding or stepping throws.
 */
package incidents

import androidx.sqlite.SQLiteConnection

class CountByCountryQuery(private val country: Int) : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection): Int {
        val statement = connection.prepare("SELECT COUNT(*) FROM incidents WHERE country = ?")
        return try {
            var _bindIndex = 1
            statement.bindLong(_bindIndex, country.toLong())
            if (statement.step()) {
                statement.getLong(0).toInt()
            } else {
                // Fallback if step yields no row; zero matches still produce one row holding 0.
                0
            }
        } finally {
            statement.close()
        }
    }
}
