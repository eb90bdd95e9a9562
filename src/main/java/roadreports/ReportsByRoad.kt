package roadreports

import androidx.compose.ui.graphics.Color
import nl.talririx.fmx.models.data.report.Report

/**
 * The reports ahead on one road, headed by the road's sign: its number and the sign's colours.
 */
data class ReportsByRoad(
    val title: String?,
    val titleTextColor: Color,
    val titleBackgroundColor: Color,
    val titleBorderColor: Color,
    val reports: List<Report>,
)
