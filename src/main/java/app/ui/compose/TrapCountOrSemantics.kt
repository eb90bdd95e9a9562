package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import app.compose.units.drawableId

// Element 0 stores the value as the drawable semantics id; any other element counts the speed traps of that country.
class TrapCountOrSemantics(val count: Int, val element: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (element) {
            0 -> {
                (p1 as SemanticsPropertyReceiver).drawableId = count
                Unit
            }

            else -> {
                val statement =
                    (p1 as SQLiteConnection).prepare("SELECT COUNT(*) FROM midaLix WHERE country = ?")
                try {
                    // The country placeholder is bound from count, so count holds the country
                    // value on this branch.
                    statement.bindLong(1, count.toLong())
                    // A query that yields no row returns 0.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    statement.close()
                }
            }
        }
    }
}
