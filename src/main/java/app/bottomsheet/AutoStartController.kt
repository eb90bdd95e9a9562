package app.bottomsheet

import android.app.Application
import androidx.lifecycle.ViewModel
import app.launcher.factory.ToastManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The auto-start sheet's view model under the name the sheet composable takes it by. */
typealias ActivateAutoStartBottomSheetViewModel = AutoStartController

/**
 * Whether the main screen's auto-start permission sheet is to show or hide. The main activity asks
 * it to show ([update] with [Mode.SHOW]); the sheet reports when it went hidden
 * ([notifySheetDismissed]). Its toast manager and application serve the sheet's actions.
 */
class AutoStartController @Inject constructor(
    @JvmField val application: Application,
    @JvmField val toastManager: ToastManager,
) : ViewModel() {

    enum class ActivateAutoStartAction { IDLE, SHOW, HIDE }

    /** The actions under the name the activity asks by. */
    object Mode {
        @JvmField val SHOW = ActivateAutoStartAction.SHOW
        @JvmField val HIDE = ActivateAutoStartAction.HIDE
    }

    data class UiState(val action: ActivateAutoStartAction = ActivateAutoStartAction.IDLE)

    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state.asStateFlow()

    fun update(action: ActivateAutoStartAction) {
        state.value = UiState(action)
    }

    /** The sheet went hidden (dismissed or hidden in code): nothing is asked of it until the next update. */
    fun notifySheetDismissed() {
        state.value = UiState(ActivateAutoStartAction.IDLE)
    }
}
