package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import kotlin.jvm.functions.Function1

/**
 * kind picks the branch. Kinds from 4 up, and negative kinds, fall to the else branch, which
 * expects an AnimatedContentTransitionScope.
 */
class DashOnboardingEnterTransition(
  val kind: Int,
  ) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
      when (kind) {
    0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
        1 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
        2 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
        3 -> {
          val contentScope = p1 as AnimatedContentTransitionScope<*>
          contentScope.slideOutOfContainer(
              AnimatedContentTransitionScope.SlideDirection.Companion.Down,
              spring(stiffness = 200f),
          )
        }
        else -> {
          val contentScope = p1 as AnimatedContentTransitionScope<*>
          // Start follows the layout direction, so the slide flips in right-to-left layouts.
          contentScope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Companion.Start)
        }

    }
}
