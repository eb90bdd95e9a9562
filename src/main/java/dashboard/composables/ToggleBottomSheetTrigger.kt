/*
 * Each call toggles the sheet in a new coroutine. Opening sets the flag true before awaiting
 * show(), and closing clears it only after hide() returns, so the flag stays true throughout both
 * animations.
 */
package dashboard.composables

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleBottomSheetTrigger(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val mutableSheetOpen: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            if (!mutableSheetOpen.value) {
                mutableSheetOpen.value = true
                sheetState.show()
            } else {
                sheetState.hide()
                mutableSheetOpen.value = false
            }
        }
    }
}
