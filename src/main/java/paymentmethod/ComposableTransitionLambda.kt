package paymentmethod

import androidx.compose.animation.AnimatedContentTransitionScope

// Several unrelated lambdas share this class; variant selects which one runs.
class ComposableTransitionLambda(val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                // Variant 0 is the ActivateEditNAW exit transition.
                val scope = value as AnimatedContentTransitionScope<*>
                scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
            }
            // Negates, so 12 gives -12. Int.MIN_VALUE overflows to itself.
            1 -> -(value as Int)
            else -> (value as Char) == ':'
        }
    }
}
