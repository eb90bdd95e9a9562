/*
 * Holds three private function objects. One is an exit transition that slides the leaving back
 * stack entry out to the right. One negates an offset, so 120 becomes -120. The last is a Boolean
 * handler that does nothing.
 */
package app.menu.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

private object SwitchLambda0 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
}

private object SwitchLambda1 : Function1<Int, Int> {
    override fun invoke(p1: Int): Int = -p1
}

private object SwitchLambda2 : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) = Unit
}
