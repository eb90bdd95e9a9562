/*
 * Builds the road-closure warning settings screen: a single warning item inside a column, wrapped
 * by SettingsDorneDor, which shows a banner unless the user is pro. The banner reports its size
 * through onPositioned into bannerHeightState, and the same state object is handed to the item as
 * onHeightChanged. The wrapper and the column share one scroll state, and its offset is reported
 * to navController.
 */
package app.incident.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import rge.tech.usuarios.R
import nl.talririx.models.enums.SignalScreens
import language.stringResourceLocale
import app.ui.compose3.roundedClip
import app.ui.compose3.getSpacing
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import app.ui.prostatus.rememberIsPro as rememberIsProState
import content.presentation.readThemeColor

/**
 * isPro defaults to the remembered pro state. It hides the banner and decides whether the pin and
 * sound-alert controls appear.
 */
@Composable
fun RoadClosureSetting(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    isPro: Boolean = rememberIsProState().value,
    onDorneDorClicked: () -> Unit,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onPlayTestSound: (SignalScreens) -> Unit,
    navController: (Boolean) -> Unit,
) {
    val scrollState = rememberScrollState()
    // Called on every recomposition, with true once the column has scrolled by at least one pixel.
    navController(scrollState.value > 0)
    val context = LocalContext.current
    val proState = rememberSettingsDorneDorState()
    // Starts at 0x0 so the layout has a size before the banner is first measured, and remember
    // keeps it across recompositions.
    val bannerHeightState = remember { mutableStateOf(IntSize(0, 0)) }
    val roadSettings = SettingsSmallSignalItem(
        pinIcon = R.drawable.ic_road_closure,
        title = stringResourceLocale(R.string.wegafsluiting)
    )
    SettingsDorneDor(
        config = proState.value,
        hidden = isPro,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = { size: IntSize -> bannerHeightState.value = size },
        scrollState = scrollState,
        content = {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(color = readThemeColor())
                    .padding(
                        horizontal = getSpacing(),
                        vertical = 0.dp
                    )
                    .verticalScroll(scrollState),
                verticalArrangement = getThemeSpacing(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val settings = roadSettings
                // Sound alerts are fixed to normal here. Toggling sends RoadClosureWarning with
                // the new value. Editing the alert sound sends SetPlayWarningAtRoadClosureMode
                // with the inverse of enabled. The test-sound button plays RoadClosureWarning, all
                // through the caller's callbacks.
                BasicWarningSettingItem(
                    modifier = Modifier.roundedClip(),
                    iconRes = settings.icon,
                    iconContentDescription = stringResourceLocale(R.string.common_warning),
                    title = settings.titleText,

                    soundCanBeLoud = enabled,
                    showPin = isPro,
                    showSoundAlert = isPro,
                    isSoundAlertNormal = true,
                    onToggleEnabled = {
                        onToggleWarning(
                            SignalScreens.RoadClosureWarning,
                            it
                        )
                    },
                    onEditAlertSound = {
                        onToggleWarning(
                            SignalScreens.SetPlayWarningAtRoadClosureMode,
                            !enabled
                        )
                    },
                    onPlaySoundClicked = { onPlayTestSound(SignalScreens.RoadClosureWarning) },
                    context = context,
                    onHeightChanged = bannerHeightState
                )
            }
        }
    )
}
