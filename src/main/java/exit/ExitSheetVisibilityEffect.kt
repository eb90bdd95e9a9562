/*
 * Shows or hides a Material 3 sheet according to a Boolean and keeps a separate flag in step with
 * it. run reads the Boolean once and launches exactly one coroutine, ShowSheet or HideSheet, on
 * the given scope.
 */
package exit

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExitSheetVisibilityEffect(
    private val scope: CoroutineScope,
    private val isVisible: State<Boolean>,
    private val sheetState: SheetState,
    private val visibleState: MutableState<Boolean>
) {
    fun run() {
        if (isVisible.value) {
            scope.launch { ShowSheet(sheetState, visibleState).run() }
        } else {
            scope.launch { HideSheet(sheetState, visibleState).run() }
        }
    }

    class ShowSheet(private val sheetState : SheetState,private val visibleState : MutableState<Boolean>) {
        suspend fun run() {
            // Set before show suspends, so the sheet is already marked visible while it animates
            // in.
            visibleState.value = true
            sheetState.show()
        }
    }

    class HideSheet(private val sheetState : SheetState,private val visibleState : MutableState<Boolean>) {
        suspend fun run() {
            // Cleared only after hide returns, so the flag stays true until the sheet is fully
            // hidden.
            sheetState.hide()
            visibleState.value = false
        }
    }
}

/**
 * The form exitBottomSheet's LaunchedEffect calls: shows or hides the sheet for the collected
 * showState, setting dontAskAgain (the "sheet composed" flag) as ShowSheet and HideSheet do.
 */
fun ExitSheetVisibilityEffect(
    coroutineScope: CoroutineScope,
    showState: Boolean,
    sheetState: SheetState,
    dontAskAgain: MutableState<Boolean>
) = ExitSheetVisibilityEffect(coroutineScope, mutableStateOf(showState), sheetState, dontAskAgain).run()
