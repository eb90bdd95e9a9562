/*
 * Flips the sheet based on the open flag, read inside the launched coroutine. When closed, it sets
 * the flag true and then awaits show(). When open, it awaits hide() before setting the flag false.
 */
package dashboard.composables

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleBottomSheetAction(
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
