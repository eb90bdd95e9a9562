/*
 * Draws one lazy-list row per Bluetooth device as a switch. The row's checked state is whether the
 * device address is a key in connectedAddresses. Toggling is delegated to a
 * BluetoothAutoStartToggle built from the view model and the optional handler.
 */
package app.ui.dialogs

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import autostart.AutoStartDeviceHandler
import ui.listitem.switchItemWithColors
import java.util.HashMap
import app.core.coroutines.getLocalizedContext
import rge.tech.usuarios.R

internal class BluetoothDeviceItem(
    private val devices: List<BluetoothDevice>,
    private val viewModel: AutoStartViewModel,
    private val onDeviceClick: AutoStartDeviceHandler?,
    private val connectedAddresses: HashMap<String, Any>,
) {

    /**
     * Draws the row for devices[index]; the scope parameter is not read.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within devices, or the lookup throws.
        val itemAt = devices[index]
        // The toggle is rebuilt only when the view model, the device or the handler changes.
        // Otherwise it survives recomposition.
        val switchItem = remember(viewModel, itemAt, onDeviceClick) {
            BluetoothAutoStartToggle(
                controller = viewModel,
                bluetoothDevice = itemAt,
                callback = onDeviceClick
            )
        }
        // Show the device name, falling back to its address and then to a generic label.
        val text = itemAt.name
            ?: itemAt.address
            ?: getLocalizedContext(LocalContext.current).getString(R.string.unknown)
        // Every row passes isLast = false, including the final one.
        switchItemWithColors(
            state = switchItem,
            description = text,
            checked = connectedAddresses.containsKey(itemAt.address),
            isLast = false,
        )
    }
}
