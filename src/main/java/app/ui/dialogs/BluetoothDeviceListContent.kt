/*
 * Adds one lazy-list row per device in a DeviceConnected state's allDevices list. Each row is
 * drawn by BluetoothDeviceItem with the shared view model, callbacks and pairs map.
 */
package app.ui.dialogs

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.lazy.LazyListScope
import autostart.AutoStartCallbacks
import java.util.HashMap

internal fun LazyListScope.BluetoothDeviceListContent(
    devicesState: AutoStartViewModel.AutoStartState.DeviceConnected,
    viewModel: AutoStartViewModel,
    callbacks: AutoStartCallbacks,
    pairs: HashMap<String, Boolean>,
) {
    val devices: List<BluetoothDevice> = devicesState.allDevices
    // Passing key = null makes rows identified by position, so a reordered device list reuses row
    // state by index.
    items(
        count = devices.size,
        key = null,
        contentType = ListItemGetter(devices),
    ) {
        BluetoothDeviceItem(
            bluetoothDevice = devices[it],
            viewModel,
            callbacks,
            pairs,
        )
    }
}
