/*
 * Serves as a (SmileyType) callback. It starts hiding the sheet in a coroutine and clears the open
 * flag once hide() returns.
 */
package dashboard.composables

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smiley.ScreenState as SmileyType

// Closes the sheet and forwards the chosen smiley.
class UpdateSmileyAction(
    private val onSmileyChange: (SmileyType) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val mutableSheetOpen: MutableState<Boolean>,
) : (SmileyType) -> Unit {

    override fun invoke(smileyType: SmileyType) {
        coroutineScope.launch {
            sheetState.hide()
            mutableSheetOpen.value = false
        }
        // This runs immediately, before the sheet finishes hiding, because launch returns without
        // waiting for the coroutine.
        onSmileyChange.invoke(smileyType)
    }
}
