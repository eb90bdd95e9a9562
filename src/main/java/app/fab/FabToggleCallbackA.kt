/*
 * Runs the stored item's click action, then stores the toggled expanded state.
 */
package app.fab

import androidx.compose.runtime.MutableState

private class FabToggleCallbackA(
    private val it: FabItem,
    private val expanded: MutableState<FabState>,
) : (FabItem) -> Unit by { _ ->
    it.onFabClicked()
    expanded.value = expanded.value.toggle()
}
