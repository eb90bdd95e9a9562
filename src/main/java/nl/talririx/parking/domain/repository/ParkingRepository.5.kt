package nl.talririx.parking.domain.repository

import android.content.Context
import appcore.getConfigurationManager
import appcore.prepareLogging
import applog.defaultLogTarget
import applog.logException
import applog.logInfo
import codec.encodeXor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import loggers.Loggers
import app.logtype.LogType
import network.callWithRetry
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.models.phonenumber.FormattedPhoneNumber
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.model.reponse.DefaultParkingResponse
import nl.talririx.parking.data.model.request.ParkingEnableBody
import nl.talririx.parking.domain.model.Parking4411Result
import nl.talririx.parking.domain.model.ParkingPaymentMethod
import nl.talririx.parking.domain.util.ParkingPreferences
import nl.talririx.parking.domain.util.ParkingSharedPrefUtil
import okhttp3.ResponseBody
import org.slf4j.Logger
import app.lazy.SingletonHolder

class ParkingRepository(val context: Context) {

    companion object : SingletonHolder<ParkingRepository>(::ParkingRepository) {

        /**
         * This can only be changed from within ParkingRepository, but anyone can read it.
         */
        var DEBUG_MODE = false
            private set
        val gson = Gson()
        /**
         * Returns "null" for a null receiver and "''" for any other value, including a non-empty
         * string.
         */
        private fun String?.nullOrEmptyString() = if (this == null) "null" else "''"

    }

    /**
     * Sets the credit card payment method for the given customer.
     */
    private suspend fun setCreditCardCall(customerNumber: String, alias: String, cardName: String, cardNumberCensored: String, cardExpiryLong: String): Boolean {
        prepareLogging()
        // Picks the logger that belongs to the parking log type
        val logger: Logger? = when (LogType.PARKING) {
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
        val message = "[ParkingRepository] Setting credit card payment method for customer `$customerNumber`"
        logger?.info(message)
        try {
            // getInstance throws IllegalStateException when Firebase is not initialised. Catching
            // it keeps a logging failure from aborting the payment call.
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            logException("Exception logging to firebase crashlytics", e)
        }

        // The service is created inside the block, so every retried attempt builds its own
        // instance.
        val result = callWithRetry {
            ParkingApiService.create(context).setPaymentMethod(
                phoneNumber = customerNumber,
                msisdn = alias.replace("4411_",""),
                cardName = cardName,
                cardNumber = cardNumberCensored,
                cardExpirationDate = cardExpiryLong
            )
        }

        logInfo(defaultLogTarget(), "[ParkingRepository] Server responded to setting payment method for customer `$customerNumber` with `${result.debugMessage()}`")
        // The response status is computed before branching, so it is logged for both success and
        // failure. Its description is only appended on success.
        val parkingError = result.logApiCallAndGetResponseStatus()

        return if (result is ResultWrapper.Success.ResponseWithData) {
            logInfo(defaultLogTarget(), "[ParkingRepository] Set credit card payment method for customer `$customerNumber` successfully! ${parkingError.description}")

            // Both values are saved XOR-encoded, and only when the result is ResponseWithData. Any
            // other ResultWrapper outcome leaves the stored payment method unchanged and returns
            // false.
            ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_PAYMENT_METHOD.save(context, encodeXor(ParkingPaymentMethod.CREDITCARD.value))
            ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_CREDITCARD_NUMBER.save(context, encodeXor(cardNumberCensored))

            true
        } else {
            logInfo(defaultLogTarget(), "[ParkingRepository] Failed to set credit card payment method for customer `$customerNumber`! `${result.debugMessage()}`")
            false
        }
    }

    /**
     * Attempts to activate phone for customer.
     */
    suspend fun activatePhone(nonFormattedPhoneNumber: String, country: Int): Parking4411Result<ResultWrapper<ResponseBody>> {
        prepareLogging()
        // Picks the logger that belongs to the parking log type
        val logger: Logger? = when (LogType.PARKING) {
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
        val message = "[ParkingRepository] Attempting to enable phone number for account..."
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            logException("Exception logging to firebase crashlytics", e)
        }

        val result = callWithRetry {
            // Activation goes to the ACCOUNT URL type, while the payment-method call uses the
            // service's default.
            ParkingApiService.create(context = context, urlType = ParkingApiService.UrlTypes.ACCOUNT)
                .enable(
                    ParkingEnableBody(
                        telephoneNo = FormattedPhoneNumber(
                            phoneNumber = nonFormattedPhoneNumber,
                            phoneCountryCode = country
                        ).phoneNumber
                    )
                )
        }

        logInfo(defaultLogTarget(), "[ParkingRepository] Server responded to activate phone number attempt with: ${result.debugMessage()}")
        val parkingError = result.logApiCallAndGetResponseStatus()
        return if (result is ResultWrapper.Success.ResponseWithData){
            logInfo(defaultLogTarget(), "[ParkingRepository] Successfully activated phone number!")

            // The remote config may be absent. In that case the account flag is not set, but the
            // activation is still reported as successful.
            getConfigurationManager()
                .getStorage(context)
                .getRemoteConfig()
                ?.setHas4411Account(true)

            Parking4411Result(parkingError, result, null)
        } else {
            val type = result.errorType()
            // On failure the result carries the error type and no response. On success it carries
            // the response and no error type.
            Parking4411Result(parkingError, null, type)
        }
    }

    /**
     * Attempt to add a license plate to the 4411 service
     */
    suspend fun addLicensePlateWithPhoneNumber(
        phoneNumber: String, country: Int, licensePlate: String, vehicleName: String,
    ): Parking4411Result<Boolean> = addLicensePlate(phoneNumber, country, licensePlate, vehicleName)

    /**
     * Attempt to change the users email at the 4411 service
     */
    suspend fun changeEmail(customerNumber: String, email: String): ResultWrapper<DefaultParkingResponse> {
        return callWithRetry {
            changeEmailCall(customerNumber, email)
        }
    }

    fun clearOAuth() {
        // The token is overwritten with an empty string rather than having its key removed.
        ParkingPreferences.saveString(context, ParkingPreferences.PARKING_4411_AUTH_TOKEN, "")
    }
}
