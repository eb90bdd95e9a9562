package nl.talririx.parking.domain.repository

import analytics.getPreferences
import analytics.trackEvent
import android.content.Context
import app.log2.AppLog
import logging.Loggers
import app.logtype.LogType
import network.callWithRetry
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.models.enums.ResponseStatus
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.data.model.reponse.DefaultParkingResponse
import nl.talririx.parking.domain.model.Parking4411CustomerDto
import nl.talririx.parking.domain.model.Parking4411Result
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.ParkingPaymentMethod
import nl.talririx.parking.domain.util.ParkingLogBackUtil
import org.slf4j.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.lazy.SingletonHolder

class ParkingRepository(val context: Context) {
    /**
     * The companion is the shared holder and builds the repository through its constructor with a
     * Context.
     */
    companion object : SingletonHolder<ParkingRepository>(::ParkingRepository) {
        /**
         * Only called once customerNumber is already null or empty, so a non-null value here means
         * empty: null gives "null", "" gives "''".
         */
        private fun nullOrEmptyString(customerNumber: String?) = if (customerNumber == null) "null" else "''"
    }

    suspend fun setPaymentMethod(customer: Parking4411CustomerDto, paymentMethod: ParkingPaymentMethod): ResultWrapper<DefaultParkingResponse> {

        val customerNumber = customer.number

        getPreferences()
        val logType = LogType.PARKING
        // Logger that belongs to the log type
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

        val toLog = "[ParkingRepository] Attempting to set payment method `$paymentMethod` for customer `$customerNumber`"

        logger?.info(toLog)
        try {
            // An IllegalStateException from Crashlytics logging is caught and logged, so a logging
            // failure never stops the request below.
            FirebaseCrashlytics.getInstance().log(toLog)
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }

        // ParkingApiService.create runs inside the block, so every run of the block builds its own
        // service instance.
        val response = callWithRetry {
            ParkingApiService.create(context).setPaymentMethod(
                customerNumber = customerNumber,
                paymentMethod = paymentMethod.value
            )
        }

        AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] setPaymentMethod ${paymentMethod.value} for customer: $customer")
        AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] setPaymentMethod result = ${response.debugMessage()}")

        return response
    }

    suspend fun startParkingSession(
        locationCode: String,
        licensePlate: Parking4411LicensePlateDto,
        countryCode: String,
        customerNumber: String?): Parking4411Result<Parking4411Session> {

        // A null or empty customer number returns early with ResponseStatus.OTHER, no content and
        // no error type, and no request is sent.
        if (customerNumber.isNullOrEmpty()) {

            getPreferences()
            val logType = LogType.PARKING
            // Logger that belongs to the log type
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

            val toLog = "[ParkingRepository] Couldn't start parking session because customer number was ${nullOrEmptyString(customerNumber)}"

            // The logger gets the message framed by the escaped markers, while Crashlytics gets
            // only the plain text.
            logger?.warn("\u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f $toLog \u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f")
            try {
                FirebaseCrashlytics.getInstance().log(toLog)
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }

            return Parking4411Result(ResponseStatus.OTHER, null, null)
        }

        getPreferences()
        val logType = LogType.PARKING
        // Logger that belongs to the log type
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

        val toLog = "[ParkingRepository] Attempting to start parking session in parking zone $locationCode, in country $countryCode, for customer $customerNumber with license plate ${licensePlate.number}"

        logger?.info(toLog)
        try {
            FirebaseCrashlytics.getInstance().log(toLog)
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }

        val response = callWithRetry {
            ParkingApiService.create(context).startSession(
                customerNumber = customerNumber,
                licencePlate = licensePlate.number,
                locationCode = locationCode,
                country = countryCode
            )
        }
        AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Server responded to start parking session attempt with: '${response.debugMessage()}'")

        val responseStatus = logApiCallAndGetResponseStatus(response)

        // Only ResponseWithData carries a body. Every other result ends with null content.
        val result = if (response is ResultWrapper.Success.ResponseWithData) {
            if (responseStatus.isSuccess()) {

                val result1 = Parking4411Result(responseStatus, response.data.content, null)
                // A success status must come with content, because `!!` throws if content is null.
                val sessionId = result1.content!!.id

                // The session id from the response is passed to the log-back utility before the
                // analytics event is sent.
                ParkingLogBackUtil.logParkingActionStart(
                    reportSessionId = sessionId,
                    locationCode = locationCode,
                    customerNumber = customerNumber,
                    licensePlate = licensePlate.number
                )

                trackEvent(context, "parking_session_start", mapOf("status" to "success"))

                result1
            } else {
                AppLog.logToLogger(AppLog.getParkingLogger(), "[ParkingRepository] Couldn't start parking session! Error 4411; $responseStatus", null)
                // On a failed status the event records that status's description, and the response
                // content is still returned with the error type.
                trackEvent(context, "parking_session_start", mapOf("status" to responseStatus.description))
                Parking4411Result(responseStatus, response.data.content, errorType(response))
            }
        } else {
            AppLog.logToLogger(AppLog.getParkingLogger(), "[ParkingRepository] Couldn't start parking session! ${responseStatus.description}", null)
            // Responses without data are always reported to analytics as OTHER, but the returned
            // result keeps the real responseStatus.
            trackEvent(context, "parking_session_start", mapOf("status" to ResponseStatus.OTHER.description))
            Parking4411Result(responseStatus, null, errorType(response))
        }
        return result
    }
}
