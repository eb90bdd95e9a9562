package bledevices.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.ui.input.pointer.PointerType
import androidx.navigation.compose.NavHostKt

class NavTransition(
    val kind: Int,
) : Function1<Any?, Any?> {
    // kind selects which of the merged transition lambdas runs.
    override fun invoke(input: Any?): Any? = when (kind) {
        // kind 0 slides the content in toward End; other kinds cast input to what their call
        // takes, and a different type throws ClassCastException.
        0 -> (input as AnimatedContentTransitionScope<*>).slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
        )
        1 -> AnchoredDraggableKt.b(input as PointerType)
        else -> NavHostKt.j(input as AnimatedContentTransitionScope<*>)
    }
}
