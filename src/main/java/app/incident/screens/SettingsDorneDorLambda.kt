package app.incident.screens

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.IntSize
import app.flow.DpConverter
import components.SettingsSwitchItem
import app.ui.compose3.roundedClip as settingsItem
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R
import app.incident.screens.BridgeOpeningsToggle
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState
import shapes.appShapes
import app.ui.compose3.getSpacing
import strings.getStringResource
import app.ui.compose3.itemSpacing
import content.presentation.readThemeColor
import app.compose.units.pxToDp

/**
 * Scrollable settings column: bridge openings toggle, warning switch, a sound switch while the
 * warning is on, then a bottom spacer sized from rowWidth.
 */
class SettingsDorneDorLambda(
    val modifier: Modifier,
    val scrollState: ScrollState,
    val warningState: BasicWarningUIState,
    val onToggleWarning: (SignalScreens, Boolean) -> Unit,
    val onPlayTestSound: (SignalScreens) -> Unit,
    val onDorneDorClicked: () -> Unit,
    val enabled: Boolean,
    val onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    val context: Context,
    val rowWidth: MutableState<IntSize>,
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        val verticalScroll = scrollState

        // Background comes before padding, so it also covers the horizontal padding; scrolling is
        // applied inside the padding.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(
                    color = readThemeColor(),
                ).padding(horizontal = getSpacing())
                .verticalScroll(verticalScroll),
            verticalArrangement = Arrangement.itemSpacing(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // A new Incident of type BRIDGE_OPEN is built on every recomposition.
            val incidentType = Incident().apply { setIncidentType(IncidentType.BRIDGE_OPEN) }
            BridgeOpeningsToggle(
                modifier = Modifier,
                incident = incidentType,
                isEnabled = warningState.isEnabled,
                isPro = warningState.isPro,
                showUpgradePrompt = warningState.showUpgradePrompt,
                showSettingsInfo = warningState.alertSignalType == AlertSignalTypes.DEFAULT,
                onDorneDorClicked = remember { androidx.compose.material.e4_2(1) },
            )

            val itemModifier = Modifier.settingsItem()
            val toggle = getStringResource(R.string.common_warning)
            // Keyed on every captured value, so the callback is rebuilt whenever the state or a
            // callback changes and never acts on stale state.
            val onCheckedChange = remember(onToggleWarning, warningState, onPlayTestSound) {
                WarningCheckedChangeLambda(onToggleWarning, warningState, onPlayTestSound)
            }
            val onProClick = remember(onDorneDorClicked) { DorneDorClickLambda(onDorneDorClicked, 0) }
            // isProUser takes the enabled constructor value.
            SettingsSwitchItem(
                modifier = itemModifier,
                onCheckedChange = onCheckedChange,
                onProClick = onProClick,
                title = toggle,
                checked = warningState.isEnabled,
                isProUser = enabled,
            )

            if (warningState.isEnabled) {
                val soundModifier = Modifier.clip(RoundedCornerShape(appShapes().corners.medium))
                val playSound = getStringResource(R.string.play_sound_at_warning)
                // Any signal type other than DEFAULT shows the sound switch as off.
                val soundEnabled = warningState.alertSignalType == AlertSignalTypes.DEFAULT
                val onSoundCheckedChange = remember(onToggleSound, warningState, onPlayTestSound) {
                    SoundCheckedChangeLambda(onToggleSound, warningState, onPlayTestSound)
                }
                val onSoundProClick = remember(onDorneDorClicked) { androidx.activity.x(onDorneDorClicked, 2) }
                SettingsSwitchItem(
                    modifier = soundModifier,
                    onCheckedChange = onSoundCheckedChange,
                    onProClick = onSoundProClick,
                    title = playSound,
                    checked = soundEnabled,
                    isProUser = enabled,
                )
            }

            // Bottom spacing: at least 70dp, or the measured height plus 56dp.
            val minHeight = DpConverter.dpToPx(70, context)
            // rowWidth holds pixels, like the dpToPx results it is compared with; it stays 0 until
            // measured.
            val measuredHeight = rowWidth.value.height.toFloat()
            // At density 2: height 0 gives max(140, 112) = 140px, which is 70dp; height 100 gives
            // 212px. toInt drops any fractional pixel.
            Spacer(modifier = Modifier.height(pxToDp(maxOf(minHeight, DpConverter.dpToPx(56, context) + measuredHeight).toInt())))
        }
    }
}
