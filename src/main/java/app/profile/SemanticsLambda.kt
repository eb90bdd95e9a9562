/*
 * Returns a value chosen by kind: it either sets a content description or scales a Float.
 */
package app.profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SemanticsLambda(
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Any kind other than 0 treats the receiver as a Float, so 10f gives 3f.
     */
    override fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> {
            (receiver as SemanticsPropertyReceiver).contentDescription = "gender empty"
            Unit
        }

        else -> (receiver as Float) * 0.3f
    }
}
