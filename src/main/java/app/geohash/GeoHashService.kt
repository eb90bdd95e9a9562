/*
 * Turns each location update from LocationStates.getLocation25M into a geohash for every precision
 * in GeoHashChannels.precisions. It sends each geohash to that precision's channel only when it
 * differs from the last one sent for that precision. The repository listens to the precision-5
 * channel and to the same location stream. onStart wires up these subscriptions, and onStop
 * removes them and empties the repository's state flow.
 */
package app.geohash

import android.content.Context
import app.core.coroutines.launchInScope
import app.lazy.SingletonHolder
import app.location2.LocationStates
import app.task.BaseBackgroundService
import nl.talririx.fmcore.data.model.geohash.GeoHash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Collections
import java.util.HashMap

class GeoHashService : BaseBackgroundService() {

    override val name: String = "GeoHashService"
    /**
     * Reuses the shared repository instance, or creates one and stores it as the shared instance.
     */
    private val repository: GeoHashRepository = GeoHashRepository.instance
        ?: GeoHashRepository().also { GeoHashRepository.instance = it }

    /**
     * Holds the last geohash sent for each precision. onStop does not clear it, so after a restart
     * a geohash equal to the last one sent is not sent again.
     */
    private val geoHashMap = Collections.synchronizedMap(HashMap<Int, GeoHash>())

    /**
     * Keeps the compare, send and record steps for a precision together across concurrent updates.
     */
    private val geoHashLock = Mutex()

    override fun onStart() {
        // Geohash production
        addSubscription(LocationStates.getLocation25M().subscribe { location ->
            launchInScope(Dispatchers.Default) {
                val precisions = GeoHashChannels.precisions.value
                // toTypedArray iterates over a copy, so a change to the precision set during the
                // loop only takes effect at the next location.
                for (precision in precisions.toTypedArray()) {
                    val geoHash = GeoHash.withCharacterPrecision(
                        location.latitude,
                        location.longitude,
                        precision
                    )

                    // Only publish when the geohash for this precision changed
                    geoHashLock.withLock {
                        if (geoHashMap.get(precision) != geoHash) {
                            // The send comes before the put. If the send fails, the cached entry
                            // keeps its old value and the next location tries again.
                            GeoHashChannels.channel(precision).send(geoHash)
                            geoHashMap.put(precision, geoHash)
                        }
                    }
                }
            }
        })

        repository.subscriptions.add(GeoHashChannels.channel(5).subscribe(repository::onGeoHashChanged))
        repository.subscriptions.add(LocationStates.getLocation25M().subscribe(repository::onLocationChanged))
    }

    override fun onStop() {
        unsubscribeToAll()

        repository.subscriptions.clear()
        GeoHashRepository.stateFlow.value = emptyList()
    }

    class GeoHashServiceBuilder(creator: ((Context) -> GeoHashService)) : SingletonHolder<GeoHashService>(creator)
    companion object {
        val factory = GeoHashServiceBuilder(GeoHashServiceFactory)
    }
}
