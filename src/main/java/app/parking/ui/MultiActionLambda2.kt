/*
 * Turns a numeric id into one of three unrelated actions behind a single Function1. Id 0 sets a
 * semantics content description. Id 1 runs a delete on a SQLite connection and returns how many
 * rows changed. Any other id builds a slide-out transition toward the left. The receiver must be
 * the type its branch casts to, or the cast throws.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class MultiActionLambda2(
    val id: Int
) : Function1<Any?, Any> {
    override fun invoke(receiver: Any?): Any {
        return when (id) {
            0 -> {
                (receiver as SemanticsPropertyReceiver).contentDescription = "activate button"
                // Unit is returned explicitly because invoke must produce a non-null Any.
                Unit
            }
            1 -> {
                val connection = receiver as SQLiteConnection
                val statement = connection.prepare("DELETE FROM CarVehicleProfile WHERE isTalveRaProfile = 1")
                try {
                    statement.step()
                    // The changed-row count is the branch result; finally closes the statement
                    // even if step throws.
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            else -> {
                (receiver as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left
                )
            }
        }
    }
}
