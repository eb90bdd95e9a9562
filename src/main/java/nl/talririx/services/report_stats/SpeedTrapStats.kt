/*
 * Speed-trap count held in ReportStats under the key midalix.
 */
package nl.talririx.services.report_stats

data class SpeedTrapStats(
        val count: Int
)
