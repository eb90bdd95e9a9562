/*
 * Lays out the scrollable speed camera warning settings column. It shows a preview, a pro switch
 * and, while warnings are enabled, a sound signal selector, followed by bottom spacing. All
 * visible state is read from uiState and hasProAccess on each recomposition. Switch changes go out
 * through onChecked, and sound changes go straight to the view model.
 */
package app.menu.compose

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.units.pxToDp
import language.stringResourceLocale
import app.settings.layout.settingsItemModifier
import app.settings.views.proSwitchItem
import app.settings.warnings.SettingWarningSpeedCheckContent
import settings.warnings.WarningsSettingsViewModel
import app.settings.warnings.soundSignalSelector
import app.ui.compose3.screenBackgroundColor
import app.ui.compose3.horizontalScreenPadding
import app.core.coroutines.dpToPx
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R

@Composable
private fun BoxScope.DorneDorContent(
    modifier: Modifier,
    scrollState: ScrollState,
    uiState: State<WarningsSettingsViewModel.BasicWarningUIState>,
    viewModel: WarningsSettingsViewModel,
    onChecked: (SignalScreens, Boolean) -> Unit,
    onSwitchClick: () -> Unit,
    context: Context,
    hasProAccess: State<Boolean>,
) {
    // Background comes before padding so the colour also fills the horizontal padding, and
    // verticalScroll comes last so the padded content is what scrolls.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(screenBackgroundColor())
                .padding(horizontal = horizontalScreenPadding())
                .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The preview gets a freshly built PoliceHotspot and a remembered empty click handler. It
        // shows as turned off when pro access is missing or warnings are disabled.
        SettingWarningSpeedCheckContent(
            modifier = Modifier,
            police = PoliceHotspot(),
            turnedOff = !hasProAccess.value || !uiState.value.isEnabled,
            accuracy = uiState.value.showPin,
            volumeEnabled = uiState.value.showSoundAlert,
            loudSound =
                when (uiState.value.soundSignal) {
                    AlertSignalTypes.DEFAULT, AlertSignalTypes.LOUD -> true
                    AlertSignalTypes.SILENT -> false
                },
            onSwitchClick = remember { {} },
        )
        val itemModifier = settingsItemModifier(Modifier)
        val title = stringResourceLocale(R.string.common_warning)
        val turnedOff = !hasProAccess.value || !uiState.value.isEnabled
        // The switch always reports the SPEED_CAM screen. The lambda is only rebuilt when
        // viewModel or onChecked change identity.
        val onCheckedChange =
            remember(viewModel, onChecked) {
                { isChecked: Boolean ->
                    onChecked(SignalScreens.SPEED_CAM, isChecked)
                }
            }
        val onClick = remember(onSwitchClick) { { onSwitchClick() } }
        proSwitchItem(
            modifier = itemModifier,
            onCheckedChange = onCheckedChange,
            onClick = onClick,
            title = title,
            turnedOff = turnedOff,
            hasProAccess = hasProAccess.value,
            content = null,
        )
        // The selector depends only on isEnabled, so it stays visible without pro access; in that
        // case only the pro badge flag changes.
        if (uiState.value.isEnabled) {
            val proAccess = hasProAccess.value
            val soundSignal = uiState.value.soundSignal
            // Rebuilt whenever the uiState object changes. Each change is passed unchanged to
            // toggleWarningEnabled with the screen the selector supplies.
            val onSoundChanged =
                remember(viewModel, uiState) {
                    { screen: SignalScreens, enabled: Boolean ->
                        viewModel.toggleWarningEnabled(screen, enabled)
                    }
                }
            val onClickNow = remember(onSwitchClick) { { onSwitchClick() } }
            soundSignalSelector(
                modifier = Modifier,
                onSoundAlertChanged = onSoundChanged,
                navigateToSoundAlert = onClickNow,
                showKioskButton = false,
                showProBadge = proAccess,
                showProInformationButton = false,
                showVolumeButton = uiState.value.showVolumeButton,
                showSpeedCamFreeAddon = false,
                showKiosk = false,
                selectedAlertSignalType = soundSignal,
            )
        }
        // The height is the larger of the two converted values, cut to whole pixels by toInt
        // before pxToDp turns it back. For example, 183.75 and 147.0 give 183.
        Spacer(
            modifier = Modifier.height(pxToDp(maxOf(dpToPx(70, context), dpToPx(56, context)).toInt())),
        )
    }
}
