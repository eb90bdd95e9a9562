package nl.talririx.parking.domain.repository

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.log2.AppLog
import com.google.gson.Gson
import crashreport.CrashReporter
import app.analytics.ServiceLocator
import kotlinx.coroutines.flow.StateFlow
import loggers.Loggers
import app.logtype.LogType
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.Parking4411CustomerDto
import nl.talririx.parking.domain.repository.customer.DefaultCustomerRepository
import org.slf4j.Logger
import retry.callWithRetry
import app.lazy.SingletonHolder

@StabilityInferred(parameters = 0)
class ParkingRepository(val context: Context) {

    private val customerRepository: DefaultCustomerRepository = DefaultCustomerRepository(context)

    internal val customer = StateFlow<Customer?>(null)

    /**
     * One shared instance, built from a Context through the constructor reference.
     */
    companion object : SingletonHolder<ParkingRepository>(::ParkingRepository) {
        var DEBUG_MODE = false

        val gson: Gson = Gson()

        // Only called after isNullOrEmpty has matched, so a non-null value here is always empty.
        // It returns the word null for null and two single quotes for "", which keeps the two
        // cases apart in the log text.
        private fun nullOrEmptyString(value: String?): String {
            if (value == null) {
                return "null"
            }
            return "''"
        }
    }

    // region incoming commands

    suspend fun getCustomer(
        customerNumber: String?,
        actionSource: String?,
    ): Parking4411CustomerDto? {
        // Can't fetch customer without a number.
        if (customerNumber.isNullOrEmpty()) {
            ServiceLocator.logging
            // The subject is the constant LogType.PARKING, so this always resolves to
            // Loggers.parkingLogger. The other branches only make the when exhaustive.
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
            val message =
                "[ParkingRepository] Couldn't fetch customer because customer number is ${nullOrEmptyString(customerNumber)}"
            logger?.warn("⚠️⚠️⚠️ $message ⚠️⚠️⚠️")
            // The catch keeps an IllegalStateException from the crash reporter from ending the
            // call; the early return below still runs.
            try {
                CrashReporter.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }
            return null
        }

        ServiceLocator.logging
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
        val message = "[ParkingRepository] Fetching customer $customerNumber..."
        logger?.info(message)
        // A crash reporter IllegalStateException is logged and swallowed so the fetch still goes
        // ahead.
        try {
            CrashReporter.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }

        // The service is created inside the lambda, so every attempt made by callWithRetry builds
        // it again from context.
        val remoteCustomer = callWithRetry(
            apiCall = { ParkingApiService.create(context).customer(customerNumber) }
        )
        AppLog.logInfo(
            AppLog.getParkingLogger(),
            "[ParkingRepository] Server responded to customer fetching with `${remoteCustomer.debugMessage()}`"
        )

        logApiCallAndGetResponseStatus(remoteCustomer)

        // Only a ResponseWithData result yields a customer. Every other result falls through to
        // the failure log and returns null.
        if (remoteCustomer is ResultWrapper.Success.ResponseWithData) {
            AppLog.logInfo(
                AppLog.getParkingLogger(),
                "[ParkingRepository] Fetched customer $customerNumber as ${remoteCustomer.data.content} successfully!"
            )
            return remoteCustomer.data.content
        }

        AppLog.logToLogger(
            AppLog.getParkingLogger(),
            "[ParkingRepository] Failed to fetch customer $customerNumber! `${remoteCustomer.debugMessage()}`",
            null
        )
        return null
    }

    suspend fun getCustomerByType(
        customerType: String?,
    ): Parking4411CustomerDto? {
        // Fetches the whole customer list. The result does not depend on customerType.
        val remoteCustomer = callWithRetry(
            apiCall = { ParkingApiService.create(context).customers() }
        )
        ServiceLocator.logging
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
        val message = "[ParkingRepository] get customers by type: ${remoteCustomer.debugMessage()}"
        logger?.info(message)
        try {
            CrashReporter.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }

        logApiCallAndGetResponseStatus(remoteCustomer)

        // Any result other than ResponseWithData skips the selection and returns null at the end.
        when (remoteCustomer) {
            is ResultWrapper.Success.ResponseWithData -> {
                // A customer whose type is "easy" is preferred. If none matches, the first entry
                // is used, and an empty list gives null.
                val cachedCustomer =
                    remoteCustomer.data.content.find { it.type == "easy" } ?: run {
                        ServiceLocator.logging
                        val fallbackLogger: Logger? = when (LogType.PARKING) {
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
                        fallbackLogger?.info("[ParkingRepository] no customer with type easy found so setting the first available customer")
                        try {
                            CrashReporter.getInstance()
                                .log("[ParkingRepository] no customer with type easy found so setting the first available customer")
                        } catch (e: IllegalStateException) {
                            AppLog.logError("Exception logging to firebase crashlytics", e)
                        }
                        remoteCustomer.data.content.firstOrNull()
                    }
                // The customer is saved before the email check, so it is stored even when
                // changeEmail follows.
                if (cachedCustomer != null) {
                    saveCustomerInfo(cachedCustomer)
                }
                val customerEmail = cachedCustomer?.email
                // An email change is requested only when the chosen customer has a null or empty
                // email and a non-null number. The country code comes from the configuration
                // manager.
                if (customerEmail.isNullOrEmpty() && cachedCustomer != null) {
                    cachedCustomer.number?.let {
                        val countryCode =
                            ServiceLocator.configurationManager.getCountryCode(context)
                        customerRepository.changeEmail(it, countryCode)
                    }
                }
                return cachedCustomer
            }

            else -> {}
        }

        return null
    }

    /**
     * Reads the held customer, which starts as null, so this and the getters below return null
     * until a customer is set.
     */
    fun getCustomerEmail(): String? {
        return customer.value?.email
    }

    fun getCustomerNumber(): String? {
        return customer.value?.number
    }

    fun getCustomerPaymentMethod(): String? {
        return customer.value?.paymentMethod
    }

    // endregion

}
