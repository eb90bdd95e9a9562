/*
 * Acts as a two-argument function chosen by ordinal. Ordinal 0 casts to SignalScreens and Boolean
 * and returns Unit. Any other ordinal casts both arguments to Dp and returns the second.
 */
package app.composables2

import androidx.compose.ui.unit.Dp
import nl.talririx.models.enums.SignalScreens

class SignalScreenLambda(
    val ordinal: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (ordinal) {
            0 -> {
                p1 as SignalScreens
                p2 as Boolean
                Unit
            }
            else -> {
                p1 as Dp
                p2 as Dp
            }
        }
    }
}
