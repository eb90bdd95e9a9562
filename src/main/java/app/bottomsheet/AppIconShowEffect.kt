/*
 * Starts a coroutine in the given scope that shows the modal bottom sheet, returning without
 * waiting for the animation.
 */
package app.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun AppIconShowEffect(
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    scope.launch {
        sheetState.show()
    }
}
