/*
 * Holds the unlock dialog's visibility phase in a StateFlow that the dialog collects, together
 * with the content data class and the code that input is compared against. The phase starts as
 * IdleContent, and hideDialog moves it to Hide.
 */
package app.ui.dialogs

import android.app.Application
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class UnlockExtraDialogViewModel @Inject constructor(
    application: Application
) : ViewModel() {  
  
    sealed class UnlockExtraDialogContentState {
        object IdleContent: UnlockExtraDialogContentState()
        /**
         * ShownContent is a plain class, not an object, so two ShownContent instances are never
         * equal and setting a new one always emits to collectors.
         */
        class ShownContent: UnlockExtraDialogContentState()
        /**
         * Hide is a data class with a null default, so Hide() equals Hide() and a second
         * hideDialog emits nothing new.
         */
        data class Hide(val unlockExtraDialogContent: 
                UnlockExtraDialogContent? = null): UnlockExtraDialogContentState()

    }

    data class UnlockExtraDialogState(
        val state: UnlockExtraDialogContentState = 
            UnlockExtraDialogContentState.IdleContent
    )


    private val stateFlow = MutableStateFlow(UnlockExtraDialogState())
    val uiState = stateFlow.asStateFlow()

    /**
     * expectedCode is fixed at construction and never reassigned here. verifyUnlockCode compares
     * the typed input to it by plain string equality.
     */
    val expectedCode: String = ""

    data class UnlockExtraDialogContent(
        val title:       String = "",
        val description: String? = "",
        val emptyText:String = "",
        val buttonText:  String = "",
        val showCloseButton: Boolean = false,
        val unlockCallback: ((String, Boolean) -> Unit)? = null,
        val closeCallback: ((String, Boolean) -> Unit)? = null
    ) 
  
    
    /** Back or a tap outside: the dialog closes, and [info]'s close callback runs. */
    fun dismissDialog(info: UnlockExtraDialogContent?) {
        /**
         * A null info skips the callback, but the dialog still hides.
         */
        info?.closeCallback?.invoke("", false)
        hideDialog()
    }

    fun hideDialog() {
        stateFlow.value = stateFlow.value.copy(
            state = UnlockExtraDialogContentState.Hide()
        )
    }
}
