package nl.talririx.parking.domain.repository

import app.log2.AppLog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.InputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import app.logtype.LogType
import loggers.Loggers
import logsetup.LoggerSetup
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.models.enums.ResponseStatus
import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao
import nl.talririx.parking.data.database.location.location.LocationDao
import nl.talririx.parking.data.database.location.zone.ZoneDao
import nl.talririx.parking.data.model.Parking4411ErrorDto
import nl.talririx.parking.data.model.reponse.Parking4411ResponseError
import nl.talririx.parking.data.model.reponse.Parking4411ResponseStatus
import nl.talririx.parking.data.model.reponse.ParkingResponseAllZones
import nl.talririx.parking.domain.model.Parking4411Error
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Zone
import nl.talririx.parking.domain.model.Parking4411ZoneGeoHash
import org.slf4j.Logger
import app.core.coroutines.GzipStreams
import app.core.coroutines.launchInScope

class ParkingRepository(
    private val locationDao: LocationDao,
    private val zoneDao: ZoneDao,
    private val geoHashDao: ZoneGeoHashDao
) {

    companion object {
        private val gson = Gson()
    }

    /**
     * Logs the result according to its kind and then returns the status derived from it. Errors
     * and exceptions go to the error log, and other results are logged at info level.
     */
    private fun logApiCallAndGetResponseStatus(resultWrapper: ResultWrapper<*>): ResponseStatus {
        val logTag = "[ParkingRepository]"
        when (resultWrapper) {
            is ResultWrapper.Error -> {
                AppLog.logError(
                    AppLog.getParkingLogger(),
                    "$logTag Server error response with ${resultWrapper.code} and message ${resultWrapper.message} and errorBody ${resultWrapper.errorBody}",
                    null
                )
            }
            is ResultWrapper.Exception -> {
                AppLog.logError(
                    AppLog.getParkingLogger(),
                    "$logTag Server exception response with message ${resultWrapper.debugMessage()}",
                    resultWrapper.exception
                )
            }
            is ResultWrapper.Success.EmptyResponse -> {
                LoggerSetup.ensureLoggers()
                val logType = LogType.PARKING
                // The type is fixed to PARKING, so this always picks the parking logger. That
                // logger can be null, hence the safe call below.
                val logger: Logger? = when (logType) {
                    LogType.DEFAULT -> Loggers.defaultLogger
                    LogType.NAVIGATION -> Loggers.navigationLogger
                    LogType.CITS -> Loggers.citsLogger
                    LogType.WDW -> Loggers.wdwLogger
                    LogType.DATA_USAGE -> Loggers.dataUsageLogger
                    LogType.NOTIFICATION -> Loggers.notificationLogger
                    LogType.TALRIRIX_DEVICE -> Loggers.talririxDeviceLogger
                    LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
                    LogType.PARKING -> Loggers.parkingLogger
                    LogType.WHATS_NEW -> Loggers.whatsNewLogger
                    LogType.MEMORY -> Loggers.memoryLogger
                    LogType.AUTOSTART -> Loggers.autostartLogger
                    LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
                }
                val message = "$logTag Server emptyResponse with ${resultWrapper.code}"
                logger?.info(message)
                try {
                    // An IllegalStateException from this call is caught and logged so that a
                    // logging failure never breaks response handling.
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logException("Exception logging to firebase crashlytics", e)
                }
            }
            is ResultWrapper.Success.ResponseWithData -> {
                LoggerSetup.ensureLoggers()
                val logType = LogType.PARKING
                val logger: Logger? = when (logType) {
                    LogType.DEFAULT -> Loggers.defaultLogger
                    LogType.NAVIGATION -> Loggers.navigationLogger
                    LogType.CITS -> Loggers.citsLogger
                    LogType.WDW -> Loggers.wdwLogger
                    LogType.DATA_USAGE -> Loggers.dataUsageLogger
                    LogType.NOTIFICATION -> Loggers.notificationLogger
                    LogType.TALRIRIX_DEVICE -> Loggers.talririxDeviceLogger
                    LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
                    LogType.PARKING -> Loggers.parkingLogger
                    LogType.WHATS_NEW -> Loggers.whatsNewLogger
                    LogType.MEMORY -> Loggers.memoryLogger
                    LogType.AUTOSTART -> Loggers.autostartLogger
                    LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
                }
                val message = "$logTag Server responseWithData with ${resultWrapper.code}"
                logger?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logException("Exception logging to firebase crashlytics", e)
                }
            }
            else -> {
                LoggerSetup.ensureLoggers()
                val logType = LogType.PARKING
                val logger: Logger? = when (logType) {
                    LogType.DEFAULT -> Loggers.defaultLogger
                    LogType.NAVIGATION -> Loggers.navigationLogger
                    LogType.CITS -> Loggers.citsLogger
                    LogType.WDW -> Loggers.wdwLogger
                    LogType.DATA_USAGE -> Loggers.dataUsageLogger
                    LogType.NOTIFICATION -> Loggers.notificationLogger
                    LogType.TALRIRIX_DEVICE -> Loggers.talririxDeviceLogger
                    LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
                    LogType.PARKING -> Loggers.parkingLogger
                    LogType.WHATS_NEW -> Loggers.whatsNewLogger
                    LogType.MEMORY -> Loggers.memoryLogger
                    LogType.AUTOSTART -> Loggers.autostartLogger
                    LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
                }
                // This branch reports resultCode, while the two success branches above report
                // code.
                val message = "$logTag Server responseWithData with ${resultWrapper.resultCode}"
                logger?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logException("Exception logging to firebase crashlytics", e)
                }
            }
        }

        // The status is derived from the result whichever branch did the logging.
        return getResponseStatus(resultWrapper)
    }


    /**
     * Never returns null, because every path without a parsed body ends in the synthetic error
     * below.
     */
    private fun parking4411ResponseError(resultWrapper: ResultWrapper<*>): Parking4411ResponseError? {
        val response = when {
            resultWrapper is ResultWrapper.Error -> {
                try {
                    // Gson returns null for a null body, which also leads to the fallback below.
                    gson.fromJson(resultWrapper.errorBody, Parking4411ResponseError::class.java)
                } catch (e: Exception) {
                    AppLog.logError(
                        AppLog.getParkingLogger(),
                        "Couldn't parse error body json: ${resultWrapper.errorBody}",
                        null
                    )
                    null
                }
            }
            resultWrapper is ResultWrapper.Exception -> {
                AppLog.logError(
                    AppLog.getParkingLogger(),
                    "Couldn't parse error body since it was an exception: ${resultWrapper.exception}",
                    resultWrapper.exception
                )
                null
            }
            else -> null
        }
        // This fallback is used when the error body is null, cannot be parsed, comes from an
        // exception, or the result is not an error. It builds a 400 status carrying the
        // UnknownException message.
        return response ?: Parking4411Error.UnknownException.let {
            Parking4411ResponseError(
                status = Parking4411ResponseStatus(
                    statusCode = 400,
                    text = it.message
                ),
                error = Parking4411ErrorDto(
                    text = it.message,
                    messages = emptyList()
                )
            )
        }
    }

    /**
     * Try to parse json from the stream
     *
     * @param byteStream the stream to parse
     * @return instance of parsed json
     */
    private fun parseJsonParkingData(byteStream: InputStream): ParkingResponseAllZones? {
        // Malformed JSON and running out of memory both give null. Other exceptions thrown while
        // reading propagate to the caller.
        return try {
            val rd = InputStreamReader(byteStream, "UTF-8")
            val gson = Gson()
            gson.fromJson(rd, ParkingResponseAllZones::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } catch (e: OutOfMemoryError) {
            AppLog.logError(
                AppLog.getParkingLogger(),
                "[ParkingRepository] Out of memory while parsing json data",
                e
            )
            null
        }
    }

    /**
     * Removes the + sign from known country prefixes of the phone number
     *
     * @param number The phonenumber
     * @return The phonenumber without + prefix for country if it applies
     */
    private fun removePlusSignFromPhoneNumber(number: String): String {
        // Each replacement applies anywhere in the string, not only at the start, and they run in
        // this order. For example, "+31061234" becomes "3161234" and "+31612345" becomes
        // "31612345".
        return number.replace("+316", "316")
            .replace("+3106", "316")
            .replace("+3204", "324")
            .replace("+4901", "491")
            .replace("+35206", "3526")
            .replace("+3306", "336")
            .replace("+3307", "337")
    }

    /**
     * Parses a gzip-compressed zone dump for one country and replaces that country's stored
     * locations, zones and geohashes with it.
     */
    private fun saveParkingLocationsToDatabase(country: Int, byteStream: InputStream?) {
        // With a null stream nothing happens, and the stored data for the country stays as it was.
        byteStream?.let { inputStream ->
            try {

                // If parsing fails and yields null, nothing below runs, so the rows already stored
                // for this country are kept rather than cleared.
                parseJsonParkingData(GzipStreams.wrapGzipInput(inputStream))?.let { response ->
                    Dispatchers.IO.launchInScope {
                        // All three tables are cleared for this country before any insert, so a
                        // new download replaces that country's data instead of merging with it.
                        // Other countries' rows are left untouched.
                        zoneDao.clearParkingResponseZonesByCountry(country)
                        locationDao.clearParkingResponseLocationsByCountry(country)
                        geoHashDao.clearParkingResponseZoneGeoHashesByCountry(country)

                        val parking4411ZoneList = mutableListOf<Parking4411Zone>()
                        val parking4411LocationList = mutableListOf<Parking4411Location>()
                        val parking4411geoHashList = mutableListOf<Parking4411ZoneGeoHash>()

                        // One counter numbers locations, zones and zoneless machines together, so
                        // every generated ID is unique within the country. For example, if the
                        // first zone has two machines, they get NL0 and NL1, the zone gets NL2,
                        // and the next zone's machines start at NL3.
                        var databaseId = 0 // Used for a human readable primary key, e.g. NL0, NL1, NL2, etc
                        // The upper-cased country code is the ID prefix, so two countries never
                        // produce the same ID even though both counters start at 0.
                        val countryAbbreviation = UserCountries.getCountryCode(country).uppercase()

                        response.zones.forEach { zone ->
                            val parkingLocationDatabaseIds = mutableListOf<String>()
                            // A zone's machines are numbered before the zone itself, so the zone
                            // can be given the full list of its location IDs when it is built.
                            zone.ticket_machines.forEach { machine ->
                                val parkingLocation = machine.toParking4411Location(
                                    databaseId = "$countryAbbreviation${databaseId++}",
                                    countryCode = country,
                                    operatorId = zone.partner_code,
                                    zoneId = zone.partner_zone_code,
                                    operatorName = zone.partner_name,
                                    parkingDayTicketOnly = zone.dayticket_only
                                )
                                parking4411LocationList.add(parkingLocation)
                                // This list links the zone to its locations by generated ID, so
                                // these IDs must match the ones stored with the locations.
                                parkingLocationDatabaseIds.add(parkingLocation.databaseId)
                            }

                            val parking4411zone = zone.toParking4411Zone(
                                databaseId = "$countryAbbreviation${databaseId++}",
                                countryCode = country,
                                parking4411LocationDatabaseIds = parkingLocationDatabaseIds
                            )
                            parking4411ZoneList.add(parking4411zone)
                            // Each geohash row refers to its zone by the generated zone ID, not by
                            // the partner zone code.
                            zone.geohashes.forEach {
                                val parkingZoneGeoHash = Parking4411ZoneGeoHash(
                                    databaseParkingZoneId = parking4411zone.databaseId,
                                    countryCode = country,
                                    geoHash = it
                                )
                                parking4411geoHashList.add(parkingZoneGeoHash)
                            }
                        }

                        // Zoneless machines are numbered after every zone, continuing the same
                        // counter.
                        response.zoneless.forEach { machineOutOfZone ->
                            parking4411LocationList.add(
                                machineOutOfZone.toParking4411Location(
                                    databaseId = "$countryAbbreviation${databaseId++}",
                                    countryCode = country
                                )
                            )
                        }

                        // Locations, zones and geohashes are written as three separate batches.
                        // Each list is built in full before its insert.
                        locationDao.insertZoneless(parking4411LocationList)
                        zoneDao.insertZones(parking4411ZoneList)
                        geoHashDao.insertZoneGeoHashes(parking4411geoHashList)

                        LoggerSetup.ensureLoggers()
                        val logType = LogType.PARKING
                        val logger: Logger? = when (logType) {
                            LogType.DEFAULT -> Loggers.defaultLogger
                            LogType.NAVIGATION -> Loggers.navigationLogger
                            LogType.CITS -> Loggers.citsLogger
                            LogType.WDW -> Loggers.wdwLogger
                            LogType.DATA_USAGE -> Loggers.dataUsageLogger
                            LogType.NOTIFICATION -> Loggers.notificationLogger
                            LogType.TALRIRIX_DEVICE -> Loggers.talririxDeviceLogger
                            LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
                            LogType.PARKING -> Loggers.parkingLogger
                            LogType.WHATS_NEW -> Loggers.whatsNewLogger
                            LogType.MEMORY -> Loggers.memoryLogger
                            LogType.AUTOSTART -> Loggers.autostartLogger
                            LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
                        }
                        val message =
                            "[ParkingRepository] Updated parking data. Locations: ${parking4411LocationList.size}, zones: ${parking4411ZoneList.size}, zoneGeoHashes: ${parking4411geoHashList.size}"
                        logger?.info(message)
                        try {
                            FirebaseCrashlytics.getInstance().log(message)
                        } catch (e: IllegalStateException) {
                            AppLog.logException("Exception logging to firebase crashlytics", e)
                        }
                    }
                }
            } catch (e: Exception) {
                LoggerSetup.ensureLoggers()
                val logType = LogType.PARKING
                val logger: Logger? = when (logType) {
                    LogType.DEFAULT -> Loggers.defaultLogger
                    LogType.NAVIGATION -> Loggers.navigationLogger
                    LogType.CITS -> Loggers.citsLogger
                    LogType.WDW -> Loggers.wdwLogger
                    LogType.DATA_USAGE -> Loggers.dataUsageLogger
                    LogType.NOTIFICATION -> Loggers.notificationLogger
                    LogType.TALRIRIX_DEVICE -> Loggers.talririxDeviceLogger
                    LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
                    LogType.PARKING -> Loggers.parkingLogger
                    LogType.WHATS_NEW -> Loggers.whatsNewLogger
                    LogType.MEMORY -> Loggers.memoryLogger
                    LogType.AUTOSTART -> Loggers.autostartLogger
                    LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
                }
                val message = "[ParkingRepository] Exception while loading parking locations in database: $e"
                logger?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (loggingException: IllegalStateException) {
                    AppLog.logException("Exception logging to firebase crashlytics", loggingException)
                }
            }
        }
    }
}
