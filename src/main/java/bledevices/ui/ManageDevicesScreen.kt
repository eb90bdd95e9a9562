/*
 * Lays out the device-management screen as one vertically scrolling column. At the top is a
 * horizontal pager of fixed-width device pages, and below it a crossfade that swaps the settings
 * panel when information changes. DevicePagerPage builds the pages and DeviceSettingsContent
 * builds the panel, each wrapped by rememberComposableLambda. A remembered SelectedDeviceSync
 * receives pagerState, deviceList and onSelectedDeviceChanged and runs inside a LaunchedEffect.
 */
package bledevices.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.dimens.LocalDimensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import screen.displayMetrics
import theme2.LocalFmxColors
import app.compose.units.pxToDp
import app.settings.navigation.asContent

/**
 * The unchecked-cast suppression covers casting syncSelectedDevice to a suspend block for
 * LaunchedEffect.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ManageDevicesScreen(
    pagerState: PagerState,
    isEnabled: Boolean,
    information: BleDeviceInformation?,
    deviceList: List<BleDeviceInformation>,
    settingsFlow: MutableStateFlow<*>,
    blueButtonFlow: MutableStateFlow<*>,
    redButtonFlow: MutableStateFlow<*>,
    autostartFlow: MutableStateFlow<*>,
    deviceStatusFlow: MutableStateFlow<*>,
    onSelectedDeviceChanged: (BleDeviceInformation) -> Unit,
    onVolumeChanged: (BleDeviceInformation) -> Unit,
    onBrightnessChanged: (BleDeviceInformation) -> Unit,
    onBlueButtonClicked: () -> Unit,
    onRedButtonClicked: () -> Unit,
    onPlayTestSoundSpeedCam: () -> Unit,
    onPlayTestSoundIncident: () -> Unit,
    onPlayTestSoundTrafficJam: () -> Unit,
    onPlayTestSoundEmergencyVehicle: () -> Unit,
    onNicknameClicked: () -> Unit,
    onOnboardingClicked: (String) -> Unit,
    onUpdateClicked: () -> Unit,
    onAutostartChanged: (BleDeviceInformation) -> Unit,
    onFAQClicked: (String) -> Unit,
    onForgetThisDeviceClicked: (BleDeviceInformation) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Collection stops while the lifecycle is below STARTED, and the resulting State is handed to
    // the pager page builder.
    val deviceStatus = deviceStatusFlow.collectAsStateWithLifecycle()
    // The display's pixel width converted to dp; on a 393 dp screen the padding below is (393 −
    // 249) / 2 = 72 dp on each side.
    val screenWidth = pxToDp(displayMetrics(context).widthPixels)
    val pageWidth = 249.dp
    // Centers the fixed-width page horizontally on the screen.
    val horizontalPadding = (screenWidth - pageWidth) / 2

    // Keyed on pager state, list and callback, so a new device list yields a new sync object and,
    // because the effect is keyed on it too, a restarted effect.
    val syncSelectedDevice = remember(pagerState, deviceList, onSelectedDeviceChanged) {
        SelectedDeviceSync(pagerState, deviceList, onSelectedDeviceChanged, null)
    }
    // The sync object is both a key and the suspend block, run in the effect's coroutine and
    // cancelled when a key changes or the screen leaves composition.
    LaunchedEffect(pagerState, syncSelectedDevice, syncSelectedDevice as suspend CoroutineScope.() -> Unit)

    // With verticalScroll on the column, the pager and the settings panel scroll together.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalFmxColors.current.background.neutral.secondary)
            .verticalScroll(scrollState),
    ) {
        // beyondViewportPageCount = 1 keeps one extra page composed on each side of the visible
        // ones; the gap between pages is the theme's medium spacing.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            pageSize = PageSize.Fixed(pageWidth),
            beyondViewportPageCount = 1,
            pageSpacing = LocalDimensions.current.spacing.medium,
            pageContent = rememberComposableLambda(
                -1710980656,
                true,
                DevicePagerPage(
                    deviceList,
                    information,
                    coroutineScope,
                    pagerState,
                    onOnboardingClicked,
                    context,
                    deviceStatus,
                ),
            ).asContent<@Composable PagerScope.(Int) -> Unit>(),
        )
        // Each change of information fades from the old panel to the new one over 200 ms, and the
        // panel builder receives the nullable value.
        Crossfade(
            targetState = information,
            animationSpec = tween(200),
            content = rememberComposableLambda(
                -1647250583,
                true,
                DeviceSettingsContent(
                    settingsFlow,
                    deviceStatusFlow,
                    onVolumeChanged,
                    onBrightnessChanged,
                    onPlayTestSoundSpeedCam,
                    onPlayTestSoundIncident,
                    onPlayTestSoundTrafficJam,
                    onPlayTestSoundEmergencyVehicle,
                    onNicknameClicked,
                    onOnboardingClicked,
                    onUpdateClicked,
                    onFAQClicked,
                    onForgetThisDeviceClicked,
                    blueButtonFlow,
                    redButtonFlow,
                    autostartFlow,
                    onBlueButtonClicked,
                    onRedButtonClicked,
                    onAutostartChanged,
                    isEnabled,
                ),
            ).asContent<@Composable (BleDeviceInformation?) -> Unit>(),
        )
    }
}
