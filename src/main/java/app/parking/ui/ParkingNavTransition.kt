/*
 * Provides a navigation transition lambda selected by variant.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentTransitionScope

/**
 * Slide-up enter transition for navigation routes; other variants do nothing.
 */
internal class ParkingNavTransition(private val variant: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (variant) {
            0 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // Only variant 0 reads its argument, which must be an
                // AnimatedContentTransitionScope or the cast throws; any other variant returns
                // Unit.
                return scope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Up)
            }
            else -> {
                return Unit
            }
        }
    }
}
