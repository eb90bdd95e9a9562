/*
 * Starts showing a modal bottom sheet by launching its suspending show call in the given scope,
 * then returns at once.
 */
package app.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsMapStyleShowEffect(private val scope: CoroutineScope, private val sheetState: ModalBottomSheetState){
    fun show() {
        scope.launch { sheetState.show() }
    }
}
