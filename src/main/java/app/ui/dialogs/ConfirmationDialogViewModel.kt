package app.ui.dialogs

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rge.tech.usuarios.R

/**
 * Holds the one confirmation dialog a screen shows (ConfirmationDialog draws it). Hiding keeps the
 * last content, so the exit animation still draws the same texts.
 */
@HiltViewModel
class ConfirmationDialogViewModel @Inject constructor() : ViewModel() {

    data class ConfirmationDialogContent(
        val title: String = "",
        val description: String = "",
        val icon: Int? = null,
        val buttonText: String = "",
        val cancelButtonText: String? = null,
        val closeCallback: (() -> Unit)? = null,
        val confirmationCallback: (() -> Unit)? = null,
        val makeRed: Boolean = false,
        val titleRes: Int? = null,
        val descriptionRes: Int? = null,
        val buttonTextRes: Int? = null,
    ) {
        fun buttonOnClick() {
            confirmationCallback?.invoke()
        }
    }

    sealed class DialogState {
        object Initial : DialogState()
        data class ShowDialog(val confirmationDialogContent: ConfirmationDialogContent) : DialogState()
        data class HideDialog(val confirmationDialogContent: ConfirmationDialogContent?) : DialogState()
    }

    sealed class UIEvent {
        data class ShowDialog(val confirmationDialogContent: ConfirmationDialogContent) : UIEvent()
        data class HideDialog(val confirmationDialogContent: ConfirmationDialogContent?) : UIEvent()
    }

    data class ConfirmationDialogState(
        val state: DialogState = DialogState.Initial,
        val visible: Boolean = true,
    )

    val mutableState = MutableStateFlow(ConfirmationDialogState())
    val state: StateFlow<ConfirmationDialogState> = mutableState

    fun getUIEvent(event: UIEvent) {
        when (event) {
            is UIEvent.ShowDialog -> mutableState.value = mutableState.value.copy(state = DialogState.ShowDialog(event.confirmationDialogContent))
            is UIEvent.HideDialog -> {
                // The cancel row runs the close callback before the dialog goes away.
                event.confirmationDialogContent?.closeCallback?.invoke()
                hideDialog()
            }
        }
    }

    /**
     * Shows the dialog. The button runs onConfirm, the cancel row (shown when cancelButtonText is
     * set) runs onDismiss; neither hides the dialog by itself.
     */
    @JvmOverloads
    fun showDialog(
        title: String? = null,
        description: String? = null,
        icon: Int? = null,
        buttonText: String? = null,
        cancelButtonText: String? = null,
        onDismiss: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null,
        makeRed: Boolean = false,
    ) {
        getUIEvent(
            UIEvent.ShowDialog(
                ConfirmationDialogContent(title ?: "", description ?: "", icon, buttonText ?: "", cancelButtonText, onDismiss, onConfirm, makeRed),
            ),
        )
    }

    /**
     * Shows the dialog with texts from string resources, resolved when it is drawn. The button
     * (an OK) runs actions.
     */
    fun showResourceDialog(title: Int, message: Int, actions: Function0<*>?) {
        getUIEvent(
            UIEvent.ShowDialog(
                ConfirmationDialogContent(confirmationCallback = actions?.let { action -> { action.invoke() } }, titleRes = title, descriptionRes = message, buttonTextRes = R.string.ok),
            ),
        )
    }

    fun hideDialog() {
        val shown = mutableState.value.state as? DialogState.ShowDialog
        mutableState.value = mutableState.value.copy(state = DialogState.HideDialog(shown?.confirmationDialogContent))
    }

    /** Lets a screen keep the dialog out of sight while something else covers it. */
    fun setVisibility(visible: Boolean) {
        mutableState.value = mutableState.value.copy(visible = visible)
    }
}
