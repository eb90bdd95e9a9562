package bledevices.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import app.dot.onboarding.BleDeviceController
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.models.enums.IsUpdateStartedFailureReason
import nl.talririx.features.bledevices.models.enums.UpdateBottomSheetStep
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.ble.BleDeviceUpdater

class DeviceSettingsUpdateViewModel @Inject constructor(
    private val application: Application,
    private val repository: BleDeviceController,
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        DeviceSettingsUpdateBottomSheetUIState(
            state = ViewState.Initial,
            onCloseCallback = {}
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Progress lives in its own flow, starting at 0f, apart from uiState.
     */
    private val _progressState = MutableStateFlow(0f)
    val progressState = _progressState.asStateFlow()

    private val bleManager = BleDeviceManager.getInstance(application)
    private val bleUpdateController = BleDeviceUpdater.getInstance(application)

    init {
        _uiState.value = _uiState.value.copy(state = ViewState.Initial)
    }

    /**
     * The update session is reset before the close callback runs, and the state becomes Hidden
     * only after both. The callback is kept, so a second reset calls it again.
     */
    fun reset() {
        repository.updateSession.reset()
        _uiState.value.onCloseCallback()
        _uiState.value = _uiState.value.copy(state = ViewState.Hidden)
    }

    sealed class ViewState {
        object Hidden : ViewState()
        object Initial : ViewState()

        /**
         * By default there is no failure reason and the failure count is zero.
         */
        data class Show(
            val device: BleDeviceInformation,
            val progressState: UpdateBottomSheetStep,
            val failureReason: IsUpdateStartedFailureReason? = null,
            val failureCount: Int = 0,
        ) : ViewState()
    }
    data class DeviceSettingsUpdateBottomSheetUIState(
        val state: ViewState,
        val onCloseCallback: () -> Unit,
    )
}
