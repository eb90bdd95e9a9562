package onboarding.register

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Shared lambda body: 0 sets the password hint semantics, 1 tests for a dash, otherwise the NavHost exit transition.
class RegisterLambda(private val variant: Int) : (Any?) -> Any? {
  override fun invoke(
    p1: Any?,
  ): Any? {
    // The variant picks the body, and each body casts p1 to a different type, so passing the wrong
    // argument type throws ClassCastException.
    when (variant) {
          0 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = "password too short"
                return Unit
              }

          // Returns a Boolean rather than Unit, so this body works as a Char predicate.
          1 -> return (p1 as Char) == '-'

          else -> {
                // Generic arguments are erased at runtime, so only the scope type itself is
                // checked by this cast.
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as AnimatedContentTransitionScope<Any?>
                return scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
              }

        }
  }
}
