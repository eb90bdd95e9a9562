/*
 * Picks a result per kind: Unit for 0 and 1, an upward spring slide-in for 2, clearing the
 * sessionremotekeys table for 3, and for any other kind setting a fixed content description on the
 * semantics receiver.
 */
package tripdetail

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection
import nl.talririx.parking.data.database.session.dao.SessionRemoteKeysDao_Impl

// kind selects which of the merged lambda bodies runs.
internal class SemanticsLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = when (kind) {
        0 -> Unit
        1 -> Unit
        2 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Up, spring<IntOffset>(stiffness = 200f)
        )
        // use closes the statement even when step throws, and the trailing Unit discards step's
        // Boolean result.
        3 -> { (p1 as SQLiteConnection).prepare("DELETE FROM sessionremotekeys").use { it.step() }; Unit }
        else -> { p1 as SemanticsPropertyReceiver; p1.contentDescription = "continue button"; Unit }
    }
}
