package alerts

import nl.talririx.fmcore.data.model.reports.TrafficJam

/**
 * The traffic jam the test manager set up to be alerted next.
 */
object TrafficJamAlerts {
    @JvmStatic
    var pendingTrafficJam: TrafficJam? = null
}
