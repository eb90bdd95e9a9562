/*
 * Variant 0 accepts a Boolean and does nothing, variant 1 slides content in upward, and every
 * other variant sets the description "back".
 */
package norsavex.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Several small lambdas sharing one class; [variant] selects which one runs
internal class ScreenLambda(@JvmField val variant: Int) : (Any) -> Any {
 override fun invoke(arg: Any): Any {
  when (variant) {
   0 -> {
    // The value is ignored, but a non-Boolean argument still causes a ClassCastException.
    arg as Boolean
    return Unit
   }
   1 -> {
    val scope = arg as AnimatedContentTransitionScope<*>
    return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
   }
   else -> {
    val receiver = arg as SemanticsPropertyReceiver
    receiver.contentDescription = "back"
    return Unit
   }
  }
 }
}
