/*
 * Renders one ReportsByRoad entry as an optional road-sign heading made from the entry's title and
 * title colours, followed by the report row. Both sit in a column that animates item placement and
 * content size changes.
 */
package reportlist2

import nl.talririx.fmx.models.data.report.Report
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import app.dashboard.roadreports.ReportByRoadListItem
import app.ui.gauge.roadSign
import roadreports.ReportsByRoad

@Composable
internal fun LazyItemScope.ReportListItem(
    reports: List<ReportsByRoad>,
    onReportClick: (Report) -> Unit,
    index: Int
) {
    // The index must lie within reports; ReportListContent passes 0 until reports.size over the
    // same list, which keeps it in range.
    val report = reports[index]

    val title = report.title
    val textColor = report.titleTextColor
    val backgroundColor = report.titleBackgroundColor
    val borderColor = report.titleBorderColor

    Column(
        modifier = Modifier
            .animateItem()  // Moves items with enter/exit/move animations
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An entry with a null title gets no sign, only its report row; the colours are read
        // either way but used only here.
        if (title != null) {
            roadSign(
                Modifier.fillMaxWidth().padding(top = LocalDimensions.current.spacings.small),
                textColor,
                title,
                backgroundColor,
                borderColor
            )
        }
        ReportByRoadListItem(report, onReportClick)
    }
}
