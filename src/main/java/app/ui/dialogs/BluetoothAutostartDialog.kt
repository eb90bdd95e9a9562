/*
 * Draws the Bluetooth auto-start dialog as a rounded popup surface with a title, the current
 * state's message, a device list and a close button. Each recomposition reads state.value, so a
 * new state from the view model redraws the dialog. The device list appears only while the state
 * is BluetoothDeviceConnected. Each row gets the full device list, its own index, the view model,
 * the device handler and the linked-device map.
 */
package app.ui.dialogs

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import autostart.AutoStartDeviceHandler
import rge.tech.usuarios.R
import theme3.FMXTheme

/** The view model whose bonded devices the auto-start dialog reads again when the screen resumes. */
typealias DialogController = AutoStartViewModel

/**
 * The Bluetooth auto-start dialog: the state's message and, once bonded devices are read, one switch
 * row per device (on for the devices the app starts with), and a close button.
 */
@Composable
fun BluetoothAutostartDialog(
    modifier: Modifier,
    context: Context,
    viewModel: AutoStartViewModel,
    onClose: () -> Unit,
    state: State<AutoStartViewModel.AutoStartUIState>,
    deviceHandler: AutoStartDeviceHandler?,
) {
    // Reading state.value here subscribes this composable to the State, so later state changes
    // recompose it.
    val autoStartState = state.value.state
    Surface(
        modifier = modifier.padding(FMXTheme.dimensions.spacing.medium),
        shape = RoundedCornerShape(16.dp),
        color = FMXTheme.colors.surfaceColors.popup.background,
    ) {
        Column(Modifier.padding(FMXTheme.dimensions.spacing.medium)) {
            Text(
                text = context.getString(R.string.screen_settings_autostart_idle_title),
                color = FMXTheme.colors.textPrimary,
                style = FMXTheme.typography.titleMedium,
            )
            // The state's own string resource supplies the message, so each auto-start state shows
            // its own text under the fixed title.
            Text(
                modifier = Modifier.padding(vertical = FMXTheme.dimensions.spacing.small),
                text = context.getString(autoStartState.messageRes),
                color = FMXTheme.colors.textPrimary,
            )
            // The smart cast to BluetoothDeviceConnected is what exposes allDevices and
            // linkedBluetoothDevices. Any other state shows only the title, the message and the
            // close button.
            if (autoStartState is AutoStartViewModel.AutoStartState.BluetoothDeviceConnected) {
                val devices = autoStartState.allDevices
                @Suppress("UNCHECKED_CAST")
                val linked = autoStartState.linkedBluetoothDevices as HashMap<String, Any>
                // heightIn caps the list at 360dp, so a long device list scrolls inside the dialog
                // and the close button stays below it.
                LazyColumn(Modifier.fillMaxWidth().heightIn(max = 360.dp)) {
                    // One lazy item per device index. BluetoothDeviceItem returns an item lambda,
                    // which is called with this LazyItemScope and the index.
                    items(devices.size) { index ->
                        BluetoothDeviceItem(devices, viewModel, deviceHandler, linked).invoke(this, index)
                    }
                }
            }
            // The button only calls onClose. The dialog has no hiding logic of its own, so the
            // caller must remove it from composition.
            TextButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) {
                Text(text = context.getString(R.string.close), color = FMXTheme.colors.textPrimary)
            }
        }
    }
}
