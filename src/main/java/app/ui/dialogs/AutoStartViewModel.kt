/*
 * Reads the Bluetooth adapter's bonded devices and publishes the outcome as one of four states
 * through a read-only StateFlow. Nothing is read at construction: the screen must call
 * loadBondedDevices or refresh, and each call replaces the state. When devices exist, the list is
 * paired with a map parsed from the stored bluetoothPairs preference, so the UI gets both in one
 * state object.
 */
package app.ui.dialogs

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.lifecycle.ViewModel
import app.settings5.PreferenceKeys
import app.settings5.UrlParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import rge.tech.usuarios.R

class AutoStartViewModel @Inject constructor(
    val application: Application
) : ViewModel() {
    /**
     * Starts as NoDevices, which is also what the screen shows before the first load.
     */
    private val state = MutableStateFlow(AutoStartUIState())
    /**
     * Holds the bonded devices from the last successful query; it is not cleared when a later load
     * finds Bluetooth off.
     */
    private var bondedDevices: Set<BluetoothDevice>? = null
    val uiState = state.asStateFlow()

    /**
     * This is null when the system service is not a BluetoothManager, because the safe cast yields
     * null instead of throwing.
     */
    private val bluetoothAdapter: BluetoothAdapter? =
        (application.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    @SuppressLint("MissingPermission")
    fun loadBondedDevices() {
        // A missing adapter and an adapter in any state other than STATE_ON both map to
        // BluetoothOff, so the devices are only queried while Bluetooth is fully on.
        if (bluetoothAdapter == null || bluetoothAdapter.state != BluetoothAdapter.STATE_ON) {
            setState(AutoStartState.BluetoothOff)
        } else {
            // A SecurityException from the query becomes BluetoothUnavailable, and the early
            // return stops the later branches from overwriting that state.
            try {
                bondedDevices = bluetoothAdapter.bondedDevices
            } catch (e: SecurityException) {
                setState(AutoStartState.BluetoothUnavailable)
                return
            }
            // Both a null set and an empty set show NoDevices.
            if (bondedDevices.isNullOrEmpty()) {
                setState(AutoStartState.NoDevices)
            } else {
                val state = bondedDevices?.let {
                    if (it.isEmpty()) {
                        AutoStartState.NoDevices
                    } else {
                        // Example: three bonded devices give a three-item list together with the
                        // map parsed from the preference, which defaults to an empty string when
                        // nothing is stored.
                        AutoStartState.BluetoothDeviceConnected(
                            it.toList(),
                            UrlParser.parseJsonMap(PreferenceKeys.bluetoothPairs.getStringOrDefault(application, ""))
                        )

                    }
                }
                state?.let { setState(it) }
            }

        }
    }

    /** Back on screen (HideOnResumeObserver): the bonded devices are read again. */
    fun refresh() = loadBondedDevices()

    /**
     * The state is copied rather than rebuilt, so any fields added to AutoStartUIState later keep
     * their values.
     */
    private fun setState(newState: AutoStartState) {
        state.value = state.value.copy(state = newState)
    }

    data class AutoStartUIState(
        val state: AutoStartState = AutoStartState.NoDevices
    )

    /**
     * Each state carries the string resource the screen shows. BluetoothOff and
     * BluetoothUnavailable share one message.
     */
    sealed class AutoStartState(val messageRes: Int) {
        object NoDevices : AutoStartState(R.string.screen_settings_autostart_description_no_devices)
        object BluetoothOff : AutoStartState(R.string.screen_settings_autostart_description_no_bluetooth)
        object BluetoothUnavailable :
            AutoStartState(R.string.screen_settings_autostart_description_no_bluetooth)

        data class BluetoothDeviceConnected(
            val allDevices: List<BluetoothDevice>,
            val linkedBluetoothDevices: HashMap<*, *>
        ) : AutoStartState(R.string.screen_settings_autostart_description)
    }
}
