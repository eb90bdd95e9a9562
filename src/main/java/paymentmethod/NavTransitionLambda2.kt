/*
 * A function chosen by kind: 0 slides content in towards the left, 1 negates an Int, and any other
 * kind checks that its argument is a Boolean and returns Unit.
 */
package paymentmethod

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection

class NavTransitionLambda2(
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any {
        return when (kind) {
            0 ->
                (p as AnimatedContentTransitionScope<*>).slideIntoContainer(
                    SlideDirection.Left
                )

            1 ->
                -(p as Int)

            else -> {
                p as Boolean
                Unit
            }
        }
    }
}
