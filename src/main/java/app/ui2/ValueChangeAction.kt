package app.ui2

import androidx.compose.runtime.MutableState
import java.util.Locale

/**
 * Stores the upper-cased text in the state and notifies the callback when it differs
 * from the current value.
 */
class ValueChangeAction(
    private val text: String,
    private val onChange: Function2<String, Int, Unit>?,
    private val index: Int,
    private val textState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // A difference only in case counts as equal, so nothing is written and no callback runs.
        // The callback gets the original text, not the upper-cased one.
        if (textState.value.uppercase(Locale.ROOT) != text.uppercase(Locale.ROOT)) {
            textState.value = text.uppercase(Locale.ROOT)
            onChange?.invoke(text, index)
        }
    }
}
