/*
 * Selects one of four one-argument callbacks by kind, casting the argument to the type each branch
 * needs. Kinds 0 to 2 pass it to library functions that take any value, a BackdropValue or a
 * transition scope. From kind 3 on, the argument must be a semantics receiver, which gets the
 * sound-channels toggle description.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.compose.NavHostKt
import kotlin.jvm.functions.Function1

class s(
    val kind: Int,
    ) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
          0 -> ({ AnchoredDraggableState.c(p1) })()
          1 -> ({ BackdropScaffoldKt.j(p1 as BackdropValue) })()
          2 -> ({ NavHostKt.o(p1 as AnimatedContentTransitionScope<*>) })()
          else -> {
            val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
            semanticsPropertyReceiver.contentDescription = "sound channels toggle buttons"
          }

        }
}
