/*
 * Downloads parking data from the parking API and keeps a local copy in the zone, location and
 * zone-geohash tables, which the lookup methods then query. A country refresh goes through
 * fetchParkingData, which retries the request, then hands the gzip body to insertByteStream. That
 * method parses the whole JSON, deletes the country's stored rows and inserts freshly built
 * locations, zones and zone geohashes. Their database ids come from one counter shared across all
 * three loops. Single-location details and tariffs are fetched on demand, and reads turn geohashes
 * into precision-5 keys before asking the DAOs.
 */
package nl.talririx.parking.domain.repository.location

import app.log2.AppLog
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.location3.truncate
import java.io.InputStream
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import app.logtype.LogType
import app.logging.LogTags as Loggers
import app.logsetup.LogSetup
import app.network.retry.callWithRetry
import nl.talririx.fmcore.data.enums.HttpStatusCode
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao
import nl.talririx.parking.data.database.location.location.LocationDao
import nl.talririx.parking.data.database.location.zone.ZoneDao
import nl.talririx.parking.data.model.reponse.ParkingResponseAllZones
import nl.talririx.parking.data.model.reponse.ParkingResponseLocation
import nl.talririx.parking.data.model.reponse.ParkingResponseZone
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Zone
import nl.talririx.parking.domain.model.Parking4411ZoneGeoHash
import nl.talririx.parking.domain.model.location.LocationException
import nl.talririx.parking.domain.model.tariffs.Parking4411TariffLocation
import nl.talririx.parking.domain.util.Logger
import app.core.coroutines.wrapGzipInput

/**
 * Repository backed by one API service and three DAOs injected by the constructor; it keeps no
 * mutable state of its own between calls, since every list and counter lives inside a single
 * method call.
 */
class DefaultLocationRepository @Inject constructor(
    private val api: ParkingApiService,
    private val zoneDao: ZoneDao,
    private val locationDao: LocationDao,
    private val geoHashDao: ZoneGeoHashDao
) : LocationRepository {

    companion object {
        private const val TAG = "[DefaultLocationRepository]"
        /**
         * apply returns Logger itself, so logger is the same instance as Logger, and the tag is
         * written onto that shared object.
         */
        private val logger = Logger.apply { TAG = this@Companion.TAG }
    }

    /**
     * Syntax and memory errors can cause [parseJsonParkingData] to throw.
     * These are caught and logged, and null is returned instead, which keeps the app alive.
    **/
    private fun parseJsonParkingData(inputStream: InputStream): ParkingResponseAllZones? {
        // The reader decodes the stream as UTF-8 and Gson builds the whole response tree in memory
        // at once. That is why an OutOfMemoryError is caught here alongside malformed JSON. Other
        // Gson exceptions are not caught and propagate to the caller.
        try {
            val gsonObject =
                Gson().fromJson(
                    InputStreamReader(inputStream, "UTF-8"),
                    ParkingResponseAllZones::class.java
                )
            return gsonObject
        } catch (e: JsonSyntaxException) {
            logger.error("JSON syntax error!", e)
        } catch (e: OutOfMemoryError) {
            logger.error("Out of memory while parsing json data!", e)
        }

        return null
    }

    /**
     * Fetches all data relevant to parking in the given country. All data is stored
     * in the local database.
     */
    @Suppress("RedundantLambdaArrow")
    override suspend fun fetchParkingData(
        countryCode: String,
        modifiedSince: String?
    ): Result<Unit> {
        // Flow: request with retries, log the outcome, then branch on the ResultWrapper case. Only
        // a body that parses and stores returns success, and so does a 304 Not Modified. Every
        // other case becomes Result.failure.
        logger.info("Updating parking data for country `$countryCode`...")

        // modifiedSince is passed straight to the API; when the server finds nothing newer it
        // answers with an error whose code equals NotModified, handled below.
        val response = callWithRetry {
            api.parkingData(countryCode, modifiedSince)
        }

        logger.info("Server responded to update of parking data with `${response.debugMessage()}`")
        LogSetup.ensureInitialized()
        // The subject is the constant LogType.PARKING, so this exhaustive when always resolves to
        // Loggers.parkingLogger; the other branches are listed because every enum entry must be
        // covered.
        val parkingLog = when (LogType.PARKING) {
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
        response.log(parkingLog)

        // ResponseWithData falls through to the final success only when insertByteStream reports
        // no exception.
        when (response) {
            is ResultWrapper.Success.ResponseWithData -> {
                logger.info("Updated parking data for `$countryCode` successfully!")
                // Extract part of the response to the update request
                val stream = response.data.byteStream()

                // The country code is mapped to the value insertByteStream uses as countryId,
                // which scopes the delete and the ids of the new rows.
                val userCountry = UserCountries.fromCountryCode(countryCode)

                // Store the parking data we just received in the local database
                val insertResult = insertByteStream(stream, userCountry)

                // exceptionOrNull is non-null only for a failed Result, so a JsonParseException
                // from parsing, or anything else insertByteStream reports, ends the call with that
                // same throwable.
                insertResult.exceptionOrNull()?.let { throwable ->
                    logger.error(
                        "Inserting parking data stream failed: ${throwable.cause} - ${throwable.message}"
                    )
                    return Result.failure(throwable)
                }
            }
            is ResultWrapper.Success.EmptyResponse -> {
                logger.error("Parking data response came back empty: ${response.debugMessage()}")
                return Result.failure(
                    LocationException.ParkingDataNotFoundException(message = "Parking data came back empty")
                )
            }
            is ResultWrapper.Error -> {
                logger.warning("Parking data response came back with an error! errorCode: ${response.code}")

                // A 304 is a normal outcome of a conditional request: the local tables already
                // hold current data, so nothing is cleared or written and success is returned.
                if (response.code == HttpStatusCode.NotModified.code) {

                    logger.info("Parking data has not changed since $modifiedSince, so no update required")

                    return Result.success(Unit)
                }

                logger.error(
                    "Server error occured while fetching parking data: ${response.code} - ${response.message} -> ${response.errorBody}"
                )
                return Result.failure(
                    LocationException.ParkingDataFetchFailedException(
                        code = response.code,
                        errorBody = response.errorBody,
                        message = response.message
                    )
                )
            }
            is ResultWrapper.Exception -> {
                logger.error("An exception occured while fetching data: \n ${response.exception}")
                return Result.failure(response.exception)
            }
        }

        // Reached only from the ResponseWithData branch after a successful insert; all other
        // branches return earlier.
        return Result.success(Unit)
    }

    /**
     * fetches parking location details endpoint
     */
    @Suppress("RedundantLambdaArrow")
    override suspend fun fetchParkingLocationByCode(
        locationCode: String,
        countryCode: String
    ): Result<Unit> {
        logger.info("Trying to fetch parking location details for location code `$locationCode` and country code `$countryCode`...")

        // The response content is already a Parking4411Location, so on success it can be stored
        // without any mapping.
        val response = callWithRetry {
            api.parkingLocationDetails(
                locationCode,
                countryCode
            )
        }

        logger.info("Fetching parking location `$locationCode` with countryCode `$countryCode` gave response: ${response.debugMessage()}")

        // Unlike the country refresh, an Error here is never treated as success, whatever its
        // code. Any failure is wrapped in ParkingLocationFetchFailedException with the server
        // code, message and error body.
        when (response) {
            is ResultWrapper.Success.ResponseWithData -> {

                // Extract part of the response to the details request
                val parkingLocationDetails: Parking4411Location = response.data.content
                // After logging, the single detailed location is written through
                // locationDao.insert, separately from the bulk country import.
                logger.info(
                    "Parking location details for location code `$locationCode` and country code `$countryCode` found!\n${response.data.content}"
                )

                // Insert the received detailed parking location into the local database
                locationDao.insert(parkingLocationDetails)
            }
            is ResultWrapper.Success.EmptyResponse -> {
                logger.error("Parking location details came back empty")
                return Result.failure(exception = LocationException.ParkingLocationNotFoundException())
            }
            is ResultWrapper.Error -> {
                logger.error("An error occurred on the server while retrieving parking location $locationCode: ${response.debugMessage()}")
                return Result.failure(
                    exception = LocationException.ParkingLocationFetchFailedException(
                        code = response.code,
                        errorBody = response.errorBody,
                        message = response.message
                    )
                )
            }
            is ResultWrapper.Exception -> {
                logger.error("An exception happened while executing fetch ${response.exception}")
                return Result.failure(exception = response.exception)
            }
        }

        // Only the ResponseWithData branch reaches this line; the other three return their failure
        // directly.
        return Result.success(Unit)
    }

    /**
     * A list containing all parking locations stored in the database regardless of country.
     * The list is wrapped in a flow.
     */
    override suspend fun getAllParkingLocations(): Flow<List<Parking4411Location>> =
        locationDao.getAll()

    /**
     * Parsing comes before any delete, so a body that cannot be parsed returns JsonParseException
     * and leaves the stored data for this country untouched. Both the raw stream and its gzip
     * wrapper are closed by the nested use blocks, and the parser reads from the wrapper. After
     * the delete, rows are rebuilt in memory and written in three batch inserts.
     */
    override suspend fun insertByteStream(stream: InputStream, countryId: Int): Result<Unit> {
        @Suppress("BlockingMethodInNonBlockingContext")

        // Creates a gzip decompressing wrapper for the [stream]
        val gzipInputStream = stream.wrapGzipInput()

        // Parses the parking data JSON from the stream
        val parkingResponseAllZones =
            stream.use { gzipInputStream.use { parseJsonParkingData(it) } } ?: return Result.failure(JsonParseException("Failed to parse parking data json"))

        // remove all stored parking data of this country
        zoneDao.clearParkingResponseZonesByCountry(countryId)
        // The country's locations and zone geohashes are removed along with its zones, so rows
        // from the previous import do not remain next to the new ones.
        locationDao.clearParkingResponseLocationsByCountry(countryId)
        geoHashDao.clearParkingResponseZoneGeoHashesByCountry(countryId)

        // The three lists collect every row first, so each table gets one batch insert after all
        // zones and zoneless locations are mapped.
        val parkingLocations = mutableListOf<Parking4411Location>()
        val parkingZones = mutableListOf<Parking4411Zone>()
        val parkingZoneGeoHashes = mutableListOf<Parking4411ZoneGeoHash>()
        // Ticket machines, zones and zoneless locations all take their ids from this one counter,
        // so ids never repeat within an import. Example with countryCode "AB": a zone with two
        // machines gives AB0, AB1 and the zone AB2. The next zone's first machine gets AB3, and
        // zoneless locations continue after the last zone.
        var locationCounter = 0 // used for generating unique ids
        // Uppercasing keeps the id prefix the same whatever case getCountryCode returns.
        val countryCode = UserCountries.getCountryCode(countryId).uppercase()

        // If the parking data json object contains any zones, process all locations and zones
        // Handle all zone tickets & zones
        parkingResponseAllZones.zones.forEach { parkingResponseZone ->
            // Parse the zones' locations
            val locationDatabaseIds = mutableListOf<String>()

            // Each ticket machine inherits the partner code, partner zone code, partner name and
            // day-ticket flag of its zone. Its id is recorded so the zone can list its own
            // locations.
            parkingResponseZone.ticket_machines.forEach { location ->
                val parkingLocation = location.toParking4411Location(
                    databaseId = "$countryCode${locationCounter++}",
                    countryId = countryId,
                    zonePartnerCode = parkingResponseZone.partner_code,
                    zonePartnerZoneCode = parkingResponseZone.partner_zone_code,
                    zonePartnerName = parkingResponseZone.partner_name,
                    dayticketOnly = parkingResponseZone.dayticket_only,
                )

                parkingLocations.add(parkingLocation)
                locationDatabaseIds.add(parkingLocation.databaseId)
            }

            // Parse the parking zones
            val parkingZone = parkingResponseZone.toParking4411Zone(
                databaseId = "$countryCode${locationCounter++}",
                countryId = countryId,
                parking4411LocationDatabaseIds = locationDatabaseIds
            )
            // The zone's location id list is complete only here, after all its ticket machines
            // have taken their ids; locationsByZone later reads that list back.
            parkingZones.add(parkingZone)

            // Each geohash of the zone becomes its own row pointing at the zone's database id;
            // zonesByGeoHashes resolves zones through these rows.
            parkingResponseZone.geohashes.forEach { geoHash ->
                parkingZoneGeoHashes.add(
                    Parking4411ZoneGeoHash(
                        zoneDatabaseId = parkingZone.databaseId,
                        countryId = countryId,
                        zoneGeoHash = geoHash
                    )
                )
            }
        }

        // Handle zoneless locations, which lie outside any zone.
        parkingResponseAllZones.zoneless.forEach { parkingResponseLocation ->
            val location = parkingResponseLocation.toParking4411Location(
                "$countryCode${locationCounter++}",
                countryId
            )
            // Zoneless locations use the mapper defaults: no partner or zone codes and
            // dayticketOnly false.
            parkingLocations.add(location)
        }

        // Ticket machines inside zones are collected in the same list, so this single
        // insertZoneless call writes all locations of the country, zoned and zoneless alike.
        locationDao.insertZoneless(parkingLocations)
        zoneDao.insertZones(parkingZones)
        geoHashDao.insertZoneGeoHashes(parkingZoneGeoHashes)

        LogSetup.ensureInitialized()
        // Same constant selection as in fetchParkingData: the subject is LogType.PARKING, so
        // parkingLogger is chosen.
        val parkingLog = when (LogType.PARKING) {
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

        // The counts describe the rows just built, for example three locations, one zone and four
        // geohashes for a country with one three-machine zone covering four geohash cells.
        val logMessage =
            "[ParkingRepository] Updated parking data. Locations: ${parkingLocations.count()}, zones: ${parkingZones.count()}, zoneGeoHashes: ${parkingZoneGeoHashes.count()}"
        parkingLog?.info(logMessage)

        // also log to Crashlytics
        try {
            // FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase is not
            // initialized; catching it here keeps a completed import from reporting failure.
            FirebaseCrashlytics.getInstance().log(logMessage)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
        @Suppress("BlockingMethodInNonBlockingContext")

        return Result.success(Unit)
    }

    /**
     * A location code may match several stored rows, so a list is returned; an empty list means no
     * match.
     */
    override suspend fun locationByCode(locationCode: String): List<Parking4411Location> {
        return locationDao.getParkingLocationByLocationCode(locationCode)
    }

    override suspend fun locationByDatabaseId(databaseId: String): Parking4411Location? {
        return locationDao.getParkingLocationByDatabaseId(databaseId)
    }

    /**
     * Each input geohash is reduced to a precision-5 key and queried on its own; results are
     * appended in input order. Locations returned for more than one key appear more than once, and
     * an empty input list returns an empty list.
     */
    override suspend fun locationsByGeoHash(geoHashes: List<GeoHash>): List<Parking4411Location> {
        val locations = ArrayList<Parking4411Location>()
        geoHashes.forEach { geoHash ->
            val zoomedOutGeoHashKey = geoHash.truncate(5).toBase32()

            // add all locations of this geoHash to the result
            locations.addAll(
                locationDao.getLocationByGeoHash(zoomedOutGeoHashKey)
            )
        }

        return locations
    }

    /**
     * Reads back the ids recorded for the zone during insertByteStream; locations belonging to a
     * newer import of the country carry different ids.
     */
    override suspend fun locationsByZone(zone: Parking4411Zone): List<Parking4411Location> {
        return locationDao.getLocationsByDatabaseIds(zone.parking4411DatabaseLocationIds)
    }

    /**
     * Fetches the parking location tariffs
     */
    @Suppress("RedundantLambdaArrow")
    override suspend fun tariffsByCode(
        partnerCode: String,
        b2cCode: String
    ): Parking4411TariffLocation? {
        // Unlike the other fetches this returns a nullable value instead of a Result, so callers
        // cannot tell from the return value which of the failure cases happened.
        val response = callWithRetry { api.parkingLocationTariffs(partnerCode, b2cCode) }

        // A ResponseWithData can still carry a non-200 status inside its body; that case is only
        // logged and falls through to null, like the empty, error and exception cases.
        when (response) {
            is ResultWrapper.Success.ResponseWithData -> {
                // Valid response, but check for error status codes in the content
                if (response.data.status.code == 200) {

                    logger.info(
                        "Parking location tariffs for partner code `$partnerCode` and B2C code `$b2cCode` found!\n${response.data}"
                    )

                    return response.data.content // Return the details for this particular location
                } else {
                    // Pass along the status code on the returned json object
                    logger.info(
                        "Parking location tariffs for partner code `$partnerCode` and B2C code `$b2cCode` returned error status code: \n${response.data.status.code}"
                    )
                }
            }

            is ResultWrapper.Success.EmptyResponse -> {
                logger.error(
                    "Parking location tariffs for partner code `$partnerCode` and B2C code `$b2cCode` came back empty"
                )
            }

            is ResultWrapper.Error -> {
                logger.error(
                    "Parking location tariffs for partner code `$partnerCode` and B2C code `$b2cCode` returned error: ${response.debugMessage()}"
                )
            }

            is ResultWrapper.Exception -> {
                logger.error(
                    "Parking location tariffs for partner code `$partnerCode` and B2C code `$b2cCode` threw exception: ${response.exception}"
                )
            }
        }

        // If something went wrong
        return null
    }

    /**
     * coordinates holds longitude at index 0 and latitude at index 1, so they are swapped into lat
     * and lng. The twelve-character geohash stored on each location is derived from the same pair.
     * The b2c code fills two constructor slots, and the null slots are details this bulk mapping
     * does not supply.
     */
    fun ParkingResponseLocation.toParking4411Location(
        databaseId: String,
        countryId: Int,
        zonePartnerCode: String? = null,
        zonePartnerZoneCode: String? = null,
        zonePartnerName: String? = null,
        dayticketOnly: Boolean = false
    ): Parking4411Location {
        val lat = this.coordinates[1]
        val lng = this.coordinates[0]

        // Arguments are positional, so their order must match the Parking4411Location constructor
        // exactly; a swapped pair of same-typed values would still compile.
        return Parking4411Location(
            databaseId,
            null,
            this.id,
            countryId,
            this.b2c_code,
            this.b2c_code,
            zonePartnerCode,
            null,
            zonePartnerName,
            null,
            this.description,
            lat,
            lng,
            GeoHash.withCharacterPrecision(this.coordinates[1], this.coordinates[0], 12).toBase32(),
            null,
            null,
            zonePartnerZoneCode,
            dayticketOnly
        )
    }

    /**
     * geometry is a list of rings of [longitude, latitude] points. Ring 0 becomes the outer
     * boundary and every later ring becomes one hole. Each point is swapped into LatLng(latitude,
     * longitude). An empty geometry yields an empty outline and no holes.
     */
    fun ParkingResponseZone.toParking4411Zone(
        databaseId: String,
        countryId: Int,
        parking4411LocationDatabaseIds: List<String>
    ): Parking4411Zone {
        val shapesOuter = mutableListOf<LatLng>()
        val shapesInner = mutableListOf<List<LatLng>>()

        // Ring order matters: a hole placed first in the list would be treated as the outer
        // boundary.
        this.geometry.forEachIndexed { idx, list ->
            if (idx == 0) {
                // [0] is the outer bound of the zone
                list.forEach {
                    // it[1] is latitude and it[0] longitude; LatLng takes latitude first.
                    shapesOuter.add(LatLng(it[1], it[0]))
                }
            } else {
                // the rest of all entries are inner holes of the zone
                val shapesInnerMap = mutableListOf<LatLng>()
                list.forEach {
                    shapesInnerMap.add(LatLng(it[1], it[0]))
                }
                shapesInner.add(shapesInnerMap)
            }
        }

        return Parking4411Zone(
            databaseId = databaseId,
            id = this.id,
            countryId = countryId,
            partner_code = this.partner_code,
            partner_id = this.partner_id,
            partner_name = this.partner_name,
            dayticket_only = this.dayticket_only,
            partner_zone_code = this.partner_zone_code,
            geometry_outer = shapesOuter,
            geometry_inner = shapesInner,
            parking4411DatabaseLocationIds = parking4411LocationDatabaseIds
        )
    }

    /**
     * Same per-geohash precision-5 lookup as locationsByGeoHash, but asks the DAO query for
     * zoneless locations; results are appended per key without removing repeats.
     */
    override suspend fun zonelessLocationsByGeoHash(geoHashes: List<GeoHash>): List<Parking4411Location> {
        val locations = ArrayList<Parking4411Location>()
        geoHashes.forEach { geoHash ->
            val zoomedOutGeoHashKey = geoHash.truncate(5).toBase32()

            // add all zoneless locations of this geoHash to the result
            locations.addAll(
                locationDao.getZonelessLocationByGeoHash(zoomedOutGeoHashKey)
            )

        }

        return locations
    }

    /**
     * Zones are found in two steps: the precision-5 keys select zone-geohash rows, whose zone ids
     * then select the zones.
     */
    override suspend fun zonesByGeoHashes(geoHashes: List<GeoHash>): List<Parking4411Zone> {
        val zoneGeoHashKeys = geoHashes.map { it.truncate(5).toBase32() }
        // A zone covering several of the requested cells can yield its id more than once; the list
        // is passed to getZonesByDatabaseIds as it is.
        val zoneIds = geoHashDao.getZonesByGeoHashes(zoneGeoHashKeys).map { it.zoneDatabaseId }
        val zones = zoneDao.getZonesByDatabaseIds(zoneIds)
        return zones
    }
}
