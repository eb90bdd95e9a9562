/*
 * Picks one of five one-argument callbacks by kind and captures nothing. Kinds 0 and 1 forward to
 * drag and navigation-graph helpers, kind 2 builds an enter transition, kind 3 returns its String
 * unchanged, and every kind from 4 up ignores a Boolean.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.Velocity
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavGraphImpl
import kotlin.jvm.functions.Function1

class h1_2(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Draggable2DKt.c(p1 as Velocity)
        1 -> NavGraphImpl.a(p1 as NavDestination)
        2 -> slideInUp(p1 as AnimatedContentTransitionScope<*>)
        // Kind 3 is an identity mapping, so "abc" comes back as "abc".
        3 -> sameString(p1 as String)
        else -> ignoreBoolean(p1 as Boolean)
    }

    // kind = 2
    private fun slideInUp(animatedContentTransitionScope: AnimatedContentTransitionScope<*>): EnterTransition {
        // The entering content slides up into its container, driven by a spring with stiffness
        // 200; this mirrors the downward exit in e1_2.
        return animatedContentTransitionScope.slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Up,
            spring(stiffness = 200.0f)
        )
    }

    // kind = 3
    private fun sameString(s: String): String = s

    // kind = 4
    private fun ignoreBoolean(z: Boolean): Unit { }
}
