package app.composables3

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.stringResource
import app.core.coroutines.isNotNullOrEmpty
import app.progress.isKnownRoadPrefix
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import rge.tech.usuarios.R

class ReportListContent(
    val reports: List<BaseReport>,
    val context: Context,
    val onReportClick: (BaseReport) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {


        // ── Road-reports section ────────────────────────────────────────────
        val sortedMidaLixWithKnownRoad =
            reports.filter{ it.road.isKnownRoadPrefix() }.sortedWith(RoadNumberComparator())
        for (i in sortedMidaLixWithKnownRoad.indices) {
            val previousReport = sortedMidaLixWithKnownRoad.getOrNull(i - 1)
            val report = sortedMidaLixWithKnownRoad[i]
            val nextReport = sortedMidaLixWithKnownRoad.getOrNull(i + 1)
            scope.item {

                val roadName = if (report.road.isNotNullOrEmpty()) {
                    report.road ?: stringResource(R.string.unknown)
                } else {
                    stringResource(R.string.unknown)
                }

                val backgroundStyle = when {
                    report.road == previousReport?.road && report.road == nextReport?.road -> BackgroundStyle.CENTER
                    report.road != previousReport?.road && report.road == nextReport?.road -> BackgroundStyle.TOP
                    report.road == previousReport?.road && report.road != nextReport?.road -> BackgroundStyle.BOTTOM
                    else -> BackgroundStyle.SINGLE
                }

                val subtitle = when (report) {
                    is SpeedTrap -> {
                        val prefix = report.city
                        val direction = report.directionText ?: ""
                        "$prefix$direction"
                    }

                    is TrafficJam -> {
                        report.getDirectionText(context)
                    }

                    else -> null
                }

                ReportItem(
                    null,
                    backgroundStyle = backgroundStyle,
                    baseReport = report,
                    roadName = roadName,
                    subtitle = subtitle,
                    onClickAction = { onReportClick(report) }
                )
            }
        }

        // ── Non-road reports section ────────────────────────────────────────
        val sortedTrafficJamsOnKnownRoad =
            reports.filterNot { it.road.isKnownRoadPrefix() }
                .sortedWith(ReportDateComparator())


        for (i in sortedTrafficJamsOnKnownRoad.indices) {
            val previousReport = sortedTrafficJamsOnKnownRoad.getOrNull(i - 1)
            val report = sortedTrafficJamsOnKnownRoad[i]
            val nextReport = sortedTrafficJamsOnKnownRoad.getOrNull(i + 1)
            scope.item {
                ReportListItemContent(report, previousReport, nextReport, context, onReportClick)
            }
        }
    }
}
