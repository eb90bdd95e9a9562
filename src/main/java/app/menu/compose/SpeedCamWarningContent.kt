/*
 * A composable callable that lays out the speed camera warning settings as a scrolling column: a
 * header, a master switch and, only while state.isEnabled is true, a sound selector, a too-fast
 * switch, a deactivate row and a bottom spacer. The constructor's isEnabled flag controls
 * interactivity: when it is false, the master switch reads as checked, the rows cannot be clicked
 * and the sound section stays enabled. Clicks and sound changes go to the supplied callbacks with
 * null as the first argument, and switch changes go to onToggle. The class keeps no state of its
 * own and only reads heightState.
 */
package app.menu.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import app.compose.units.pxToDp
import app.flow.DpConverter
import app.valsaza.SpacingValsaZa
import app.ui.compose3.ThemeUtils
import language.stringResourceLocale
import rge.tech.usuarios.R
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import ui.listitem.switchItemWithColors
import settings.warnings.ReportHeaderItem
import settings.warnings.WarningsSettingsViewModel
import settings.warnings.soundSignalSelector
import app.ui.composables3.defaultItem
import kotlin.math.max
import theme3.FMXTheme
import androidx.compose.material3.Text
import app.ui.compose3.roundedClip
import app.ui.compose3.verticalSpacing

/**
 * heightState is only read here, and its height feeds the bottom spacer.
 */
class SpeedCamWarningContent(
    private val modifier: Modifier,
    private val scrollState: ScrollState,
    private val isEnabled: Boolean,
    private val state: WarningsSettingsViewModel.SpeedCamWarningUIState,
    private val onPrimaryClick: (Any?, Any?) -> Unit,
    private val onSecondaryClick: (Any?, Any?) -> Unit,
    private val onToggle: () -> Unit,
    private val onSoundSignalChange: (Any?, Any?, Any?) -> Unit,
    private val onFeeClick: (Any?, Any?) -> Unit,
    private val onSettingsClick: (Any?) -> Unit,
    private val context: Context,
    private val heightState: MutableState<IntSize>,
) {

    @Composable
    operator fun BoxScope.invoke() {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(FMXTheme.colors.palette().section().color())
                .padding(horizontal = ThemeUtils.getSpacing())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.verticalSpacing(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A new SpeedCam is built on each composition and is passed only to the header.
            val warning = SpeedCam()
            ReportHeaderItem(
                modifier = Modifier,
                warning = warning,
                showCamera = !isEnabled || state.isEnabled,
                showIcon = state.showPin,
                showSound = state.showSoundAlert,
                warningsEnabled = when (state.soundSignal) {
                    // This when has no else branch, so it must cover every AlertSignalTypes value
                    // to compile; only SILENT turns the header's warnings off.
                    AlertSignalTypes.DEFAULT,
                    AlertSignalTypes.LOUD,
                        -> true

                    AlertSignalTypes.SILENT -> false
                },
                onClick = {},
            )
            // A row tap calls onPrimaryClick and then onSecondaryClick with the same checked
            // value, while the switch-change hook is wired to onToggle.
            switchItemWithColors(
                modifier = Modifier.roundedClip(),
                onClick = { checked ->
                    onPrimaryClick(null, checked)
                    onSecondaryClick(null, checked)
                },
                onSwitchChange = onToggle,
                title = stringResourceLocale(R.string.common_warning),
                checked = !isEnabled || state.isEnabled,
                isClickable = isEnabled,
            )
            // This check uses state.isEnabled alone, so with isEnabled false the master switch
            // reads checked, yet everything below still hides whenever state.isEnabled is false.
            if (state.isEnabled) {
                // This is true whenever isEnabled is false; otherwise it is false only for SILENT,
                // so LOUD or DEFAULT gives true.
                val soundSectionEnabled = !isEnabled || state.soundSignal != AlertSignalTypes.SILENT
                // The selector's two-argument callback is widened to onSoundSignalChange with null
                // put first, and the silent choice is never offered.
                soundSignalSelector(
                    modifier = Modifier,
                    onSoundSignalChange = { signal, enabled -> onSoundSignalChange(null, signal, enabled) },
                    onSelect = onToggle,
                    itemsClickable = isEnabled,
                    itemsEnabled = soundSectionEnabled,
                    soundSelectionEnabled = true,
                    showSilentOption = false,
                    selectedSound = state.soundSignal,
                )
                // This row shows state.onlyWhenTooFast and reports taps through onFeeClick with
                // null first.
                switchItemWithColors(
                    modifier = Modifier.roundedClip(),
                    onClick = { checked -> onFeeClick(null, checked) },
                    onSwitchChange = onToggle,
                    title = stringResourceLocale(R.string.warn_only_when_driving_to_hard),
                    checked = state.onlyWhenTooFast,
                    isClickable = isEnabled,
                )
                // A tap calls onSettingsClick(null), and the activate hook goes to onToggle like
                // the other rows.
                defaultItem(
                    modifier = Modifier.roundedClip(),
                    onClick = { onSettingsClick(null) },
                    onActivateSwitch = onToggle,
                    content = { Text(stringResourceLocale(R.string.speedcam_deactivate)) },
                )
                // At least 70dp, or 56dp plus the height tracked in heightState
                val minHeight = DpConverter.dpToPx(70, context)
                // The tracked height is already in pixels, so it is added to the converted 56dp
                // without further conversion.
                val trackedHeight = heightState.value.height.toFloat()
                // max keeps the 70dp floor. If dpToPx returned 140 for 70 and 112 for 56, a
                // tracked height of 0 gives 140 px and one of 50 gives 162 px. The sum is
                // truncated to whole pixels before pxToDp.
                Spacer(modifier = Modifier.height(max(minHeight, DpConverter.dpToPx(56, context) + trackedHeight).toInt().pxToDp()))
            }
        }
    }
}
