/*
 * Flips the shared checked state, ignoring the passed value, then reports the new value to
 * onCheckedChange.
 */
package ui.listitem

import androidx.compose.runtime.MutableState

internal class ToggleOrBackHandler(val checkedState: MutableState<Boolean>, val onCheckedChange: ((Boolean) -> Unit)?) : Function1<Boolean, Unit> {
    override operator fun invoke(checked: Boolean) {
        checkedState.value = !checkedState.value
        onCheckedChange?.invoke(checkedState.value)
    }
}
