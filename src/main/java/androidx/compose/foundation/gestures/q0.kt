package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import kotlin.jvm.functions.Function1
import nl.talririx.features.dash.onboarding.DashOnboardingActivity

/**
 * kind picks the branch. Kinds from 4 up, and negative kinds, fall to the else branch, which
 * expects an AnimatedContentTransitionScope.
 */
class q0(
  val kind: Int,
  ) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
      when (kind) {
    0 -> ({ DragGestureDetectorKt.m(p1 as PointerInputChange) })()
        1 -> ({ AccessibilityUtilKt.c(p1 as SemanticsPropertyReceiver) })()
        2 -> ({ NavControllerImpl.k(p1 as NavDestination) })()
        3 -> {
          val contentScope = p1 as AnimatedContentTransitionScope<*>
          contentScope.slideOutOfContainer(
              AnimatedContentTransitionScope.SlideDirection.Companion.Down,
              spring(stiffness = 200f),
          )
        }
        else -> {
          val contentScope = p1 as AnimatedContentTransitionScope<*>
          DashOnboardingActivity.stable
          // Start follows the layout direction, so the slide flips in right-to-left layouts.
          contentScope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Companion.Start)
        }

    }
}
