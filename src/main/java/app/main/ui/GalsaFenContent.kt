package app.main.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.core.coroutines.resolveString
import app.onboarding.ActivityCallback
import app.onboarding.MultiActionRunnable
import app.car.parking.LocationOrReportToggleHandler
import dialogs.AnimationEndHandler
import dialogs.KeyDismissAction
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.models.data.report.Report
import galsafen.GalsaFenScreen
import galsafen.GalsaFenViewModel

/**
 * Draws the report sheet at the bottom of a full-size box. Nothing is drawn while the report state
 * holds null.
 */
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
        // The report is read once, so the null check and the screen call below use the same
        // report.
        val reportModel = reportState.value
        if (reportModel != null) {
            GalsaFenScreen(
                modifier = Modifier,
                screenState = viewModelState.value.screenState,
                reportModel = reportModel,
                state = ratingStateState.value,
                isRated = viewModelState.value.rateModel?.isRated == true,
                title = resolveString(titleResState.value, activity),
                isReportUpdate = isReportUpdateState.value,
                onApproved = remember(activity) { CitsEnvState(activity, 0) },
                onCanceled = remember(activity) { ActivityCallback(activity, 2) },
                onChanged = remember(activity) { MultiActionRunnable(activity, 2) },
                onMoreInfoClicked = remember(activity) { ComposableMiscLambda(activity) },
                onKeyDismiss = remember(activity) { KeyDismissAction(activity, 1) },
                onAnimationEnd = remember(activity) { AnimationEndHandler(activity, 1) },
                onSendReport = remember(activity) { PermissionDeniedAction(activity, 0) },
                onHelpClick = remember(activity) { MapOverlay(activity) },
                onBadReportClick = remember(activity) { LocationOrReportToggleHandler(activity, 1) }
            )
        }
    }
}
