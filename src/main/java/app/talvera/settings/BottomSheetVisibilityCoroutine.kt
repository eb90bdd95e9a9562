/*
 * Applies one reading of the requested open state to the sheet. Opening sets the flag and shows
 * the host view before the suspending show animation runs. Closing waits for the hide animation
 * before it clears the flag and removes the host.
 */
package app.talvera.settings

import android.view.View
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView

// Shows or hides the sheet and its compose host to match the requested open state.
@OptIn(ExperimentalMaterial3Api::class)
suspend fun bottomSheetVisibilityCoroutine(
    deviceSettingsComposeView: ComposeView,
    sheetState: SheetState,
    isOpen: State<Boolean>,
    sheetVisibility: MutableState<Boolean>
) {
    if (isOpen.value) {
        sheetVisibility.value = true
        deviceSettingsComposeView.visibility = View.VISIBLE
        sheetState.show()
    } else {
        sheetState.hide()
        sheetVisibility.value = false
        deviceSettingsComposeView.visibility = View.GONE
    }
}
