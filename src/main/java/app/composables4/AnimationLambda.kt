package app.composables4

import androidx.compose.animation.AnimatedContentTransitionScope

// kind selects which of the two lambdas sharing this class runs
class AnimationLambda(private val kind: Int) : (Any?) -> Any {
  override fun invoke(p1: Any?): Any =
    when (kind) {
      // Kind 0 only checks that the argument is a Float, throwing otherwise.
      0 -> {
        p1 as Float
        Unit
      }
      else -> {
        (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
      }
    }
}
