/*
 * Keeps a short-lived record of reports that have just been signalled, so the same report is not
 * signalled twice in quick succession. addActive stores a new entry in a shared synchronized set
 * and starts two coroutines on the class's Default-dispatcher scope. One coroutine marks the entry
 * removable after ten seconds. The other marks it signallable again after a time worked out from
 * distance and speed. canSignalAgain reads that set, and stop cancels the scope before clearing
 * it.
 */
package nl.talririx.fmcore.data.model.reports

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import java.util.Collections

class SignallingSpamFilterImpl: ISignallingSpamFilter {
    internal var isStopped = false
    val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    internal val activeReports: MutableSet<SpamFilterReport> = Collections.synchronizedSet(mutableSetOf())

    internal fun removeIfNeeded(report: SpamFilterReport) {
        // An entry leaves the set only when both flags are set, so whichever coroutine finishes
        // second performs the removal.
        if(!report.canBeSignalledAgain || !report.canBeRemoved) {
            return
        }
        val removed = synchronized(activeReports) {
            activeReports.removeIf { it.report == report.report }
        }
        if (removed) {
            report.report.id
        }
    }

    override fun addActive(report: BaseReport, location: Location) {
        val spamFilterReport = SpamFilterReport(report = report)
        val set = synchronized(activeReports) {
             activeReports.add(spamFilterReport)
        }
        // SpamFilterReport equality depends only on the wrapped report, so a repeat report leaves
        // the set unchanged and starts no new timers.
        if(!set) {
            return
        }

        // A report without a location counts as distance 0.
        val distanceTo = (report.location?.distanceTo(location)) ?: 0f
        val timeToSignalAgain = SignallingSpamFilterKt.calculateTimeToSignalAgain(distanceTo, location.speed)

        // Mark the entry as removable after a fixed delay
        coroutineScope.launch {
            delay(10000L)
            if (isStopped) { return@launch }
            // Going through a Collections.synchronizedSet requires holding its lock, which is why
            // each lookup is wrapped in synchronized.
            val reportOnSpamFilter = synchronized(activeReports) {
                activeReports.firstOrNull { it.report == report }
            }
            reportOnSpamFilter?.let {
                it.canBeRemoved = true
                removeIfNeeded(it)
                report.id
            }
        }

        // Allow signalling again once the calculated time has passed
        coroutineScope.launch {
            // The result is multiplied by 1000 for delay, so a value of 30 waits 30000 ms.
            delay(timeToSignalAgain * 1000L)
            if (isStopped) { return@launch }
            val reportOnSpamFilter = synchronized(activeReports) {
                activeReports.firstOrNull { it.report == report }
            }
            reportOnSpamFilter?.let {
                it.canBeSignalledAgain = true
                removeIfNeeded(it)
            }
        }

        report.id
    }

    override fun canSignalAgain(report: BaseReport): Boolean {
        val value: Boolean? = synchronized(activeReports) {
            activeReports.firstOrNull { it.report == report }?.canBeSignalledAgain
        }
        // A report with no entry yields null here, so it counts as signallable, and only a tracked
        // entry whose flag is still false blocks it.
        val result = value != false

        if(report.id?.matches(Regex("[0-9]+")) == true) {
            report.id
        }
        return result
    }

    /**
     * Once cleared, timers that are still pending find no entry and do nothing.
     */
    fun reset() {
        synchronized(activeReports) {
            activeReports.clear()
        }
    }

    fun stop() {
        // Cancelling first stops pending coroutines before the clear, and the cancelled scope
        // cannot launch again.
        coroutineScope.cancel()
        reset()
    }
}
