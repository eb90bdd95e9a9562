/*
 * Builds a one-argument function object whose kind picks the behaviour: kinds 0 and 2 only cast
 * the argument and return Unit, kind 3 returns 56 dp whatever Dp it gets, and any other kind
 * returns a slide-out transition toward End from the given AnimatedContentTransitionScope.
 */
package bledevices.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection

class SwitchingLambda1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val shouldTrigger = p1 as Boolean
                return Unit
            }
            1 -> {
                val connection = p1 as SQLiteConnection
                throw UnsupportedOperationException() // WorkManager's own query lambda (the library runs its own); never built here
            }
            2 -> {
                val builder = p1 as NavOptionsBuilder
                return Unit
            }
            3 -> {
                val it = p1 as Dp
                return Dp(56f)
            }
            else -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                val out = AnimatedContentTransitionScope.SlideDirection.End
                // SlideDirection.End follows layout direction, so the content slides right in
                // left-to-right layouts and left in right-to-left ones.
                return scope.slideOutOfContainer(out)
            }
        }
    }
}
