/*
 * Renders the traffic-camera warning settings as a scrolling column driven by a
 * BasicWarningUIState, and reports every change through callbacks instead of holding state itself.
 * A locally built SpeedCam of type TRAFFIC_CAMERA is shown in the header and passed to each toggle
 * callback, so the caller knows which report type changed. The warning switch is always shown,
 * while the info link and the sound signal selector appear only while the warning is enabled.
 * Whether the list has left its top is reported to the caller on each composition.
 */
@file:JvmName("TrafficCameraWarningsScreen")

package app.composables2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import app.compose.units.pxToDp
import app.flow.DpConverter
import content.presentation.readThemeColor
import theme3.spacedByTheme
import app.ui.compose3.ThemeUtils
import app.ui.compose3.roundedClip
import language.stringResourceLocale
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import rge.tech.usuarios.R
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState
import settings.warnings.ReportHeaderItem
import settings.warnings.SoundSignalSelector as soundSignalSelector
import theme3.FMXTheme
import ui.listitem.switchItem
import app.ui.composables3.styledTextItem

/**
 * Stateless content: toggling the switch or the sound selector only calls onToggleWarning or
 * onToggleSound, so the caller must update warningState for the UI to change.
 */
@Composable
fun WarningsContent(
    modifier: Modifier,
    onToggleWarning: (speedCam: SpeedCam, enabled: Boolean) -> Unit,
    onToggleSound: (speedCam: SpeedCam, enabled: Boolean, soundSignalType: AlertSignalTypes) -> Unit,
    onPlayTestSound: (speedCam: SpeedCam, soundSignalType: AlertSignalTypes) -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    warningState: BasicWarningUIState
) {
    val scrollState = rememberScrollState()
    // Runs during composition, and because it reads the scroll value it runs again as the user
    // scrolls; any offset above 0 counts as scrolling.
    onUserIsScrolling(scrollState.value > 0)
    val context: Context = LocalContext.current

    //Create a dummy speedcam
    val speedcam = SpeedCam().apply {
        // A fresh SpeedCam is built on every composition; only its type is set before it is handed
        // to the header and the callbacks.
        speedCamType = SpeedCamType.TRAFFIC_CAMERA
    }

    // Padding is applied before verticalScroll, so the content scrolls inside the horizontal
    // spacing.
    Column(
        modifier = modifier.fillMaxSize()
            .background(readThemeColor())
            .padding(horizontal = ThemeUtils.getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedByTheme(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The header shows the pin and the sound alert as the state says; its sound mark is on
        // unless the signal is SILENT.
        ReportHeaderItem(
            modifier = Modifier,
            report = speedcam,
            isEnabled = warningState.isEnabled,
            showDate = warningState.showPin,
            showIcon = warningState.showSoundAlert,
            showTitle = warningState.soundSignal != AlertSignalTypes.SILENT,
            onSoundClicked = { }
        )

        // The remembered lambda keeps the same identity across recompositions until
        // onToggleWarning changes, and it adds the speedcam to the plain enabled flag.
        switchItem(
            modifier = Modifier.roundedClip(),
            onCheckedChanged = remember(onToggleWarning) { { enabled: Boolean -> onToggleWarning(speedcam, enabled) } },
            onClick = { },
            primaryText = stringResourceLocale(R.string.common_warning),
            switchValue = warningState.isEnabled,
        )

        // With the warning off, the link and the sound selector are left out entirely, not just
        // disabled.
        if (warningState.isEnabled) {
            // The link action is remembered per context, so it is rebuilt only when the context
            // changes.
            styledTextItem(
                modifier = Modifier
                    .clip(RoundedCornerShape(FMXTheme.getDimensions().corner.radius)),
                text = stringResourceLocale(R.string.which_traffic_cams_are_there),
                endIcon = DeviceSettingsContent,
                onClick = remember(context) { OpenLinkAction(context, 0) }
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // onChange is keyed on warningState as well, so it is rebuilt whenever the state
                // object changes; isMultiToggle follows soundSignalCanBeLoud.
                soundSignalSelector(
                    modifier = Modifier,
                    onChange = remember(onToggleSound, warningState) {
                        { loud: Boolean, signal: AlertSignalTypes -> onToggleSound(speedcam, loud, signal) }
                    },
                    isMultiToggle = warningState.soundSignalCanBeLoud,
                    types = warningState.soundSignal,
                )
            }
        }



        // Bottom spacing takes the larger of the two dpToPx results, truncates it to Int and
        // passes it through pxToDp; if the results were 140 and 112, the 140 would be kept.
        Spacer(
            Modifier.height(
                maxOf(DpConverter.dpToPx(70, context), DpConverter.dpToPx(56, context)).toInt().pxToDp()
            )
        )
    }
}
