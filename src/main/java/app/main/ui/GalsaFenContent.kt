/*
 * Renders the report screen bottom-aligned over the full area. It reads each State parameter's
 * current value, so Compose recomposes when any of them changes. Nothing is drawn while the report
 * is null. User actions go back to the activity: rating and screen-state changes go through its
 * view model, and other actions go through small callback objects built from the activity and an
 * integer. Each callback is wrapped in remember keyed on the activity, and the yes/no callbacks
 * also on the report, so the same instances are reused across recompositions until a key changes.
 */
package app.main.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.core.coroutines.getLocalizedString as resolveString
import app.onboarding.ActivityCallback
import app.onboarding.MultiActionRunnable
import app.car.parking.LocationOrReportToggleHandler
import dialogs.AnimationEndHandler
import dialogs.KeyDismissAction
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.models.data.report.Report
import galsafen.GalsaFenScreen
import galsafen.GalsaFenViewModel

@Composable
fun GalsaFenContent(
    reportState: State<Report?>,
    viewModelState: State<GalsaFenViewModel.ReportUiState>,
    titleResState: State<Int>,
    isReportUpdateState: State<Boolean>,
    ratingStateState: State<GalsaFenViewModel.ReportRatingState>,
    activity: MainActivity
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Reading the report once into a local lets the null check smart-cast it; when it is null
        // the Box stays empty.
        val reportModel = reportState.value
        if (reportModel != null) {
            // expanded is true only when a rate model exists and is rated, so a null rate model
            // means collapsed. onChangeRating replaces the rating state with a copy that carries
            // the new correction type and has sending set to true. onSubmit sends the current
            // options before running its end handler. Both rate callbacks do nothing when the
            // report has no base report.
            GalsaFenScreen(
                modifier = Modifier,
                state = viewModelState.value.screenState,
                report = reportModel,
                reportRatingState = ratingStateState.value,
                expanded = viewModelState.value.rateModel?.isRated == true,
                comment = resolveString(titleResState.value, activity),
                sending = isReportUpdateState.value,
                onChangeRating = remember(activity) { { argument -> activity.galsaFenViewModel.ratingState.value = activity.galsaFenViewModel.ratingState.value.copy(correctionType = argument, sending = true) } },
                onRedLightSelected = remember(activity) { ActivityCallback(activity, 2) },
                onDifferentSpeedSelected = remember(activity) { { MultiActionRunnable(activity, 2).invoke(); Unit } },
                onCloseRateReport = remember(activity) { { activity.galsaFenViewModel.setScreenState(GalsaFenViewModel.ReportScreenState.DETAILS) } },
                onClose = remember(activity) { { KeyDismissAction(activity, 1).invoke(); Unit } },
                onSubmit = remember(activity) { { activity.galsaFenViewModel.sendCorrection(ratingStateState.value.options); AnimationEndHandler(activity, 1).invoke(); Unit } },
                onRateYes = remember(activity, reportModel) { { reportModel.baseReport?.let { activity.galsaFenViewModel.handleReport(it, true) }; Unit } },
                onRateNo = remember(activity, reportModel) { { reportModel.baseReport?.let { activity.galsaFenViewModel.showReport(it, false) }; Unit } },
                onMuteClicked = remember(activity) { LocationOrReportToggleHandler(activity, 1) }
            )
        }
    }
}
