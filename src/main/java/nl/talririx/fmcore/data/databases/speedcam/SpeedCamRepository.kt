/*
 * Reads and writes speed cams in a local database and keeps an in-memory cache of the cams around
 * the user's last geohash. Lookups by geohash or by id first load the current country's trap list
 * from the report data manager. If any trap lists matching speed cam ids, those ids go to the DAO
 * as an extra argument; otherwise the query uses only the hashes or ids. Rows are turned into
 * SpeedCam objects with DbSpeedCam's toSpeedCam. getSpeedCamsNearCurrentUserLocation serves the
 * cache while the location cache's geohash still equals the cached one, and otherwise fetches
 * again and refills the cache under the list's lock.
 */
package nl.talririx.fmcore.data.databases.speedcam

import android.content.Context
import android.location.Location
import app.location3.radiusNeighbours
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.AppLog
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.SpeedCam
import app.config2.CountryFilter
import app.config2.LocationCache
import app.data.report.BaseReportDataManager
import java.util.Collections

// Do not access the database directly, only through this class interface.
object SpeedCamRepository {
    private const val TAG = "[SpeedCamRepository]"

    // Keep the temporary speed cam cache to avoid re-fetching the database too often.
    private var speedCamCache = Collections.synchronizedList(mutableListOf<SpeedCam>())
    /**
     * Geohash the cache was last filled for. Null means the cache is not valid, so the next
     * near-user request goes to the database.
     */
    private var lastCheckedGeoHash: GeoHash? = null

    /**
     * Resetting the hash as well as the list makes the next getSpeedCamsNearCurrentUserLocation
     * call query the database again.
     */
    fun clearCache() {
        lastCheckedGeoHash = null
        speedCamCache.clear()
    }

    /**
     * Returns whatever the DAO reports as the latest stored revision, which may be null.
     */
    suspend fun getLatestDatabaseRevision(context: Context, dispatcher: CoroutineDispatcher = Dispatchers.IO): Int? {
        return withContext(dispatcher) {
            val database: DbSpeedCamDatabase = DbSpeedCamDatabase.getInstance(context)

            return@withContext database.dbSpeedCamDao().getLatestSpeedCamRevision()
        }
    }

    /**
     * Gets all speed cam traps that share an geohash that is in the list of given hashes.
     */
    suspend fun getSpeedCamsByGeoHash(context: Context, hashes: List<GeoHash>, dispatcher: CoroutineDispatcher = Dispatchers.IO): List<SpeedCam> {
        return withContext(dispatcher) {
            val reportDataManager = lazy { BaseReportDataManager.getInstance(context) }.value
            val country = CountryFilter.country
            val midaLix = withContext(Dispatchers.IO) { reportDataManager.loadMidaLix(country) }
            // Collects the ids from every trap. A trap whose matchingSpeedCamIds is null adds
            // nothing, and duplicate ids are kept.
            val matchingSpeedCamIds = mutableListOf<Int>()
            midaLix.forEach { trap ->
                matchingSpeedCamIds.addAll(trap.matchingSpeedCamIds ?: emptyList())
            }

            val database: DbSpeedCamDatabase = DbSpeedCamDatabase.getInstance(context)

            // With no ids collected, the hash-only query is used, so the result depends only on
            // the given hashes. Geohashes are passed to the DAO as base32 strings.
            val dbSpeedCams = if (matchingSpeedCamIds.isEmpty()) {
                database.dbSpeedCamDao().getSpeedCamsByGeoHash(hashes.map { it.toBase32() })
            } else {
                database.dbSpeedCamDao().getSpeedCamsByGeoHash(hashes.map { it.toBase32() }, matchingSpeedCamIds)
            }

            val returnList = mutableListOf<SpeedCam>()
            dbSpeedCams.forEach { dbCam ->
                returnList.add(with(DbSpeedCam) { dbCam.toSpeedCam() })
            }

            return@withContext returnList
        }
    }

    /**
     * Gets all speed cams whose id is in the list of given ids.
     */
    suspend fun getSpeedCamsById(context: Context, ids: List<String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): List<SpeedCam> {
        return withContext(dispatcher) {
            val reportDataManager = lazy { BaseReportDataManager.getInstance(context) }.value
            val country = CountryFilter.country
            val midaLix = withContext(Dispatchers.IO) { reportDataManager.loadMidaLix(country) }
            val matchingSpeedCamIds = mutableListOf<Int>()
            midaLix.forEach { trap ->
                matchingSpeedCamIds.addAll(trap.matchingSpeedCamIds ?: emptyList())
            }

            val database: DbSpeedCamDatabase = DbSpeedCamDatabase.getInstance(context)

            val dbSpeedCams = if (matchingSpeedCamIds.isEmpty()) {
                // Ids that do not parse as integers are dropped silently, so ["7", "x"] queries
                // only id 7.
                database.dbSpeedCamDao().getSpeedCamsById(ids.mapNotNull { it.toIntOrNull() })
            } else {
                database.dbSpeedCamDao().getSpeedCamsById(ids.mapNotNull { it.toIntOrNull() }, matchingSpeedCamIds)
            }

            val returnList = mutableListOf<SpeedCam>()
            dbSpeedCams.forEach { dbCam ->
                returnList.add(with(DbSpeedCam) { dbCam.toSpeedCam() })
            }

            return@withContext returnList
        }
    }

    suspend fun getSpeedCamsNearCurrentUserLocation(context: Context, tripMode: Boolean = false): List<SpeedCam> {
        // No geoHash? No cams you probably!
        LocationCache.getGeoHash()?.let { currentGeoHash ->
            // If our last fix is the same as the previous request, we give you the cam cache.
            if (lastCheckedGeoHash == currentGeoHash) {
                // This returns a copy of the cache, so a caller's list does not change when a
                // later call clears and refills it.
                return synchronized(speedCamCache) { speedCamCache.toList() }
            }

            // Trip mode widens the neighbour radius around the current hash from 1 to 3.
            val checkHashes = currentGeoHash.radiusNeighbours(if (tripMode) 3 else 1)
            // The hash is recorded only after the fetch finishes and the cache is refilled.

            val newCamList = getSpeedCamsByGeoHash(context, checkHashes)
            // Clearing, refilling and recording the hash happen in one locked block. A reader that
            // copies the list under the same lock therefore sees either the old set or the new
            // one, never a half-filled list.
            synchronized(speedCamCache) {
                speedCamCache.clear()
                newCamList.forEach { cam ->
                    speedCamCache.add(cam)
                }
                lastCheckedGeoHash = currentGeoHash
            }
            // Hands back a copy, as the cache-hit path does, so later refills do not change the
            // caller's list.
            return synchronized(speedCamCache) { speedCamCache.toList() }
        }
        return emptyList()
    }

    suspend fun getSpeedCamsNearLocation(context: Context, location: Location?): List<SpeedCam> {
        location?.let {
            // Uses a fixed 5-character geohash and a radius of 2, independent of trip mode. The
            // result is not written to the user-location cache.
            val geoHash = GeoHash.withCharacterPrecision(location.latitude, location.longitude, 5)
            val checkHashes = geoHash.radiusNeighbours(2)
            return getSpeedCamsByGeoHash(context, checkHashes)
        }
        return emptyList()
    }

    /**
     * Any exception is logged and swallowed, so callers get no signal that the write failed.
     */
    suspend fun insertOrUpdateSpeedCam(context: Context, dbSpeedCam: DbSpeedCam, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        withContext(dispatcher) {
            try {
                DbSpeedCamDatabase.getInstance(context).dbSpeedCamDao().insertSpeedCam(dbSpeedCam)
            } catch (exception: Exception) {
                AppLog.logException("$TAG Exception while inserting or updating speed cam: $exception", exception)
            }
        }
    }

    /**
     * As with inserts, a failed delete is only logged. An empty id list is passed to the DAO
     * unchanged.
     */
    suspend fun removeSpeedCamsById(context: Context, ids: List<Int>, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        withContext(dispatcher) {
            try {
                DbSpeedCamDatabase.getInstance(context).dbSpeedCamDao().deleteSpeedCamsById(ids)
            } catch (exception: Exception) {
                AppLog.logException("$TAG Exception while removing speed cams: $exception", exception)
            }
        }
    }

    suspend fun setLatestDatabaseRevision(context: Context, revision: Int, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        withContext(dispatcher) {
            try {
                // Writes the revision through the DAO's revision insert; getLatestDatabaseRevision
                // reads it back through getLatestSpeedCamRevision.
                DbSpeedCamDatabase.getInstance(context).dbSpeedCamDao().insertSpeedCamRevision(DbSpeedCamRevision(revision))
            } catch (exception: Exception) {
                AppLog.logException("$TAG Exception while setting database revision $revision: $exception", exception)
            }
        }
    }
}
