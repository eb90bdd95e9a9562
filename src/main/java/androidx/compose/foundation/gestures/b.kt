/*
 * Picks one of four callbacks by kind and captures nothing. Kinds 0 and 1 forward to the
 * anchored-drag and navigation host helpers. Kinds 2 and 3 label a semantics node with fixed text.
 * Any kind above 2 takes the positive-button branch.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.compose.NavHostKt
import kotlin.jvm.functions.Function1

class b(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> AnchoredDraggableKt.c(p1)
        1 -> NavHostKt.s(p1 as AnimatedContentTransitionScope<*>)
        2 -> describeAsDialogDescription(p1 as SemanticsPropertyReceiver)
        else -> describeAsPositiveButton(p1 as SemanticsPropertyReceiver)
    }

    // kind = 2
    private fun describeAsDialogDescription(recv: SemanticsPropertyReceiver): Unit {
        // This replaces any content description set earlier on the same receiver.
        recv.contentDescription = "exampleapp dialog description"
    }

    // kind = 3
    private fun describeAsPositiveButton(recv: SemanticsPropertyReceiver): Unit {
        recv.contentDescription = "positive button"
    }
}
