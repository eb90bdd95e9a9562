package app.ui.dialogs

import android.app.Application
import androidx.lifecycle.ViewModel
import app.account2.AccountManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class EditUsernameDialogViewModel @Inject constructor(
    private val application: Application
) : ViewModel() {
    data class EditUsernameDialogState(
        val state: EditUsernameDialogPhase = EditUsernameDialogPhase.IdlePhase,
        val username: String = "",
        val onCloseCallback: () -> Unit = {},
    )
    
    sealed class EditUsernameDialogPhase { 
        object IdlePhase: EditUsernameDialogPhase()
        object SavingPhase: EditUsernameDialogPhase()
        object ClosedPhase: EditUsernameDialogPhase()
        
    }
    
    private val mutableState = MutableStateFlow(EditUsernameDialogState())
    val uiState = mutableState.asStateFlow()

    fun onConfirm(saved: Boolean) {
        if (saved) {
            val accountWorld = AccountManager.getInstance(application)

            accountWorld.user?.setFirstName(uiState.value.username, ApplyNameUpdateCallback(this))
        } else {
            mutableState.value.onCloseCallback.invoke()
            mutableState.value = uiState.value.copy(state = EditUsernameDialogPhase.ClosedPhase)
        }
    }
    /** The dialog's save (its button and the keyboard's Done): stores the typed name. */
    fun saveUsername() = onConfirm(true)

    /** The dialog's close button: closes it without saving. */
    fun dismiss() = onConfirm(false)

    /** A back press or a tap outside the dialog closes it without saving. */
    fun hide() = onConfirm(false)

    /** Each edit of the field becomes the state's username. */
    fun onUsernameChanged(username: String) {
        mutableState.value = mutableState.value.copy(username = username)
    }

    fun show(username: String, onClose: () -> Unit) {
        mutableState.value = mutableState.value.copy(
            state = EditUsernameDialogPhase.SavingPhase,
            username = username,
            onCloseCallback = onClose,
        )
    }
}
