/*
 * Renders the bumpy-road warning settings as a scrolling column: a header, a warning switch and,
 * only while the warning is on, a sound switch. Every switch flips a value in `warningState` and
 * reports the change through the callbacks; this screen keeps no state of its own besides the
 * scroll position. Turning a warning or its sound on also calls `onPlayTestSound` right after the
 * toggle callback.
 */
package app.incident.screens

import androidx.compose.animation.animateContentSize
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
import app.valsaza.SpacingValsaZa
import app.ui.compose3.ThemeUtils
import language.stringResourceLocale
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R
import settings.warnings.ReportHeaderItem
import settings.warnings.WarningsSettingsViewModel
import theme3.FMXTheme
import ui.listitem.switchItemWithColors
import kotlin.math.max
import app.ui.compose3.roundedClip
import app.ui.compose3.verticalSpacing

@Composable
@Suppress("LongParameterList")
fun SettingsWarningsBumpyRoad(
    modifier: Modifier = Modifier,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    onTogglePin: (SignalScreens, Boolean) -> Unit,
    onPlayTestSound: (SignalScreens) -> Unit,
    onScrollChanged: (Boolean) -> Unit,
    warningState: WarningsSettingsViewModel.BasicWarningUIState,
) {
    val soundAlertSignal = warningState.soundSignal
    val scrollState = rememberScrollState()
    // Runs on every recomposition, so the caller gets told each time, not only on change; it
    // passes true once the column is scrolled away from the top.
    onScrollChanged(scrollState.value > 0)

    // Only the bottom spacer's dp-to-pixel conversion uses this.
    val context = LocalContext.current

    // Padding comes before `verticalScroll`, so it stays fixed and does not scroll with the rows;
    // `animateContentSize` animates the height change when the sound row appears or disappears.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(color = FMXTheme.colors.palette().section().color())
                .padding(horizontal = ThemeUtils.getSpacing())
                .verticalScroll(scrollState)
                .animateContentSize(),
        verticalArrangement = Arrangement.verticalSpacing(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Built again on each recomposition with only its type set, so the header can show
        // bumpy-road content.
        val incident =
            Incident().apply {
                incidentType = IncidentType.BUMPY_ROAD
            }

        // The header only reflects the current flags; its pin callback does nothing here.
        ReportHeaderItem(
            modifier = Modifier,
            incident = incident,
            isActive = warningState.isEnabled,
            showPin = warningState.showPin,
            showAlertSound = warningState.showSoundAlert,
            isDefaultAlertSignal = soundAlertSignal == AlertSignalTypes.DEFAULT,
            onTogglePin = { },
        )

        // The handler reads `warningState.isEnabled` and ignores the new switch value. The
        // `remember` keys include `warningState`, so the lambda is rebuilt whenever the state
        // changes and never acts on an old flag.
        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            title = stringResourceLocale(id = R.string.common_warning),
            checked = warningState.isEnabled,
            onCheckedChange =
                remember(onToggleWarning, warningState, onPlayTestSound) {
                    { _ ->
                        if (warningState.isEnabled) {
                            onToggleWarning(SignalScreens.BUMPY_ROAD, false)
                        } else {
                            onToggleWarning(SignalScreens.BUMPY_ROAD, true)
                            // A test sound plays only when the warning is being turned on, never
                            // when it is turned off.
                            onPlayTestSound(SignalScreens.BUMPY_ROAD)
                        }
                    }
                },
            onInfoClick = remember { { } },
            isLocked = false,
        )

        // The sound option exists only while the warning is enabled; switching the warning off
        // removes the row.
        if (warningState.isEnabled) {
            switchItemWithColors(
                modifier = Modifier.clip(RoundedCornerShape(FMXTheme.dimensions.shapes.cornerRadius)),
                title = stringResourceLocale(id = R.string.play_sound_at_warning),
                checked = soundAlertSignal == AlertSignalTypes.DEFAULT,
                onCheckedChange =
                    remember(onToggleSound, warningState, onPlayTestSound) {
                        { _ ->
                            if (
                                warningState.soundSignal == AlertSignalTypes.DEFAULT
                            ) {
                                // If the signal is DEFAULT, the switch is on, so a tap turns it
                                // off by setting SILENT; any other signal counts as off.
                                onToggleSound(
                                    SignalScreens.BUMPY_ROAD,
                                    false,
                                    AlertSignalTypes.SILENT,

                                )
                            } else {
                                onToggleSound(
                                    SignalScreens.BUMPY_ROAD,
                                    true,
                                    AlertSignalTypes.DEFAULT,
                                )
                                // As with the warning switch, a sample plays only when sound is
                                // being turned on.
                                onPlayTestSound(SignalScreens.BUMPY_ROAD)
                            }
                        }
                    },
                onInfoClick = remember { { } },
                isLocked = false,
            )
        }

        // The larger of the two heights always wins, so the gap is 70dp turned into pixels.
        // `toInt` then drops any fractional pixel before `pxToDp` turns it back, which can make
        // the gap a little under 70dp.
        Spacer(
            modifier =
                Modifier
                    .height(
                        max(
                            DpConverter.dpToPx(70, context),
                            DpConverter.dpToPx(56, context),
                        ).toInt().pxToDp(),
                    ),
        )
    }
}
