/*
 * Builds the lazy list body as a function object: one item per ReportsByRoad entry, each drawn by
 * ReportListItem with its index, then a single trailing spacer item.
 */
package reportlist2

import nl.talririx.fmx.models.data.report.Report
import androidx.compose.foundation.lazy.LazyListScope
import roadreports.ReportsByRoad

internal class ReportListContent(
    private val reports: List<ReportsByRoad>,
    private val onReportClick: (Report) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = reports.size,
            itemContent = { index -> ReportListItem(reports, onReportClick, index) }
        )

        scope.item(
            content = { ReportListSpacer() }
        )
    }
}
