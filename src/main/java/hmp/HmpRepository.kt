/*
 * Picks the road-marker record that best matches a moving position and heading, and remembers it
 * between calls. locateHmpForLocation asks getHmpsInRange for candidates. That method loads
 * records from the DAO with SQL built by buildBearingQuery, caches them per geohash and bearing,
 * and keeps those under 150 m. pickNearestHmp then narrows the candidates by road, bearing and
 * distance, preferring the road of the previous result. All cache fields live in the companion
 * object, so every instance reads and overwrites the same state. cachedHmp feeds the road
 * preference and the empty-range fallback of the next call.
 */
package hmp

import android.location.Location
import androidx.sqlite.db.SimpleSQLiteQuery
import app.dao.GeoHashDao
import app.location3.getGeoHashesInDirection
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.ensureActive
import nl.talririx.fmcore.data.model.geohash.GeoHash

class HmpRepository(
    private val hmpDao: GeoHashDao
) {

    val logTag = "[${HmpRepository::class.java.simpleName}]"

    /**
     * Returns null at once when there is no location or it carries no bearing, because both the
     * query and the choice depend on the heading.
     */
    suspend fun locateHmpForLocation(location: Location?): HmpRecord? {
        if (location == null || !location.hasBearing()) {
            AppLog.getDefaultLogger()?.info("HMP LOGS - locateHmpForLocation, location == null || !location.hasBearing()")
            // FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase is not
            // initialized; catching it keeps logging from aborting the lookup.
            try {
                FirebaseCrashlytics.getInstance().log("HMP LOGS - locateHmpForLocation, location == null || !location.hasBearing()")
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            return null
        }
        val hmpsAround = getHmpsInRange(location)

        // With no candidates in range, the previous result is kept only while the position stays
        // under 200 m from it. At 180 m it is returned again; at 250 m the result becomes null.
        val nearestHmp = if (hmpsAround.isEmpty()) {
            // Try using previous HMP cache
            // cached hmp can only last 200m when using this cache
            cachedHmp?.let { hmp ->
                Location("").apply {
                    latitude = hmp.latitude
                    longitude = hmp.longitude
                }.takeIf { hmpLocation ->
                    location.distanceTo(hmpLocation) < 200
                }?.let { hmp }
            }
        } else if (hmpsAround.size == 1) {
            hmpsAround.first()
        } else {
            // we have to check which one
            // always go towards the nearest point
            // but prefer going on the road currently on
            val currentRoad = cachedHmp?.road
            val currentLetter = cachedHmp?.roadLetter

            // With no previous road known, the choice falls back to nearest and best-facing among
            // all candidates.
            if (currentRoad == null || currentLetter == null) {
                pickNearestHmp(location, hmpsAround)
            } else {
                // keep only hmps on the current road and letter
                val currentHmps = hmpsAround.filter {
                    it.road == currentRoad && it.roadLetter == currentLetter
                }
                if (currentHmps.isNotEmpty()) {
                    pickNearestHmp(location, currentHmps)
                } else {
                    pickNearestHmp(location, hmpsAround)
                }
            }
        }

        // The result sits in a Ref so HmpMismatchHandler receives it by reference; whatever value
        // the reference holds after the handler runs is what gets cached and returned.
        val newHmp = Ref.ObjectRef<HmpRecord?>()
        newHmp.element = nearestHmp
        val currentHmp: HmpRecord? = cachedHmp
        val mismatchHandler = HmpMismatchHandler(newHmp)
        // The handler only runs when both an old and a new result exist.
        if (currentHmp != null && nearestHmp != null) {
            mismatchHandler.invoke(currentHmp, nearestHmp)
        }
        // A null result is cached too, which clears both the road preference and the 200 m
        // fallback for the next call.
        cachedHmp = newHmp.element
        return cachedHmp
    }

    /**
     * Keeps one record per road and baan, the closest one; on equal distance the earlier record
     * stays. The list must not be empty, since minOf throws on an empty collection. Both callers
     * in locateHmpForLocation pass a non-empty list.
     */
    fun pickNearestHmp(location: Location, list: List<HmpRecord>): HmpRecord? {
        val listToSet = mutableMapOf<String, HmpRecord>()
        list.forEach { newHmp ->
            val mapKey = "${newHmp.road}${newHmp.baan}"
            // takeIf yields the stored record when the new one is no closer; otherwise it yields
            // null and run stores the new one.
            listToSet[mapKey]?.takeIf { currentHmp ->
                newHmp.distanceFrom(location) >= currentHmp.distanceFrom(location)
            } ?: run {
                listToSet[mapKey] = newHmp
            }
        }

        val hmpsAround = listToSet.values.toMutableList()
        val nearestHmp = if (hmpsAround.size == 1) {
            // A single remaining record returns directly and skips the 150 m check at the end.
            return hmpsAround.first()
        } else {
            val sorted = hmpsAround.sortedWith(LocationDistanceComparator<HmpRecord>(location))
            // distanceToClosest holds the smallest bearing delta, not a distance. With deltas 2, 6
            // and 10, the records at 2 and 6 stay (6 - 5 <= 2) and the one at 10 is dropped (10 -
            // 5 > 2).
            val distanceToClosest = sorted.minOf { it.bearingDelta(location) }
            val stillPossibleHmpList = ArrayList<HmpRecord>()
            sorted.forEach { hmp ->
                val bearingDelta = hmp.bearingDelta(location)
                // Keeps every HMP whose bearing delta is at most 5 degrees worse than the best
                // one, then picks the closest of those, so a nearby HMP facing the wrong way loses
                // to one a little further off.
                if (bearingDelta - 5 <= distanceToClosest) {
                    stillPossibleHmpList.add(hmp)
                }
            }
            // Because the list is sorted by the comparator, it decides which record wins when
            // distances tie.
            stillPossibleHmpList.minByOrNull {
                it.distanceFrom(location)
            }
        }
        val distance =
            nearestHmp?.distanceFrom(location) ?: Float.MAX_VALUE
        // A chosen record 150 m or more away is discarded and the result is null.
        return nearestHmp.takeIf {
            distance < 150
        }
    }

    /**
     * Returns an empty list on any failure, so callers cannot tell a failed query from an area
     * without records.
     */
    suspend fun getHmpsByGeoHash(geoHashes: List<GeoHash>): List<HmpRecord> {
        return try {
            val geoHashesAsBase32 = geoHashes.map { it.toBase32() }

            hmpDao.getByGeoHashes(ArrayList(geoHashesAsBase32))
        } catch (e: Exception) {
            // ensureActive rethrows if the coroutine was cancelled, so cancellation is not turned
            // into an empty result.
            coroutineContext.ensureActive()
            AppLog.getDefaultLogger()?.info("$logTag getHmpsByGeoHash failed: ${e.message}")
            try {
                FirebaseCrashlytics.getInstance().log("$logTag getHmpsByGeoHash failed: ${e.message}")
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            emptyList()
        }
    }

    private suspend fun getHmpsInRange(location: Location): List<HmpRecord> {
        // The cache check does not wrap around north: bearings 355 and 5 differ by 350, so the
        // cache is not reused and a new query runs.
        val bearingInt = location.bearing.toInt()
        // Reuse the cached hmps while the bearing changed less than 30 degrees and the geohash is the same
        val useCachedHmps =
            (cachedBearing != null && abs(cachedBearing!! - bearingInt) < 30) &&
                    (GeoHash.withCharacterPrecision(
                        location.latitude,
                        location.longitude,
                        7
                    ) == cachedGeoHash)

        if (!useCachedHmps) {
            try {
                val geoHashes = hmpDao.rawQuery(
                    SimpleSQLiteQuery(
                        buildBearingQuery(
                            location.bearing.toInt(),
                            getGeoHashesInDirection(
                                GeoHash.withCharacterPrecision(
                                    location.latitude,
                                    location.longitude,
                                    7
                                ), location.bearing
                            ).map { it.toBase32() })
                    )
                )
                // The geohash and bearing are stored only after a successful query, together with
                // its rows.
                cachedHmps = geoHashes
                cachedGeoHash = GeoHash.withCharacterPrecision(
                    location.latitude,
                    location.longitude,
                    7
                )
                cachedBearing = bearingInt
            } catch (e: Exception) {
                coroutineContext.ensureActive()
                AppLog.getDefaultLogger()?.info("$logTag getHmpsInRange failed: ${e.message} and ${e.cause}} and $e")
                try {
                    FirebaseCrashlytics.getInstance().log("$logTag getHmpsInRange failed: ${e.message} and ${e.cause}} and $e")
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
                // After a failed query this call finds no candidates.
                cachedHmps = emptyList()
            }
        }

        // The 150 m filter also applies to reused cached rows, because the position moves between
        // calls.
        val filteredSet =
            cachedHmps.filter { hmp ->
                (hmp.distanceFrom(location) < 150)
            }
        return filteredSet
    }

    /**
     * Builds SQL matching records in the given geohashes whose bearing1 or bearing2 lies within 45
     * degrees of the heading. Geohash values are written into the string with quotes rather than
     * bound as parameters.
     */
    private fun buildBearingQuery(
        bearing: Int,
        geoHashes: List<String>
    ): String {
        val acceptedBearingRange = 45
        val bearingLow = (bearing - acceptedBearingRange).takeIf { it >= 0 }
        val bearingHigh = (bearing + acceptedBearingRange).takeIf { it <= 360 }
        // A range crossing 0 or 360 degrees is split in two
        val wrapsAround = bearingLow == null || bearingHigh == null
        // For bearing 20 the low end -25 is negative, so the range splits into 335..360 and 0..65.
        // For bearing 330 the high end 375 exceeds 360, giving 285..360 and 0..15.
        val lowerBound = bearingLow ?: (360 + (bearing - acceptedBearingRange))
        val upperBound = bearingHigh ?: (bearing - 360 + acceptedBearingRange)
        val whenBearing = if (!wrapsAround)
            "bearing1 BETWEEN '$lowerBound' AND '$upperBound' OR " +
                    "bearing2 BETWEEN '$lowerBound' AND '$upperBound'"
        else {
            "bearing1 BETWEEN '$lowerBound' AND '360' OR bearing1 BETWEEN '0' AND '$upperBound' OR " +
                    "bearing2 BETWEEN '$lowerBound' AND '360' OR bearing2 BETWEEN '0' AND '$upperBound'"
        }

        return "SELECT * FROM hmp WHERE geohash IN " +
                geoHashes.joinToString(prefix = "(", postfix = ")", separator = ", ") { "'$it'" } +
                " AND (" +
                whenBearing +
                ")"
    }

    /**
     * This state belongs to the class, not to an instance, so every HmpRepository shares one
     * cache. cachedHmp is public and can be changed from outside.
     */
    companion object {
        var cachedHmp: HmpRecord? = null
        private var cachedHmps: List<HmpRecord> = emptyList()
        private var cachedGeoHash: GeoHash? = null
        private var cachedBearing: Int? = null
    }
}
