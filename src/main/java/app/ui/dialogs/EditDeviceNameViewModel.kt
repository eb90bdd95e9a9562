/*
 * Holds the device name being edited and a save callback in one state flow. Callers set both
 * through dialogState. Typing switches the state to Editing. Submit passes the current name to the
 * callback and then goes Idle, while close goes Idle without calling it.
 */
package app.ui.dialogs

import android.app.Application
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

class EditDeviceNameViewModel @Inject constructor(application: Application) : ViewModel() {
    private val _state = MutableStateFlow(EditDeviceNameState())
    val uiState = _state.asStateFlow()

    /** The dialog state that the settings screens open the dialog with. */
    val dialogState: MutableStateFlow<EditDeviceNameState> get() = _state


    /**
     * The default state is Saving, not Editing, so a fresh dialog stays hidden until a name change
     * or a caller sets Editing.
     */
    data class EditDeviceNameState(
        val state: DeviceState = DeviceState.Saving,
        val deviceName: String = "",
        val onSaveCallback: (newName: String) -> Unit = {}
    )

    /**
     * The callback runs before the switch to Idle and gets the last typed name. For example,
     * typing "Car" and submitting calls the callback with "Car", then leaves the state Idle with
     * the name still "Car".
     */
    fun saveDeviceName(save: Boolean) {
        if(save){
            _state.value.onSaveCallback.invoke(_state.value.deviceName)
        }
        _state.value = _state.value.copy(state = DeviceState.Idle)
    }

    /** The name typed so far; it is saved only on submit. */
    fun onDeviceNameChanged(name: String) {
        _state.value = _state.value.copy(deviceName = name, state = DeviceState.Editing)
    }

    fun onSubmitClicked() = saveDeviceName(true)

    fun onCloseClicked() = saveDeviceName(false)

    sealed class DeviceState() {
        object Idle : DeviceState()
        object Saving : DeviceState()
        object Editing : DeviceState()
    }
}
