/*
 * Suspend callback that launches the sheet's hide animation in the stored coroutine scope. It
 * returns at once instead of suspending until the sheet is hidden.
 */
package app.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SpeedPickerHideSheet
(
	private val coroutineScope: CoroutineScope,
	private val modalBottomSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

	operator override suspend fun invoke(scope: CoroutineScope) {
		coroutineScope.launch { modalBottomSheetState.hide() }
	}

}
