package app.bottomsheet

import android.app.Application
import androidx.lifecycle.ViewModel
import app.progress.PrefKeys
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel.DialogVisibility
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel.UserPinConfirmSelectionDialogContent
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel.UserPinConfirmSelectionDialogState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.talririx.fmcore.models.enums.UserPin
import pro.ProStatusProvider

/**
 * The user pin sheet: whether it is open, the pin shown on the map, and the pins to choose from.
 * Pro-only pins can be chosen by Pro users only.
 */
class UserPinViewModel @Inject constructor(
    @JvmField val application: Application,
    private val proStatusProvider: ProStatusProvider
) : ViewModel() {

    sealed interface UiState {
        /** The sheet is open; the callback hears of the pin the user chose. */
        class Show(@JvmField val iconUpdatedCallback: (UserPin) -> Unit) : UiState
        data object Dismissed : UiState
        data object Hidden : UiState
    }

    class ScreenState(@JvmField val state: UiState)

    @JvmField
    val uiState = MutableStateFlow(ScreenState(UiState.Hidden))
    val uiStateFlow: StateFlow<ScreenState> = uiState.asStateFlow()

    @JvmField
    val selectedPinState = MutableStateFlow(PrefKeys.currentUserPin.get(application))
    val selectedPinFlow: StateFlow<UserPin> = selectedPinState.asStateFlow()

    val userPins = ArrayList(UserPin.entries)

    val isProState = MutableStateFlow(proStatusProvider.isPro(application))

    fun refreshProStatus() {
        isProState.value = proStatusProvider.isPro(application)
    }

    fun onResume() = refreshProStatus()

    fun dismiss() {
        uiState.value = ScreenState(UiState.Dismissed)
    }

    fun onSheetHidden() {
        uiState.value = ScreenState(UiState.Hidden)
    }

    /** Asks the user to confirm the pin; a Pro-only pin needs Pro. */
    fun onPinSelected(pin: UserPin, dialogViewModel: UserPinConfirmSelectionDialogViewModel) {
        if (pin.isProOnly && !proStatusProvider.isPro(application)) return
        val content = UserPinConfirmSelectionDialogContent(pin) {
            UserPinSelectAction(this, pin, dialogViewModel).invoke()
        }
        dialogViewModel.content = content
        dialogViewModel._uiState.value = UserPinConfirmSelectionDialogState(DialogVisibility.Show(content))
    }
}
