/*
 * A single function object whose behaviour depends on type: 0 labels the brightness slider's
 * semantics and returns Unit, while any other type returns true.
 */
package bledevices.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.jalnelio.DragBoxState

class SliderSemanticsLambda(val type: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (type) {
            0 -> {
                (value as SemanticsPropertyReceiver).contentDescription = "dot_brightness_slider"
                Unit
            }
            else -> {
                // This cast throws ClassCastException if the argument is not a DragBoxState.
                value as DragBoxState
                true
            }
        }
    }
}
