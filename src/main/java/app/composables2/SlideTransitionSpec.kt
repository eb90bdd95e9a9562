/*
 * Acts as a one-argument function chosen by ordinal. Ordinal 0 casts its argument to Boolean and
 * returns Unit. Any other ordinal slides the incoming content upward using a spring with stiffness
 * 200.
 */
package app.composables2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring

class SlideTransitionSpec(
    val ordinal: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (ordinal) {
            0 -> {
                p1 as Boolean
                Unit
            }
            else -> {
                // An argument of any other type throws ClassCastException here.
                val transition = p1 as AnimatedContentTransitionScope<*>
                transition.slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Up,
                    animationSpec = spring(stiffness = 200f)
                )
            }
        }
    }
}
