/*
 * Index 0 hands the argument to j. Any other index treats it as an SQLite connection and deletes
 * every row of midaLix.
 */
package androidx.compose.ui.text

import androidx.sqlite.SQLiteConnection

class DeleteMidaLixLambda(
    val index: Int
) :
    (Any?) -> Any? {
    override fun invoke(sqLiteConnection: Any?): Any? {
        return when (index) {
            0 -> {
                j(sqLiteConnection)
            }

            else -> {
                sqLiteConnection as SQLiteConnection
                val statement = sqLiteConnection.prepare("DELETE FROM midaLix")
                // The finally block closes the statement even if step throws.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
        }
    }
}
