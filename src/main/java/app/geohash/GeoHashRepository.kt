package app.geohash

import android.location.Location
import app.eventbus.SubscriptionManager
import app.location3.neighboursForHeading
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.fmcore.data.model.geohash.GeoHash

/**
 * Keeps the cells the user is in and heading into: the 3x3 block around the precision-5 cell plus
 * the cells ahead in the direction of travel.
 */
class GeoHashRepository {
    val subscriptions = SubscriptionManager()

    private var geoHash: GeoHash? = null
    private var heading: Float = -1f

    fun onGeoHashChanged(geoHash: GeoHash) {
        this.geoHash = geoHash
        publish()
    }

    /** A new direction of travel changes the cells ahead; a fix without a bearing keeps the old one. */
    fun onLocationChanged(location: Location) {
        if (!location.hasBearing() || location.bearing == heading) return
        heading = location.bearing
        publish()
    }

    private fun publish() {
        val center = geoHash ?: return
        val cells = neighboursForHeading(center, heading)
        if (cells != stateFlow.value) stateFlow.value = cells
    }

    companion object {
        @JvmStatic
        var instance: GeoHashRepository? = null

        @JvmStatic
        val stateFlow = MutableStateFlow<List<GeoHash>>(emptyList())
    }
}
