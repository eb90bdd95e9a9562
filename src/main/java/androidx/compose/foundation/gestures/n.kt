/*
 * Selects one of four one-argument callbacks by kind. Kinds 0 and 1 pass the argument to library
 * functions. Kind 2 slides content out to the right with the default spec. Any later kind sets the
 * road-alert dialog's accessibility description on a semantics node.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.compose.NavHostKt
import kotlin.jvm.functions.Function1

class n(
  val kind: Int,
  ) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
      when (kind) {
        0 -> ({ AnchoredDraggableState.f(p1) })()
        1 -> ({ NavHostKt.a(p1 as AnimatedContentTransitionScope<*>) })()
        2 -> {
          val contentScope = p1 as AnimatedContentTransitionScope<*>
          contentScope.slideOutOfContainer(
              AnimatedContentTransitionScope.SlideDirection.Companion.Right,
          )
        }
        else -> {
          val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
          semanticsPropertyReceiver.contentDescription = "roadalert dialog description"
        }

      }
}
