/*
 * Keeps the speed picker sheet's state as a StateFlow of a status that pairs one of three sheet
 * states with a close callback. The sheet starts in the second state with a callback that does
 * nothing. Dismissing runs the current callback, then moves to the first state and keeps the same
 * callback.
 */
package app.bottomsheet

import android.app.Application
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SpeedPickerBottomSheetViewModel @Inject constructor(val application: Application) : ViewModel() {
    val uiState =
        MutableStateFlow(CustomRouteBottomSheetStatus(CustomRouteBottomSheetState.CustomRouteSheetStateTwo, {}))
    val uiStateFlow = uiState.asStateFlow()

    init {
        uiState.value = CustomRouteBottomSheetStatus(
            CustomRouteBottomSheetState.CustomRouteSheetStateTwo,
            uiState.value.onCloseCallback
        )
    }

    fun dismissCustomRouteSheet() {
        // The callback runs first, while uiState still holds the old sheet state. The new status
        // is published after it returns.
        uiState.value.onCloseCallback()
        uiState.value = CustomRouteBottomSheetStatus(
            CustomRouteBottomSheetState.CustomRouteSheetStateOne,
            uiState.value.onCloseCallback
        )
    }
    data class CustomRouteBottomSheetStatus(
        val state: CustomRouteBottomSheetState,
        val onCloseCallback: () -> Unit
    )
    sealed class CustomRouteBottomSheetState {
        object CustomRouteSheetStateOne : CustomRouteBottomSheetState()
        object CustomRouteSheetStateTwo : CustomRouteBottomSheetState()
        object CustomRouteSheetStateThree : CustomRouteBottomSheetState()
    }
}

/** The speed picker sheet's view model under the name its rows take it by. */
typealias SignalHost = SpeedPickerBottomSheetViewModel
