/*
 * Traffic-jam figures of ReportStats: count, km and min, all whole numbers.
 */
package nl.talririx.services.report_stats

data class TrafficJamStats(
        val count: Int,
        val km: Int,
        val min: Int
)
