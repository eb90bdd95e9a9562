package nl.talririx.fmx.models.data.report

import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmx.models.data.country.Country

/**
 * One report as the dashboard's reports-ahead list and the report details sheet show it, built
 * from the [baseReport] it stands for.
 */
data class Report(
    val id: String,
    /** The report's icon (a drawable). */
    val reportType: Int,
    val title: String,
    /** Alert radius in metres. */
    val distanceToReport: Int,
    val road: Road,
    val country: Country,
    val nauticalWaterDirectionIcon: String?,
    val reportCause: String?,
    val isTrafficLight: Boolean,
    val progress: ReportProgress?,
    /** Metres from the user to the report. */
    val distanceToStart: Float,
    val speedLimit: Int,
    /** Hectometre post of a speed trap. */
    val hmp: Float?,
    val baseReport: BaseReport?,
) {
    /** Reports ahead are listed nearest first. */
    val sortKey: Float
        get() = distanceToStart
}
