/*
 * Shows reports in a lazy vertical list whose scroll position lives in the caller's LazyListState.
 * ReportListContent builds the rows, using the Context and the click callback passed to it.
 */
package app.composables3

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import nl.talririx.fmcore.data.model.reports.BaseReport

@Composable
fun ReportList(
    reports: List<BaseReport>,
    state: LazyListState,
    onReportClickCallback: (BaseReport) -> Unit,
) {
    // The Context is read here because the LazyColumn content lambda is not composable and cannot
    // read LocalContext.
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier,
        state = state,
    ) {
        // What ReportListContent returns is applied to this LazyListScope, so it adds its items to
        // this column.
        ReportListContent(reports, context, onReportClickCallback)(this)
    }
}
