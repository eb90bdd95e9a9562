/*
 * Index 0 forwards the argument to y. Every other index treats it as a semantics receiver and sets
 * the description that accessibility services read.
 */
package androidx.compose.ui.text

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class OkButtonSemanticsLambda(
    val index: Int
) :
    (Any?) -> Any? {
    override fun invoke(any: Any?) : Any? {
        return when (index) {
            0 -> {
                y(any)
            }

            else -> {
                any as SemanticsPropertyReceiver
                any.contentDescription = "ok button"
                Unit
            }
        }
    }
}
