package app.talvera.settings

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.features.talvera.model.TripHistoryDeviceType

/** The device-type sheet of the trip-logging settings, hosted in [deviceSettingsComposeView]. */
@Composable
fun DeviceSettingsBottomSheetContent(fragment: TalveRaSettingsFragment, deviceSettingsComposeView: ComposeView) {
    (rememberComposableLambda(-1406247148, true, SettingsBottomSheetContent(fragment, deviceSettingsComposeView)) as @Composable () -> Unit)()
}

/**
 * Follows the view model's sheet flag: shows the sheet's content when it turns true, and hides the
 * sheet (then its content) when it turns false.
 */
internal class BottomSheetVisibilityCoroutine(
    private val composeView: ComposeView,
    private val sheetState: SheetState,
    private val bottomSheetVisibleState: State<Boolean>,
    private val visible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (bottomSheetVisibleState.value) {
            visible.value = true
        } else {
            if (visible.value) sheetState.hide()
            visible.value = false
        }
    }
}

/** The sheet's close action: the view model's sheet flag goes off. */
internal class MultiTaskLambda(private val fragment: TalveRaSettingsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.settingsViewModel.showDeviceTypeSheet.value = false
    }
}

/** The sheet's selection: the picked device type is stored for the account. */
internal class DeviceTypeSelectionAction(private val fragment: TalveRaSettingsFragment, private val kind: Int) : (TripHistoryDeviceType) -> Unit {
    override fun invoke(deviceType: TripHistoryDeviceType) {
        val viewModel = fragment.settingsViewModel
        viewModel.viewModelScope.launch { viewModel.updateDevice(deviceType) }
    }
}
