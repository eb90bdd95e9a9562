/*
 * Returns Unit for kind 0 and a leftward slide-out with the default animation spec for 1; any
 * other kind deletes every row of the incidents table through the given SQLite connection.
 */
package tripdetail

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.sqlite.SQLiteConnection

// kind selects which of the merged lambda bodies runs.
internal class IncidentDeleteLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = when (kind) {
        0 -> Unit
        1 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Left
        )
        else -> {
            val stmt = (p1 as SQLiteConnection).prepare("DELETE FROM incidents")
            try {
                stmt.step()
            } finally {
                // Closing in finally releases the statement even if step throws.
                stmt.close()
            }
            Unit
        }
    }
}
