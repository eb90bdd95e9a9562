/*
 * Holds the birth-date dialog's visibility and close callback in a StateFlow. showDialog opens the
 * dialog and stores the callback. setBirthDate either forwards a date to the current account user
 * with a BirthdayUpdateCallback bound to this view model, or, for null, runs the stored callback
 * and marks the dialog Closed. Calling showDialog first matters, because otherwise a null date
 * only runs the default no-op callback.
 */
package app.ui.dialogs

import android.app.Application
import androidx.lifecycle.ViewModel
import birthday.BirthdayUpdateCallback
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.account2.AccountManager

class EditBirthDateViewModel @Inject constructor(
    private val application: Application
) : ViewModel() {

    /**
     * The only writable state. Both uiState and state expose it read-only.
     */
    private val _state: MutableStateFlow<EditBirthDateDialogState>
    val uiState: StateFlow<EditBirthDateDialogState>

    /** [uiState] as the dialog reads it. */
    val state: StateFlow<EditBirthDateDialogState> get() = uiState

    init {
        _state = MutableStateFlow(EditBirthDateDialogState())
        uiState = _state.asStateFlow()
    }

    /**
     * With a non-null date but no signed-in user, nothing happens and the state stays as it was.
     */
    fun setBirthDate(newDate: Date?) {
        if (newDate != null) {
            val user = AccountManager.getInstance(application).user
            user?.setBirthday(newDate, BirthdayUpdateCallback(this))
            return
        }

        // Without a date the dialog is dismissed: notify the caller, then mark it closed.
        _state.value.onCloseCallback()
        // copy keeps the same callback, so a second null call would run it again.
        _state.value = _state.value.copy(state = DialogVisibility.Closed, onCloseCallback = _state.value.onCloseCallback)
    }

    fun showDialog(onClose: () -> Unit) {
        _state.value = _state.value.copy(state = DialogVisibility.Opened, onCloseCallback = onClose)
    }

    /**
     * A fresh state is Hidden with a no-op close callback.
     */
    data class EditBirthDateDialogState(
        val state: DialogVisibility = DialogVisibility.Hidden,
        val onCloseCallback: () -> Unit = {},
    )

    /**
     * Hidden is the state before the first showDialog. Closed is set after a null date, which
     * keeps it separate from never having been shown.
     */
    sealed class DialogVisibility {
        object Hidden : DialogVisibility()
        object Opened : DialogVisibility()
        object Closed : DialogVisibility()
    }
}
