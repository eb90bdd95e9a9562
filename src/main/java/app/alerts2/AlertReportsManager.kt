/*
 * Keeps a lock-guarded list of the reports that fall in the current geohash area and hands callers
 * copies of it. On construction it binds two FlowObservers to its own lifecycle with ON_START and
 * ON_STOP as their start and stop events. One observer reruns the area update when the update flow
 * emits true, and the other reruns it on every geohash change. start() and stop() move that
 * lifecycle between STARTED and CREATED.
 */
package app.alerts2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import app.core.coroutines.launchInScope
import app.geohash.GeoHashChannels as GeoHashState
import app.lifecycle.observer.FlowObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

import java.util.Collections

import nl.talririx.fmcore.data.model.reports.BaseReport

class AlertReportsManager<T : BaseReport> constructor(
    private val alertReportsRepository: ReportProcessor<T>,
    updateFlow: Flow<Boolean>
): LifecycleOwner, ReportProvider<T> {

    override val lifecycle: LifecycleRegistry = LifecycleRegistry(this)

    /**
     * A synchronized list locks single calls only, so each compound step below also locks the list
     * itself.
     */
    private val relevantReports = Collections.synchronizedList(mutableListOf<T>())

    init {
        // Runs on Main because LifecycleRegistry by default requires main-thread access for adding
        // observers and changing state.
        launchInScope(Dispatchers.Main) {
            FlowObserver(
                lifecycle = lifecycle,
                flow = updateFlow,
                startEvent = Lifecycle.Event.ON_START,
                stopEvent = Lifecycle.Event.ON_STOP
            ) {
                if (it) {
                    updateReportsInArea()
                }
            }
            FlowObserver(
                lifecycle = lifecycle,
                flow = GeoHashState.currentGeoHashes,
                startEvent = Lifecycle.Event.ON_START,
                stopEvent = Lifecycle.Event.ON_STOP
            ) {
                updateReportsInArea()
            }
        }
    }

    // Replaces the relevant reports with those found in the current geohash area
    private suspend fun updateReportsInArea(): Boolean = withContext(Dispatchers.Default) {
        // Reads the geohash value at call time, so a run started by the update flow also uses the
        // latest area.
        val myHashList = GeoHashState.currentGeoHashes.value.map { it.toBase32() }

        val inAreaList = alertReportsRepository.processReports(myHashList)

        // Clear and refill under one lock so a reader never sees a half-replaced list; with 5 old
        // reports and 3 new, getItems returns 5 or 3, never 0. The Boolean result is addAll's,
        // true only when the new list is non-empty.
        synchronized(relevantReports) {
            relevantReports.clear()
            relevantReports.addAll(inAreaList)
        }
    }

    override fun getItems(): List<T> {
        return synchronized(relevantReports) {
            // A copy lets callers iterate without holding the lock, and later updates do not
            // change a list already returned.
            ArrayList<T>(relevantReports)
        }
    }

    override fun start() {
        launchInScope(Dispatchers.Main) {
            lifecycle.currentState = Lifecycle.State.STARTED
        }
    }

    override fun stop() {
        launchInScope(Dispatchers.Main) {
            lifecycle.currentState = Lifecycle.State.CREATED
        }
    }
}
