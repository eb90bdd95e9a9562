/*
 * Index 0 delegates to h. Indices 1, 2 and higher only cast to String, Boolean or ReceiverScope
 * and return Unit, so a wrong or null argument throws.
 */
package androidx.compose.ui.text

import scope.ReceiverScope

class UnitCheckLambda(
    val index: Int
) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                h(value)
            }

            1 -> {
                value as String; Unit
            }

            2 -> {
                value as Boolean; Unit
            }

            else -> {
                value as ReceiverScope; Unit
            }
        }
    }
}
