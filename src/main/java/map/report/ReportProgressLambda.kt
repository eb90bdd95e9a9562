package map.report

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.composables3.ProgressItemForEventAhead
import map.MapFragment
import map.ReportCallback
import nl.talririx.fmcore.service.lookahead.model.EventAhead

/** The progress item of the report ahead, over the map (MapFragment.setupReportProgressItem). */
@Composable
fun AnimatedVisibilityScope.ReportProgressLambda(fragment: MapFragment, issue: MutableState<EventAhead.Report?>) {
    // This is set before the report check, so it becomes true even when no report is present.
    fragment.activityViewModel.instantaneousState.value = true

    // With no current report nothing is shown.
    issue.value?.let { report ->
        ProgressItemForEventAhead(
            report,
            null,
            remember { ReportCallback(0) },
        )
    }
}
