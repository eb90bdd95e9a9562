/*
 * Holds the pin-confirmation dialog's visibility as a state flow that the dialog composable
 * collects. hide() switches the state to Hide while keeping the current content, so the exit
 * animation still has something to draw.
 */
package app.ui.dialogs

import android.app.Application
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.talririx.fmcore.models.enums.UserPin
import javax.inject.Inject

class UserPinConfirmSelectionDialogViewModel @Inject constructor(application: Application): ViewModel() {
    /**
     * Initial is the starting state before any show or hide; Show always carries content, while
     * Hide may not.
     */
    sealed class DialogVisibility {
        object Initial : DialogVisibility()
        data class Show(val userPinConfirmSelectionDialogContent: UserPinConfirmSelectionDialogContent) : DialogVisibility()
        data class Hide(val userPinConfirmSelectionDialogContent: UserPinConfirmSelectionDialogContent?) : DialogVisibility()
    }

    data class UserPinConfirmSelectionDialogContent(
        val userPin: UserPin = UserPin.DEFAULT_USER_PIN_WHITE,
        val confirmationCallback: (()-> Unit)? = null
    )

    data class UserPinConfirmSelectionDialogState(
        val state: DialogVisibility = DialogVisibility.Initial,
    )

    val _uiState = MutableStateFlow(UserPinConfirmSelectionDialogState())
    val uiState = _uiState.asStateFlow()
    var content: UserPinConfirmSelectionDialogContent? = null

    /**
     * Copies the state instead of rebuilding it, and wraps whatever the content field holds at
     * call time, which can be null.
     */
    fun hide() {
        _uiState.value = _uiState.value.copy(
            state = DialogVisibility.Hide(content),
        )
    }
}
