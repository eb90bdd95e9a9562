/*
 * Looks up parking locations and zones in the local parking database, which is reached through a
 * Hilt entry point on the application context. Before any geohash query, each GeoHash is turned
 * into its base-32 string. Zone lookups go from geohash rows to zone database ids, and from there
 * to the zones. Locations for a zone come from the zone's own list of location ids. When that list
 * yields nothing, they come from JSON id arrays stored on rows that match the zone id and country,
 * and the fallback count goes to the parking logger and to Crashlytics.
 */
package nl.talririx.parking.domain.repository

import android.content.Context
import app.log2.AppLog
import app.logsetup.LogSetup
import app.logging.LogTags as Loggers
import app.logtype.LogType
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.parking.di.ParkingDatabaseEntryPoint
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Zone
import org.json.JSONArray
import org.slf4j.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.lazy.SingletonHolder
import dagger.hilt.android.EntryPointAccessors

class ParkingLocationRepository private constructor(val context: Context) {

    /**
     * Instances come only from the companion, which is given the private constructor as its
     * factory.
     */
    companion object : SingletonHolder<ParkingLocationRepository>(::ParkingLocationRepository)

    /**
     * The DAOs are fetched once, when the object is built, so the entry point must resolve as soon
     * as the first instance is created.
     */
    private val parkingDatabase = EntryPointAccessors.fromApplication(context, ParkingDatabaseEntryPoint::class.java).database()

    private val locationDao = parkingDatabase.locationDao()

    private val zoneDao = parkingDatabase.zoneDao()

    private val geoHashDao = parkingDatabase.zoneGeoHashDao()

    /**
     * Get a parking location by its [locationCode].
     *
     * @return The *first* parking location for the given [locationCode] or throw a Runtime Exception
     * if no location is found. It is expected that at least one location is found.
     */
    suspend fun getParkingLocationByLocationCode(
        locationCode: String,
    ): Parking4411Location {
        /**
         * An empty result makes first() throw NoSuchElementException instead of returning null.
         */
        return locationDao.getParkingLocationByLocationCode(locationCode)
            .first()
    }

    suspend fun getParkingLocationsByGeoHashes(
        geoHashes: List<GeoHash>,
    ): List<Parking4411Location> {
        val geoHashStrings = geoHashes.map { it.toBase32() }
        return locationDao.getLocationsByGeoHashes(geoHashStrings)
    }

    suspend fun getParkingLocationsForZone(
        zone: Parking4411Zone,
    ): List<Parking4411Location> {
        // Primary path: look up the location ids stored on the zone directly.
        val locations = locationDao.getLocationsByDatabaseIds(zone.parking4411DatabaseLocationIds)

        AppLog.logInfo(AppLog.parkingLog, "Found ${locations.size} locations for zone ${zone.id}.")

        if (locations.isNotEmpty()) {
            return locations
        }

        // Fallback: there was no location, however we have zone id and country id,
        // we should go get them from the parking locations.
        AppLog.logInfo(
            AppLog.parkingLog,
            "Fallback triggered. No locations found for zone ${zone.id}.",
        )

        // Real fallback.
        val foundLocations = locationDao.getLocationsByZoneIdAndCountry(zone.id, zone.countryId)
        val locationDatabaseIds = mutableListOf<String>()

        // Each row is a JSON array of ids, and the arrays are joined in order with duplicates
        // kept, so rows ["a","b"] and ["b"] give [a, b, b]. A malformed string throws a
        // JSONException out of this method.
        foundLocations.forEach { locationJsonString ->
            val locationDatabaseIdsArray = JSONArray(locationJsonString)
            for (index in 0 until locationDatabaseIdsArray.length()) {
                locationDatabaseIds.add(locationDatabaseIdsArray.getString(index))
            }
        }

        LogSetup.ensureInitialized()
        val logType = LogType.PARKING
        // logType is fixed to PARKING, so this always picks parkingLogger; if the logger is null,
        // the info line is simply skipped.
        val logger: Logger? = when (logType) {
            LogType.DEFAULT -> Loggers.defaultLogger
            LogType.NAVIGATION -> Loggers.navigationLogger
            LogType.CITS -> Loggers.citsLogger
            LogType.WDW -> Loggers.wdwLogger
            LogType.DATA_USAGE -> Loggers.dataUsageLogger
            LogType.NOTIFICATION -> Loggers.notificationLogger
            LogType.TALRIRIX_DEVICE -> Loggers.deviceLogger
            LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
            LogType.PARKING -> Loggers.parkingLogger
            LogType.WHATS_NEW -> Loggers.whatsNewLogger
            LogType.MEMORY -> Loggers.memoryLogger
            LogType.AUTOSTART -> Loggers.autostartLogger
            LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
        }
        val message = "Fallback found ${locationDatabaseIds.size} locations for zone ${zone.id}."
        logger?.info(message)
        // If Crashlytics fails with an IllegalStateException, for example because Firebase is not
        // initialized, the error is logged and swallowed so the lookup still returns.
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (exception: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", exception)
        }

        // If the fallback found no ids, this query is given an empty list.
        return locationDao.getParkingLocationsByDatabaseIds(locationDatabaseIds)
    }

    /** This function returns zones by geohashes.
     */
    suspend fun getParkingZonesByGeoHashes(
        geoHashes: List<GeoHash>,
    ): List<Parking4411Zone> {
        val geoHashStrings = geoHashes.map { it.toBase32() }
        // This local geoHashes hides the parameter and holds geohash-to-zone rows, whose
        // zoneDatabaseId values choose the zones.
        val geoHashes = geoHashDao.getZonesByGeoHashes(geoHashStrings)
        return zoneDao.getZonesByDatabaseIds(geoHashes.map { it.zoneDatabaseId })
    }
}
