package nl.talririx.parking.domain.repository

import analytics.getPreferences
import analytics.trackEvent
import app.lazy.SingletonHolder
import app.log2.AppLog
import logging.Loggers
import retry.callWithRetryDefault
import retry.retryWithDelayDefault
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.flow.StateFlow
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.models.enums.ResponseStatus
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.model.reponse.ParkingResponseLocation
import nl.talririx.parking.data.model.reponse.ParkingResponseZone
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Result
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.Parking4411Zone
import nl.talririx.parking.domain.util.ParkingLogBackUtil
import app.logtype.LogType
import org.slf4j.Logger

class ParkingRepository(val context: Context, private val customer: StateFlow<Customer?>) {

    companion object : SingletonHolder<ParkingRepository>(::ParkingRepository) {
        /**
         * Only called when the customer number is null or empty. It tells those two cases apart in
         * the log, giving "null" for null and "''" for an empty string.
         */
        private fun nullOrEmptyString(value: String?): String {
            return if (value == null)
                "null"
            else
                "''"
        }

        var DEBUG_MODE: Boolean = false
            private set
        val gson: Gson = Gson()
    }

    suspend fun stopParkingSession(parking4411Session: Parking4411Session): Parking4411Result<Parking4411Session> {
        AppLog.logInfo(AppLog.parkingLogger, "[ParkingRepository] Attempting to stop parking session ${parking4411Session.id} for customer ${parking4411Session.customer}")
        AppLog.logInfo(AppLog.parkingLogger, "[ParkingRepository] ${parking4411Session.summaryString()}")

        val response = AppLog.parkingLogger.retryWithDelayDefault {
            ParkingApiService.create(context).stopSession(parking4411Session.id.toString()) }
        AppLog.logInfo(AppLog.parkingLogger, "[ParkingRepository] Server responded to stop parking session attempt for ${parking4411Session.id} with response: ${response.debugMessage()}")

        val status = logApiCallAndGetResponseStatus(response)
        // Success carries the session content and no error type. Failure carries no content and
        // the error type from errorType(response).
        return when (response) {
            is ResultWrapper.Success.ResponseWithData -> {
                // The log-back values come from the server's response, not from the session passed
                // in.
                ParkingLogBackUtil.logParkingActionStop(
                    listId = response.data.content.id,
                    parkingNumber = response.data.content.details?.locationCode,
                    customerId = response.data.content.customer,
                    licenseNumber = response.data.content.details?.licensePlate,
                )
                trackEvent(context, "parking_session_stop", emptyMap())
                Parking4411Result(status, response.data.content, null)
            }
            else -> {
                AppLog.logInfo(AppLog.parkingLogger, "[ParkingRepository] Couldn't stop parking session! ${status.description}")
                trackEvent(context, "parking_session_stop", mapOf("status" to ResponseStatus.NO_RESPONSE.description))
                Parking4411Result(status, null, errorType(response))
            }
        }
    }

    suspend fun updateCustomer(
        firstName: String?,
        lastName: String?,
        street: String?,
        postalCode: String?,
        city: String?,
        countryId: Int,
        languageId: Int,
        customerNumber: String?,
    ): Boolean {
        // A null or empty customer number returns false without calling the API. The warning is
        // still written to the parking logger and to Crashlytics.
        if (customerNumber.isNullOrEmpty()) {
            getPreferences()
            val logType = LogType.PARKING
            // Pick the logger that belongs to the log type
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
            val message = "[ParkingRepository] Couldn't update customer because customer number is ${nullOrEmptyString(customerNumber)}"
            logger?.warn("\u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f $message \u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f")
            // Crashlytics may throw IllegalStateException, for example when it isn't ready. The
            // exception is logged and swallowed so the early return still happens.
            try { FirebaseCrashlytics.getInstance().log(message) } catch (ex: IllegalStateException) { AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex) }
            return false
        }
        getPreferences()
        val logType = LogType.PARKING
        // Pick the logger that belongs to the log type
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
        val message = "[ParkingRepository] Attempting to update customer `$customerNumber`"
        logger?.info(message)
        // Same guard as above: a Crashlytics failure must not stop the update call.
        try { FirebaseCrashlytics.getInstance().log(message) } catch (ex: IllegalStateException) { AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex) }

        val result = callWithRetryDefault() {
            ParkingApiService.create(context).updateCustomer(
                customerNumber,
                firstName,
                lastName,
                street,
                postalCode,
                city,
                countryId,
                languageId
            )
        }
        AppLog.logInfo(AppLog.parkingLogger, "[ParkingRepository] updateCustomer with $customerNumber, $firstName, $lastName, $street, $postalCode, $city, $countryId, $languageId and response: ${result.debugMessage()}")
        // The returned status is not used here. The call is made only for its logging.
        logApiCallAndGetResponseStatus(result)

        // Only a response with data counts as success. Every other result, including success
        // without data, returns false.
        return when (result) {
            is ResultWrapper.Success.ResponseWithData -> {
                AppLog.logInfo(AppLog.parkingLogger, "[ParkingRepository] Successfully updated customer `$customerNumber`!")

                true
            }
            else -> {
                AppLog.logToLogger(AppLog.parkingLogger,"[ParkingRepository] Failed to update customer `$customerNumber`! `${result.debugMessage()}`", null)
                false
            }
        }

    }

    fun ParkingResponseLocation.toParking4411Location(
        databaseId: String,
        orderIndex: Int,
        settlement: String?,
        regionName: String?,
        muni: String?,
        transitionPeriod: Boolean,
    ): Parking4411Location {
        // The response coordinates are [lon, lat], so index 1 is latitude and index 0 is
        // longitude. With fewer than two entries, indexing throws. The geohash uses 5 characters
        // of precision from the same lat/lon.
        return Parking4411Location(
            databaseId,
            null,
            this.id,
            orderIndex,
            name = this.b2c_code,
            b2cCode = this.b2c_code,
            settlement = settlement,
            geographicName = null,
            muni = muni,
            streetName = null,
            description = this.description,
            lat = this.coordinates[1],
            lon = this.coordinates[0],
            geoHash = GeoHash.withCharacterPrecision(
                this.coordinates[1],
                this.coordinates[0],
                5
            ).toBase32(),
            noParking = null,
            isFromSearchHistory = null,
            regionName = regionName,
            transitionPeriod = transitionPeriod
        )
    }

    /**
     * Builds a zone from the response geometry. Ring 0 is the outer boundary and every later ring
     * is a hole. Each point is [lon, lat] and becomes LatLng(lat, lon). For example, [4.9, 52.37]
     * becomes LatLng(52.37, 4.9).
     */
    fun ParkingResponseZone.toParking4411Zone(
        databaseId: String,
        orderIndex: Int,
        parking4411LocationDatabaseIds: List<String>
    ): Parking4411Zone {

        // [
        //   [[
        //       [coordinate]
        //   ]],
        //   [[
        //       [[coordinate]]
        //   ]]
        // ]
        // Get the first list of geometry, this is the regular geometry (holes are excluded)
        // Next add holes

        val geometry: MutableList<LatLng> = mutableListOf()
        val geometryHoles : MutableList<List<LatLng>> = mutableListOf()
        // An empty geometry list gives an empty boundary and no holes.
        this.geometry.forEachIndexed { index, points ->

            // Get the actual coordinates
            val casted = points as List<List<Double>>
            // Only the first ring goes into `geometry`. A zone with one ring has an empty hole
            // list.
            if(index == 0) {
                casted.forEach {
                    geometry.add(LatLng(it[1], it[0]))
                }
            } else {
                // Each hole keeps its own list, so holes stay separate rings instead of merging
                // into one path.
                val tmpGeometry : MutableList<LatLng> = mutableListOf()
                casted.forEach {
                    tmpGeometry.add(LatLng(it[1], it[0]))
                }
                geometryHoles.add(tmpGeometry)
            }
        }

        return Parking4411Zone(
            id = databaseId,
            orderIndex = orderIndex,
            geographicName = this.id,
            municipality = this.partner_code,
            municipalityId = this.partner_id,
            municipalityName = this.partner_name,
            locationType = this.dayticket_only,
            code = this.partner_zone_code,
            geometry = geometry,
            geometryHoles = geometryHoles,
            locations = parking4411LocationDatabaseIds
        )
    }

}
