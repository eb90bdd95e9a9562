/*
 * Shows the Bluetooth autostart screen as a dialog and hands the view model's collected UI state,
 * the device handler and the close callback to BluetoothAutostartDialog. An observer built from
 * the view model is registered for lifecycle events. A dismiss request calls onClose.
 */
package app.ui.dialogs

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import autostart.AutoStartDeviceHandler
import app.compose.defaults.OnLifecycleEvent

@SuppressLint("MissingPermission")
@Composable
fun ShowAutostartDialog(
    modifier: Modifier = Modifier,
    viewModel: AutoStartViewModel = hiltViewModel(),
    deviceHandler: AutoStartDeviceHandler?,
    onClose: () -> Unit
) {
    val context = LocalContext.current
    val state = viewModel.uiState.collectAsState()
    // Keyed on the view model, so every recomposition passes the same observer instance to
    // OnLifecycleEvent until the view model changes.
    val hideOnResumeObserver = remember(viewModel) { HideOnResumeObserver(viewModel) }
    OnLifecycleEvent(onEvent = hideOnResumeObserver)
    // usePlatformDefaultWidth = false lets the content set its own width instead of the platform
    // dialog width.
    Dialog(
        onDismissRequest = { onClose() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        BluetoothAutostartDialog(modifier, context, viewModel, onClose, state, deviceHandler)
    }
}
