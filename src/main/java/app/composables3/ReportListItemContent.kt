package app.composables3

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.core.coroutines.ReportUtils
import app.core.coroutines.isNotNullOrEmpty
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import rge.tech.usuarios.R

/**
 * ReportListItemContent displays the content of a report item in a list.
 *
 * The title is the city of the report and the subtitle is built from the
 * report's road and direction. Consecutive reports with the same city form a
 * section, so the background style (containing the rounded corners) of the
 * report item depends on the city of the previous and next report in the list.
 */
class ReportListItemContent(
    private val report: BaseReport,
    private val previousReport: BaseReport?,
    private val nextReport: BaseReport?,
    private val context: Context,
    private val onReportClick: (BaseReport) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        val title = ReportUtils.getReportCity(report).isNotNullOrEmpty().let { cityIsFilled ->
            if (cityIsFilled) ReportUtils.getReportCity(report) ?: stringResource(R.string.unknown)
            else stringResource(R.string.unknown)
        }

        val currReportCity = ReportUtils.getReportCity(report)
        val prevReportCity = previousReport?.let { ReportUtils.getReportCity(it) }
        val nextReportCity = nextReport?.let { ReportUtils.getReportCity(it) }

        val isSameCityAsPrevious = currReportCity == prevReportCity
        val isNextCityTheSame = currReportCity == nextReportCity

        val backgroundStyle: BackgroundStyle = when {
            isSameCityAsPrevious && isNextCityTheSame -> BackgroundStyle.CENTER
            !isSameCityAsPrevious && isNextCityTheSame -> BackgroundStyle.TOP
            isSameCityAsPrevious && !isNextCityTheSame -> BackgroundStyle.BOTTOM
            else -> BackgroundStyle.SINGLE
        }

        val subtitle: String? = when (report) {
            is SpeedTrap -> report.road + (report.directionText?.let { it } ?: "")
            is TrafficJam -> report.getDirectionText(context)
            else -> null
        }

        val onClick = remember(onReportClick, report) {
            ReportClickAction(onReportClick, report)
        }

        ReportItem(
            backgroundStyle = backgroundStyle,
            report = report,
            headerText = title,
            subtitle = subtitle,
            onReportClickCallback = { onClick.invoke() },
        )
    }
}
