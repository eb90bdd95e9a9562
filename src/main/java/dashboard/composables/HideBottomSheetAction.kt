/*
 * Each call launches a coroutine that waits for the suspending hide() and only then clears the
 * open flag, so the flag stays true until hiding finishes.
 */
package dashboard.composables

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideBottomSheetAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val mutableSheetOpen: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            sheetState.hide()
            mutableSheetOpen.value = false
        }
    }
}
