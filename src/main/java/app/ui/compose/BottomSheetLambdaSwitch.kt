/*
 * A single function object whose ordinal picks one of three bodies: the bottom sheet's content
 * description, a border draw call, or a saver call.
 */
package app.ui.compose

import androidx.compose.foundation.BorderKt
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.Savers_androidKt

// Shared lambda body; the ordinal selects which one runs.
class BottomSheetLambdaSwitch(val ordinal: Int) : (Any?) -> Any? {

    /**
     * Any ordinal other than 0 or 1 runs the saver branch. Each cast on p1 is unchecked, so a
     * wrong argument type for the ordinal throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (ordinal) {
            0 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = "bottom sheet scaffold"
                Unit
            }

            1 -> BorderKt.b(p1 as ContentDrawScope)

            else -> Savers_androidKt.h(p1)
        }
    }
}
