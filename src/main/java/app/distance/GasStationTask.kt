/*
 * Signals when a gas station is near while the device is standing still, using location updates
 * and geohash changes. Each geohash change reloads the nearby stations in the background and
 * stores that load's job. Each location update first waits for that job. It then checks distance,
 * speed and a preference flag, and either starts a countdown or cancels it and sends false. When
 * the countdown finishes, it sends true on the shared event bus. After each reload, the last known
 * location is checked again.
 */
package app.distance

import android.content.Context
import android.location.Location
import android.os.CountDownTimer
import app.core.coroutines.launchInScope
import app.eventbus.EventBus
import app.geohash.GeoHashChannels as GeoHashFlows
import app.lazy.SingletonHolder
import app.location2.LocationStates
import app.location3.GeoUtils
import app.manager.GasStationManager
import app.progress.PrefKeys
import sharedstate.ReactiveHolder
import kotlinx.coroutines.Job
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.models.data.GasStation
import tasks.BaseTask
import kotlinx.coroutines.Dispatchers
import java.util.Collections
import java.util.HashSet

class GasStationTask(private val context: Context) : BaseTask() {
    private var nearbyStations: MutableSet<GasStation> =
        Collections.synchronizedSet(HashSet())

    private val repository: GasStationManager = GasStationManager.holder.getInstance(context)
    /**
     * Runs for five seconds and ticks every second. Only the finish matters, because onTick does
     * nothing.
     */
    private val timer = StationTimer(5000, 1000)
    private var job: Job? = null
    private var lastLocation: Location? = null

    override fun onStart() {
        addSubscription(LocationStates.getLocation25M().subscribe(::onLocationUpdate))
        addSubscription(GeoHashFlows.observe(PRECISION).subscribe(::onGeoHashChanged))
    }

    override fun onStop() {
        unsubscribeToAll()
        timer.cancel()
    }

    private fun onLocationUpdate(location: Location) {
        lastLocation = location
        launchInScope(Dispatchers.Default) {
            job?.join() // Wacht tot geohash klaar is
            // distanceTo gives metres, so a station 80 m away counts as near and one 120 m away
            // does not.
            val nearStation = nearbyStations.any { location.distanceTo(it.location) <= NEAR_DISTANCE }
            val show = nearStation && !PrefKeys.gasStationBottomSheetShown.getPreferences(context)
            // toInt truncates, so a speed of 0.9 km/h becomes 0 and still counts as standing
            // still.
            if (GeoUtils.speedKmh(location).toInt() <= 0 && show) {
                timer.start()
            } else {
                timer.cancel()
                (ReactiveHolder.stateFlow.value as EventBus<Boolean>).send(false)
            }
        }
    }

    private fun onGeoHashChanged(geoHash: GeoHash) {
        launchInScope(Dispatchers.Default) {
            // The whole set is replaced rather than cleared and refilled, so a concurrent location
            // check sees either the old stations or the new ones.
            nearbyStations = Collections.synchronizedSet(HashSet(repository.findStationsNear(geoHash)))
        }.also { job = it }.invokeOnCompletion {
            // Re-check the last known location against the freshly loaded stations
            lastLocation?.let(::onLocationUpdate)
        }
    }

    class StationTimer(milis: Long, interval: Long) : CountDownTimer(milis, interval) {
        override fun onTick(millisFinished: Long) {}
        override fun onFinish() {
            (ReactiveHolder.stateFlow.value as EventBus<Boolean>).send(true)
        }
    }

    class GasStationTaskFactory(creator: (Context) -> GasStationTask) :
        SingletonHolder<GasStationTask>(creator)

    companion object {
        fun getInstance(context: android.content.Context) = FACTORY.getInstance(context)
        const val NEAR_DISTANCE = 100.0f
        private val PRECISION = 5
        val FACTORY = GasStationTaskFactory(::GasStationTask)
    }
}
