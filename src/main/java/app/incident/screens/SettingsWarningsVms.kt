package app.incident.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import app.ui.prostatus.rememberIsPro as rememberIsProUser
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import settings.warnings.WarningsSettingsViewModel.VMSWarningUIState

/**
 * The matrix signs (VMS) warning screen: the VMS and closed-lanes switches under the Pro banner, as the settings
 * navigation's destination calls it. [navController] is the settings' controller, which this screen doesn't use
 * to go anywhere.
 */
@Composable
fun SettingsWarningsVms(
    modifier: Modifier = Modifier,
    onToggleVms: (Boolean) -> Unit,
    onToggleClosedLanes: (Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    navController: NavController,
    warningState: VMSWarningUIState,
    isProUser: Boolean = rememberIsProUser().value,
) {
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val bannerHeight: MutableState<IntSize> = remember { mutableStateOf(IntSize(0, 0)) }
    SettingsDorneDor(
        config = rememberSettingsDorneDorState().value,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = { bannerHeight.value = it },
        hidden = isProUser,
        scrollState = scrollState,
    ) {
        VmsDorneDorContent(
            modifier, scrollState, warningState, onToggleVms, onDorneDorClicked, isProUser, onToggleClosedLanes, context,
            bannerHeight,
        ).invoke(this)
    }
}
