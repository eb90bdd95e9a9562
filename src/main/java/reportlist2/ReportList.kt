/*
 * Shows road-grouped reports in a LazyColumn whose content builder is remembered against reports
 * and onReportClick, so a new builder is created only when either key changes.
 */
package reportlist2

import nl.talririx.fmx.models.data.report.Report
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import roadreports.ReportsByRoad

@Composable
fun ReportList(
    modifier: Modifier,
    reports: List<ReportsByRoad>,
    onReportClick: (Report)-> Unit
) {
    LazyColumn(
        modifier = modifier,
        content = remember(reports, onReportClick) { ReportListContent(reports, onReportClick) }
    )
}
