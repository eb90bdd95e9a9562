/*
 * Shows one of two animated panels depending on the screen state: report details when the state is
 * DETAILS, and the rating sheet when it is RATE. In any other state neither panel is visible. Both
 * panels share the same enter and exit transitions, so a change of state animates one panel out
 * and the other in. The composable keeps no state of its own and only passes data and callbacks
 * down.
 */
package galsafen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.alerts.SettingsTransitions
import nl.talririx.fmx.models.data.report.Report

@Composable
fun GalsaFenScreen(
    modifier: Modifier,
    state: GalsaFenViewModel.ReportScreenState,
    report: Report?,
    reportRatingState: GalsaFenViewModel.ReportRatingState,
    expanded: Boolean,
    comment: String?,
    sending: Boolean,
    onChangeRating: (GalsaFenViewModel.DialogArgument) -> Unit,
    onRedLightSelected: () -> Unit,
    onDifferentSpeedSelected: () -> Unit,
    onCloseRateReport: () -> Unit,
    onClose: () -> Unit,
    onSubmit: () -> Unit,
    onRateYes: () -> Unit,
    onRateNo: () -> Unit,
    onMuteClicked: (Boolean) -> Unit
) {
    AnimatedVisibility(
        visible = state == GalsaFenViewModel.ReportScreenState.DETAILS,
        enter = SettingsTransitions.enterTransition(),
        exit = SettingsTransitions.exitTransition()
    ) {
        // GalsaFenContent returns a function that is applied to this AnimatedVisibilityScope, so
        // the details content runs inside the visibility animation.
        GalsaFenContent(
            modifier = modifier,
            expanded = expanded,
            report = report,
            comment = comment,
            sending = sending,
            onRateYes = onRateYes,
            onRateNo = onRateNo,
            onMuteClicked = onMuteClicked,
            onClose = onClose
        ).invoke(this)
    }

    AnimatedVisibility(
        visible = state == GalsaFenViewModel.ReportScreenState.RATE,
        enter = SettingsTransitions.enterTransition(),
        exit = SettingsTransitions.exitTransition()
    ) {
        // The sheet's onSpeedTrap, onSpeedCam, onTrafficCam and onNothing slots receive the
        // red-light, different-speed, close-rate and submit callbacks, in that order. Reordering
        // either side changes which action each choice fires.
        ReportSheetVisibilityContent(
            modifier = modifier,
            state = reportRatingState,
            onPick = onChangeRating,
            onSpeedTrap = onRedLightSelected,
            onSpeedCam = onDifferentSpeedSelected,
            onTrafficCam = onCloseRateReport,
            onNothing = onSubmit
        ).invoke(this)
    }
}
