/*
 * Traffic intensity of ReportStats as a whole-number percentage.
 */
package nl.talririx.services.report_stats

data class TrafficIntensity(
    val percentage: Int
)
