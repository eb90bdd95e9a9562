package app.reports

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.reports.TrafficJam

/**
 * Each call waits one pulse, toggles the label and relaunches itself in trafficJamJob, so
 * cancelling or nulling that scope ends the chain.
 */
internal suspend fun ReportsAheadViewController.trafficJamLabelSwitch() {
    // Wait one pulse interval before switching the label
    delay(pulseIntervalMs)
    labelVisible = !labelVisible

    // Notify the listener of the pulse
    onPulse()

    // Schedule the next switch while the traffic jam scope exists
    trafficJamJob?.launch { trafficJamLabelSwitch() }

    // The delay is re-read only at cycle start, once per 41 pulses.
    if (labelCycleIndex == 0) {
        synchronized(icons) {
            icons.firstOrNull()
        }?.takeIf { icon -> !icon.scale.isNaN() }?.apply {
            activeDelayMinutes = (report as? TrafficJam)?.getActualDelayInMinutesOnActiveRoute(context) ?: 0
        }
    }

    // The index runs from 0 to labelCycleLength and then wraps back to 0.
    when (labelCycleIndex == labelCycleLength) {
        true -> labelCycleIndex = 0
        else -> labelCycleIndex++
    }
}
