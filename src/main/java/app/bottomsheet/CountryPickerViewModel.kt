/*
 * Holds the country picker sheet's status, a state plus a close callback, in a state flow: show
 * stores a callback and sets Selecting, while dismiss calls the stored callback and then sets
 * Closed.
 */
package app.bottomsheet

import android.app.Application
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

class CountryPickerViewModel @Inject constructor(
    val application: Application,
) : ViewModel() {

    data class CountryPickerBottomSheetStatus(
        val state: CountryPickerState,
        val onCloseCallback: () -> Unit,
    )

    sealed class CountryPickerState {
        object Closed : CountryPickerState()
        object Open : CountryPickerState()
        object Selecting : CountryPickerState()
    }

    /**
     * Starts Open with an empty callback, so a dismiss before any show calls nothing.
     */
    private val state =
        MutableStateFlow(CountryPickerBottomSheetStatus(CountryPickerState.Open) {})
    val stateFlow = state.asStateFlow()

    init {
        state.value = state.value.copy(state = CountryPickerState.Open)
    }

    fun dismiss() {
        // Runs before the switch to Closed and is not cleared here, so a repeated dismiss calls
        // the same callback again.
        state.value.onCloseCallback.invoke()
        state.value = state.value.copy(state = CountryPickerState.Closed)
    }

    fun show(onCloseCallback: () -> Unit) {
        state.value = state.value.copy(
            state = CountryPickerState.Selecting,
            onCloseCallback = onCloseCallback,
        )
    }
}
