package app.geohash

import app.eventbus.EventBus
import app.location3.radiusNeighbours
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import nl.talririx.fmcore.data.model.geohash.GeoHash

/**
 * The geohash of the user's position, one bus per precision (GeoHashService sends a hash when the
 * cell changes). A precision is computed once someone observes it; 5 always is, for the
 * repository of the surrounding cells.
 */
object GeoHashChannels {
    /** The precisions GeoHashService computes. */
    val precisions = MutableStateFlow<Set<Int>>(setOf(5))

    private val channels = ConcurrentHashMap<Int, EventBus<GeoHash>>()
    private val areas = ConcurrentHashMap<Int, EventBus<List<GeoHash>>>()

    /** The cells around the user's cell at precision 5, in the user's direction of travel. */
    val currentGeoHashes: StateFlow<List<GeoHash>>
        get() = GeoHashRepository.stateFlow

    @JvmStatic
    fun channel(precision: Int): EventBus<GeoHash> =
        channels.getOrPut(precision) { EventBus("GeoHash$precision", 0) }

    /** The user's cell at [precision], from now on computed. */
    @JvmStatic
    fun observe(precision: Int): EventBus<GeoHash> {
        precisions.update { it + precision }
        return channel(precision)
    }

    /** The user's cell at [precision] with the eight cells around it. */
    @JvmStatic
    fun withPrecision(precision: Int): EventBus<List<GeoHash>> =
        areas.getOrPut(precision) {
            EventBus<List<GeoHash>>("GeoHashArea$precision", 0).also { area ->
                observe(precision).subscribe { hash -> area.send(hash.radiusNeighbours(1)) }
            }
        }
}
