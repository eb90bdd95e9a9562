/*
 * Keeps the list of paired BLE devices shown for selection, plus the current device, both as state
 * flows. The list is built from the device manager's paired devices and always ends with a null
 * entry. A loop in viewModelScope runs every five seconds and swaps each listed device for the
 * manager's instance with the same serial number, keeping the order. Calling refreshDevices
 * rebuilds the list and resets the selection.
 */
package app.ble.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.managers.ble.BleDeviceManager

class ManageDevicesViewModel @Inject constructor(application: Application) : ViewModel() {
    private val bleDeviceManager = BleDeviceManager.getInstance(application)

    /**
     * Each connected device is inserted at index 0, so connected devices come first in reverse
     * manager order; manager order A (connected), B, C (connected) gives C, A, B, null.
     */
    private fun sortedPairedDevices() = arrayListOf<BleDeviceInformation?>().apply {
        bleDeviceManager.pairedDevices.forEach {
            if (it.isConnected == true) add(0, it)
            else add(it)
        }

        // The trailing null means the list is never empty, so index 0 below always exists; with
        // nothing paired the current device is null.
        add(null)
    }

    private val _pairedDevices: MutableStateFlow<List<BleDeviceInformation?>> = MutableStateFlow(sortedPairedDevices())
    val pairedDevices = _pairedDevices.asStateFlow()


    private val _currentDevice = MutableStateFlow(pairedDevices.value[0])
    val currentDevice = _currentDevice.asStateFlow()

    /** The device the settings show (the current device). */
    val selectedDevice get() = currentDevice

    /** Selects [device] (the pager's current page). */
    fun selectDevice(device: BleDeviceInformation?) {
        _currentDevice.value = device
    }

    init {
        // Every five seconds, replace the listed devices with the manager's current instances
        viewModelScope.launch {
            while (true) {
                delay(5000L)

                val updatedDevices = ArrayList<BleDeviceInformation?>()
                // The list keeps its length and order; entries with no serial match in the
                // manager, including the null entry, stay unchanged.
                for (i in 0 until _pairedDevices.value.size) {
                    val localDevice = _pairedDevices.value[i]
                    var found: BleDeviceInformation? = null
                    for (pairedDevice in bleDeviceManager.pairedDevices) {
                        // A null serial never matches; if several manager devices share a serial,
                        // the last one wins.
                        if (pairedDevice.serialNumber != null && pairedDevice.serialNumber == localDevice?.serialNumber) {
                            // The current device is swapped as well, so it stays the same instance
                            // as its list entry.
                            if (pairedDevice.serialNumber == _currentDevice.value?.serialNumber) {
                                _currentDevice.update { pairedDevice }
                            }
                            found = pairedDevice
                        }
                    }
                    updatedDevices.add(found ?: localDevice)
                }

                _pairedDevices.update { updatedDevices }
            }
        }
    }

    fun refreshDevices() {
        val list = sortedPairedDevices()

        _pairedDevices.value = list
        // The previous selection is dropped and replaced by the first entry.
        _currentDevice.value = _pairedDevices.value[0]
    }
}
