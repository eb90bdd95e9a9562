package app.fab

import androidx.compose.runtime.MutableState
import app.bottomsheet.AppIconViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import nl.talririx.models.enums.AppIcon

/**
 * Callback shared by two call sites; [tag] selects whether it handles a fab item click
 * or an app icon selection.
 */
class FabDispatcher(
    private val tag: Int,
    private val first: Any,
    private val second: Any,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Tag 0 expects a FabItem and a MutableState<FabState>. Any other tag expects an
        // AppIconViewModel, a ConfirmationDialogViewModel and an AppIcon argument; mismatched
        // types make the casts throw.
        when (tag) {
            0 -> {
                (first as FabItem).onFabClicked()
                val expanded = second as MutableState<FabState>
                expanded.value = expanded.value.toggle()
            }
            else -> (first as AppIconViewModel).selectIcon(p1 as AppIcon, second as ConfirmationDialogViewModel)
        }
    }
}
