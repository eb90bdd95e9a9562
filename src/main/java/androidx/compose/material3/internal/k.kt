/*
 * Runs one of four one-argument bodies chosen by classId, which the init block copies from the
 * constructor argument.
 */
package androidx.compose.material3.internal

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import nl.talririx.models.enums.SignalScreens

class k(
    classId: Int
) : (Any?) -> Any? {
    // Selects which of the merged lambda bodies runs.
    private val classId: Int

    override fun invoke(p0: Any?): Any? {
        when (classId) {
            0 -> return AnchoredDraggableState.b(p0)
            1 -> {
                // The cast is this branch's only effect: a non-SignalScreens argument throws
                // ClassCastException, and otherwise Unit is returned.
                p0 as SignalScreens
                return Unit
            }
            2 -> {
                val scope = p0 as AnimatedContentTransitionScope<*>
                // New content slides in upward on a spring of stiffness 200, and this branch
                // returns the transition instead of Unit.
                return scope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Up,
                    spring(stiffness = 200.0f)
                )
            }
            else -> {
                val receiver = p0 as SemanticsPropertyReceiver
                receiver.contentDescription = "maybe later button"
                return Unit
            }
        }

    }

    init {
        this.classId = classId
    }
}
