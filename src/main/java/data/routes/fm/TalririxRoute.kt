/*
 * Wraps a navigation route with the state that guidance reads: ETA, geohash covers, the list of
 * RoutePart segments and the part marked closest. Constructing it starts RouteCountriesCollector
 * on Dispatchers.Default. Once closestRoutePart is set, remainingParts and remainingGpsPath drop
 * everything before it. distanceAlongRouteTo sums the straight line to the end of the first
 * remaining part and the full lengths of the rest, and the formatters turn that and the ETA into
 * text.
 */
package data.routes.fm

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import app.config2.LocationCache
import app.core.coroutines.launchInScope
import app.location3.GeoUtils
import app.profile.toHmp
import com.google.android.gms.maps.model.LatLng
import hmp.HmpRepository
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.hmp.HmpDatabase
import nl.talririx.fmcore.models.data.routes.MapLibreNavigationRoute
import nl.talririx.fmcore.service.roadinfo.model.Hmp
import nl.talririx.route_guidance.models.data.ETA

class TalririxRoute(val context: Context, val route: MapLibreNavigationRoute) : Serializable {

    var eta: ETA? = null
    /**
     * Synchronized wrappers lock each single call; iterating over them is not covered by that
     * lock.
     */
    var geoHashes: MutableSet<GeoHash> = Collections.synchronizedSet(HashSet())
    var geoHashes7: MutableSet<GeoHash> = Collections.synchronizedSet(HashSet())
    var allRouteParts: MutableList<RoutePart> = Collections.synchronizedList(ArrayList())
    var countries: MutableSet<Int> = Collections.synchronizedSet(HashSet())
    var closestRoutePart: RoutePart? = null
    var destinationId = -1
    var routeName: String = ""
    val environmentalZonePoints = LinkedHashSet<Any>()

    /**
     * Started in the initializer, so it is launched before the constructor returns.
     */
    val job = launchInScope(Dispatchers.Default) { RouteCountriesCollector(this@TalririxRoute, null).invokeSuspend(Unit) }

    // region === Strings ===
    val remainingSeconds: Long
        get() = eta?.etaDate?.time?.let { TimeUnit.MILLISECONDS.toSeconds(max(it - System.currentTimeMillis(), 0L)) } ?: route.durationInSeconds

    /**
     * Uses the ETA's optimal travel time in whole seconds when present, else the route's typical
     * duration.
     */
    val durationSeconds: Long
        get() = eta?.optimalTtMs?.let { it / 1000 } ?: route.typicalDurationInSeconds

    // Rounds to a multiple of 25 m; from 1000 m on shows whole kilometres
    fun formatDistance(round: Boolean): String {
        val location = LocationCache.lastLocation
        // Example: 987 m / 25 = 39.48, rounds to 39, gives 975 m; 1540 m gives 62 × 25 = 1550,
        // shown as 2 km. Without rounding or a cached location, the route's total distance is
        // used.
        val meters = ((if (round && location != null) distanceAlongRouteTo(location) else route.distanceInMeters.toFloat()) / 25).roundToInt() * 25
        if (meters.toFloat() < 1000f) return "$meters m"
        if (meters.toFloat() >= 1000f) return "${(meters.toFloat() / 1000f).roundToInt()} km"
        return ""
    }

    /**
     * Now plus remainingSeconds, capped at Int.MAX_VALUE for Calendar.add, formatted as a UTC
     * ISO-8601 timestamp with milliseconds.
     */
    fun formatEtaTimestamp(): String = TimeZone.getTimeZone("UTC").let { tz ->
        (if (remainingSeconds <= Int.MAX_VALUE) remainingSeconds.toInt() else Int.MAX_VALUE).let { seconds -> Calendar.getInstance().also { it.add(Calendar.SECOND, seconds) } }.let { cal ->
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").also { it.timeZone = tz }.format(cal.time)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatEta(): String = SimpleDateFormat("H:mm").let { sdf ->
        when (val date = eta?.etaDate) {
            // With no ETA date, remainingSeconds falls back to route.durationInSeconds, so the
            // shown time is now plus that duration, in the device's default time zone.
            null -> (if (remainingSeconds <= Int.MAX_VALUE) remainingSeconds.toInt() else Int.MAX_VALUE).let { seconds -> Calendar.getInstance().also { it.add(Calendar.SECOND, seconds) } }.let { cal -> sdf.format(cal.time) }
            else -> sdf.format(date)
        }
    }
    // endregion

    fun distanceAlongRouteTo(currentLocation: Location): Float = remainingParts.takeIf { it.isNotEmpty() }?.asSequence()?.mapIndexed { i, it ->
        if (i == 0) currentLocation.distanceTo(GeoUtils.toLocation(it.end)) else it.lazyBounds.value
    }?.fold(0f) { a, b -> a + b } ?: 0f

    override fun equals(other: Any?): Boolean = other is TalririxRoute && route == other.route

    override fun hashCode(): Int = route.id.hashCode()

    // region === RouteParts ===
    val remainingGpsPath: List<LatLng> get() {
        val data = route.gpsPath
        // Without a closest part the gpsPath list itself is returned.
        val closestRoutePart = closestRoutePart ?: return data
        // Drops leading points until one equals closestRoutePart.start, which is kept; if no point
        // matches, the result is empty.
        return data.toMutableList().also { idx ->
            val iterator = idx.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (element == closestRoutePart.start) break else iterator.remove()
            }
        }
    }

    val remainingParts: MutableList<RoutePart> get() {
        // With no closest part this returns allRouteParts itself, so changes to the result change
        // the route.
        val data = closestRoutePart ?: return allRouteParts
        // Copy starting at the part equal to closestRoutePart; empty when that part is not in the
        // list.
        return allRouteParts.toMutableList().also { idx ->
            val iterator = idx.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (element == data) break else iterator.remove()
            }
        }
    }

    /**
     * Queries stored records for every geoHashes7 cell, then keeps only those whose direction
     * parses to one of those cells, grouped in geoHashes7 iteration order; records matching none
     * are dropped.
     */
    suspend fun loadHmps(context: Context) = HmpRepository(HmpDatabase.getInstance(context).hmpDao()).getHmpsByGeoHash(geoHashes7.toList()).map {
        it.toHmp()
    }.let { hmps ->
        geoHashes7.map { g -> hmps.filter { GeoHash.fromGeohashString(it.direction) == g } }.fold(mutableListOf<Hmp>()) { a, b -> a.apply { addAll(b) } }
    }
    // endregion

    override fun toString(): String {

        val sb = StringBuilder("TalririxRoute [\n")

        sb.append("\tid = ").append(route.id).append("\n")
        sb.append("\tgeoHashes = ").append(geoHashes).append("\n")
        sb.append("\tgeoHashes7 = ").append(geoHashes7).append("\n")
        sb.append("\tallRouteParts = ").append(allRouteParts).append("\n")
        sb.append("\tcountries = ").append(countries).append("\n")
        sb.append("\tclosestRoutePart = ").append(closestRoutePart).append("\n")
        sb.append("\tdestinationId = ").append(destinationId).append("\n")
        sb.append("\trouteName = ").append(routeName).append("\n")
        // routeThroughEZ is derived from whether any environmental zone point was collected.
        sb.append("\trouteThroughEZ = ").append(environmentalZonePoints.isNotEmpty()).append("\n")
        sb.append("\tgpsPointsInEnvironmentalZone = ").append(environmentalZonePoints).append("\n")
        // These two entries are printed as constant false.
        sb.append("\tsignalForEnvironmentalZoneHasBeenShown = ").append(false).append("\n")
        sb.append("\talternativeRoute = ").append(false).append("\n")

        sb.append("]")

        return sb.toString()
    }
}
