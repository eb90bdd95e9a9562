/*
 * Per kind: Unit for 0, an upward spring slide-in for 1, a delete of every
 * Parking4411SessionDetails row for 2, the enum constant name of an AppIcon for 3, and otherwise a
 * fixed content description.
 */
package tripdetail

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection
import nl.talririx.models.enums.AppIcon
import nl.talririx.parking.data.database.session.dao.SessionDetailsDao_Impl

// kind selects which of the merged lambda bodies runs.
internal class SwitchLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = when (kind) {
        0 -> Unit
        1 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Up, spring<IntOffset>(stiffness = 200f)
        )
        2 -> { (p1 as SQLiteConnection).prepare("DELETE FROM Parking4411SessionDetails").use { it.step() }; Unit }
        // Returns the declared constant name, which a toString override on AppIcon would not
        // change.
        3 -> (p1 as AppIcon).name
        else -> { p1 as SemanticsPropertyReceiver; p1.contentDescription = "close button"; Unit }
    }
}
