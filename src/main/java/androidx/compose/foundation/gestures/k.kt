/*
 * Selects one of six one-argument callbacks by kind, casting the argument to the type that branch
 * expects, so a wrong type throws ClassCastException. Kinds 0 to 2 hand the argument to library
 * helpers. Kind 3 slides content in from the right with the default animation spec. The last two
 * take a Destination and a semantics receiver.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.functions.Function1
import nl.talririx.fmcore.models.data.destinations.Destination

class k(
  val kind: Int,
  ) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
      when (kind) {
        0 -> ({ AnchoredDraggableState.b(p1) })()
        1 -> ({ ClickableTextKt.a(p1 as TextLayoutResult) })()
        2 -> ({ NavigationDrawerKt.u(p1 as SemanticsPropertyReceiver) })()
        3 -> {
          val contentScope = p1 as AnimatedContentTransitionScope<*>
          contentScope.slideIntoContainer(
              AnimatedContentTransitionScope.SlideDirection.Companion.Right,
          )
        }
        4 -> {
          // The Destination is only type-checked and then dropped, so this branch returns Unit but
          // still throws for any other argument type.
          p1 as Destination
          Unit
        }

        else -> {
          val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
          semanticsPropertyReceiver.contentDescription = "sound types toggle buttons"
        }

      }
}
