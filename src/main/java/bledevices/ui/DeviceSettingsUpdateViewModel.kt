package bledevices.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import app.dot.onboarding.BleDeviceController
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asStateFlow
import nl.talririx.features.bledevices.models.data.BleDfuEvent
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.models.enums.IsUpdateStartedFailureReason
import nl.talririx.features.bledevices.models.enums.UpdateBottomSheetStep
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.ble.BleDeviceUpdater

class DeviceSettingsUpdateViewModel @Inject constructor(
    val application: Application,
    @JvmField val repository: BleDeviceController,
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        UiState(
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
            val chunkCount: Int? = null,
        ) : ViewState() {
            constructor(
                device: BleDeviceInformation,
                progressState: UpdateBottomSheetStep,
                failureReason: IsUpdateStartedFailureReason?,
                failureCount: Int,
            ) : this(device, progressState, failureReason, failureCount, null)

            /** The step, under the name the searching code reads. */
            val step: UpdateBottomSheetStep get() = progressState
        }

        companion object {
            /** A Show step built under the searching code's names. */
            fun SearchingStep(step: UpdateBottomSheetStep, device: BleDeviceInformation) = Show(device, step)
        }
    }
    data class UiState(
        val state: ViewState,
        val onCloseCallback: () -> Unit,
    ) {
        /** This state with [state] as its view state; the close callback is kept. */
        fun withState(state: ViewState): UiState = copy(state = state)

        companion object {
            @JvmStatic
            fun withState(uiState: UiState, state: ViewState): UiState = uiState.withState(state)
        }
    }

    /** The UI state flow that the update steps write (also read as [mutableStateFlow]). */
    @JvmField
    val state: MutableStateFlow<UiState> = _uiState
    val mutableStateFlow: MutableStateFlow<UiState> get() = _uiState

    /** The progress of the firmware update, from 0 to 1. */
    val progress: MutableStateFlow<Float> get() = _progressState
    val bleDeviceManager: BleDeviceManager get() = bleManager

    /** Handles the DFU events that arrive while an update runs. */
    fun handleDfuEvent(event: BleDfuEvent) = DfuEventHandler(this).invoke(event)

    /** Shows the last step once the device has finished its update. */
    suspend fun completeUpdate(state: ViewState) = coroutineScope { DfuEventContinuation(this@DeviceSettingsUpdateViewModel, state).invoke(this) }
}

/** The names the update sheet's first-commit files give this view model and its Show step. */
typealias DeviceSettingsUpdateBottomSheetViewModel = DeviceSettingsUpdateViewModel
typealias SearchingStep = DeviceSettingsUpdateViewModel.ViewState.Show
