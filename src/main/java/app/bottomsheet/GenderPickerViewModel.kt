/*
 * Holds the state of a gender picker bottom sheet, and the callback to run when it closes, behind
 * a read-only StateFlow. show stores a new callback and marks the sheet opened. dismiss runs the
 * stored callback first, then marks the sheet closed but keeps that callback, so a second dismiss
 * without a show runs it again.
 */
package app.bottomsheet

import android.app.Application
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GenderPickerViewModel @Inject constructor(
    val application: Application
) : ViewModel() {

    sealed class PickerState {
        object Initial : PickerState()
        object Opened : PickerState()
        object Closed : PickerState()
    }

    data class GenderPickerBottomSheetStatus(
        val state: PickerState,
        val onCloseCallback: () -> Unit
    )

    /**
     * Starts in Initial with a no-op close callback, so a dismiss before any show runs nothing.
     */
    private val stateHolder = MutableStateFlow(GenderPickerBottomSheetStatus(PickerState.Initial) {})

    val uiState = stateHolder.asStateFlow()

    init {
        stateHolder.value = GenderPickerBottomSheetStatus(PickerState.Initial, stateHolder.value.onCloseCallback)
    }

    fun show(onClose: () -> Unit) {
        stateHolder.value = GenderPickerBottomSheetStatus(PickerState.Opened, onClose)
    }

    fun dismiss() {
        stateHolder.value.onCloseCallback()
        stateHolder.value = GenderPickerBottomSheetStatus(PickerState.Closed, stateHolder.value.onCloseCallback)
    }

}
