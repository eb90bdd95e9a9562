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
    fun show(username: String, onClose: () -> Unit) {
        mutableState.value = mutableState.value.copy(
            state = EditUsernameDialogPhase.SavingPhase,
            username = username,
            onCloseCallback = onClose,
        )
    }
}
