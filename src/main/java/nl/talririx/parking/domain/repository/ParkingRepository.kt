/*
 * Wraps the 4411 parking API for one app-wide repository: most public suspend methods log the
 * attempt, run the call through callWithRetry, retryWithDelay or safeApiCall, map the
 * ResultWrapper to a ResponseStatus with logApiCallAndGetResponseStatus, and return a Boolean, a
 * dto or a Parking4411Result carrying an errorType. Successful calls often persist data: customer
 * fields go to encoded ParkingSharedPrefUtil entries and the customer store, plates to preferences
 * and the plate repository, and zone files to the location, zone and geohash DAOs. The current
 * customer comes from an eagerly started StateFlow, so its getters return null until the store
 * first emits. Card setup chains setCreditCard, createAlias, createOgone and setCreditCardCall,
 * and each step runs only after the previous call returned data.
 */
package nl.talririx.parking.domain.repository

import android.content.Context
import app.logging.LogTags as Loggers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.network.retry.callWithRetry
import app.preferences.ext.AppDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.logsetup.LogSetup
import app.logtype.LogType
import org.slf4j.Logger
import app.lazy.SingletonHolder
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.database.ParkingDatabase
import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao
import nl.talririx.parking.data.database.location.location.LocationDao
import nl.talririx.parking.data.database.location.zone.ZoneDao
import nl.talririx.parking.data.model.reponse.PaymentMethodsResponse
import nl.talririx.parking.di.CustomerRepositoryEntryPoint
import nl.talririx.parking.di.LicensePlateRepositoryEntryPoint
import nl.talririx.parking.di.ParkingDatabaseEntryPoint
import nl.talririx.parking.di.SessionRepositoryEntryPoint
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.Parking4411CustomerDto
import nl.talririx.parking.domain.repository.customer.CustomerEntityMapper
import nl.talririx.parking.domain.repository.customer.DefaultCustomerRepository
import nl.talririx.parking.domain.repository.license_plate.DefaultLicensePlateRepository
import nl.talririx.parking.domain.repository.license_plate.LicensePlateEntityMapper
import nl.talririx.parking.domain.repository.session.DefaultSessionRepository
import app.analytics.getPreferences
import app.analytics.trackEvent
import app.log2.AppLog
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.enums.ResponseStatus
import nl.talririx.parking.data.model.reponse.Parking4411ResponseCreateAlias
import nl.talririx.parking.domain.model.Parking4411Result
import comparison.maxOfNullable
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.data.model.reponse.Parking4411Alias
import nl.talririx.parking.data.model.reponse.Parking4411ResponseError
import nl.talririx.parking.data.model.request.ParkingOgonePostBody
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.util.CreditcardUtil
import nl.talririx.parking.domain.util.ParkingPreferences
import nl.talririx.parking.domain.util.ParkingSharedPrefUtil
import com.google.gson.JsonSyntaxException
import java.io.InputStream
import java.io.InputStreamReader
import nl.talririx.parking.data.model.Parking4411ErrorDto
import nl.talririx.parking.data.model.reponse.Parking4411ResponseStatus
import nl.talririx.parking.data.model.reponse.ParkingResponseAllZones
import nl.talririx.parking.domain.model.Parking4411Error
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Zone
import nl.talririx.parking.domain.model.Parking4411ZoneGeoHash
import app.core.coroutines.wrapGzipInput
import app.log2.AppLog.logException
import app.log2.AppLog.logInfo
import app.codec.encodeXor
import nl.talririx.fmcore.models.phonenumber.FormattedPhoneNumber
import nl.talririx.parking.data.model.reponse.DefaultParkingResponse
import nl.talririx.parking.data.model.request.ParkingEnableBody
import nl.talririx.parking.domain.model.ParkingPaymentMethod
import okhttp3.ResponseBody
import nl.talririx.parking.data.model.reponse.MandateParkingResponse
import java.util.ArrayList
import nl.talririx.parking.data.model.reponse.Parking4411ResponseSessions
import nl.talririx.parking.domain.model.Parking4411ErrorEntityMapper
import nl.talririx.parking.domain.model.Parking4411Session
import org.joda.time.DateTime
import app.account2.AccountManager
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.internal.StabilityInferred
import app.analytics.configurationManager
import app.codec.decodeXor as deXor
import app.log2.AppLog.getLogger
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.parking.data.model.reponse.Parking4411ResponseLicensePlates
import nl.talririx.parking.data.model.reponse.Parking4411ResponseSingleLocation
import java.util.Date
import nl.talririx.parking.data.model.reponse.Parking4411ResponseSession
import nl.talririx.parking.data.model.reponse.Parking4411ResponseToken
import nl.talririx.parking.domain.model.Parking4411Token
import androidx.room.Transaction
import app.codec.encodeXor as encodeForStorage
import kotlinx.coroutines.withContext
import app.log2.AppLog.defaultLogger
import app.log2.AppLog.logError
import app.network.retry.safeApiCall
import nl.talririx.parking.data.model.request.ParkingMigrationBody
import nl.talririx.parking.domain.model.encodePersonalData
import nl.talririx.parking.domain.util.ParkingLogBackUtil
import app.network.retry.retryWithDelay
import com.google.android.gms.maps.model.LatLng
import nl.talririx.parking.data.model.reponse.ParkingResponseLocation
import nl.talririx.parking.data.model.reponse.ParkingResponseZone
import app.progress.DateFormatter
import app.network.retry.callWithRetry
import app.core.coroutines.launchInScope
import app.analytics.getConfigurationManager

/**
 * Contains the 4411 HTTP-REST calls and optionally handles storing the responses in the preferences
 * Parking operations on the 4411 API.
 * Main repository used to return information or persist information for Parking accounts
 *
 * @property context required for API calls and analytics events
 * @property preferencesRepository required for obtaining values from local storage
 */
@Suppress("SpellCheckingInspection")
@StabilityInferred(parameters = 0)
class ParkingRepository private constructor(
    internal val context: Context,
) {

    /**
     * The companion is also the singleton holder. SingletonHolder receives the private constructor
     * reference, so outside code cannot call the constructor and must go through the holder. The
     * companion also holds the constants and the date-aware Gson that every instance shares.
     */
    companion object : SingletonHolder<ParkingRepository>(::ParkingRepository) {

        /**
         * Only the two getAvailablePaymentMethods overloads use this prefix. Every other log
         * message in this class writes the same bracketed name inline, so changing this value does
         * not retag them.
         */
        private const val TAG = "[ParkingRepository]"
        const val TEST_USER_ID = "32400000000"
        const val TEST_USED_PASSWORD = "<test-password>"
        const val TEST_IBAN = "NL00TEST0000000000"
        /**
         * Matches the page size that getAllRecentSessions and getRunningParkingSessions send.
         * Those calls pass the literal "100" rather than reading this constant, so changing the
         * constant alone does not change the requests.
         */
        const val HISTORY_ITEMS_PER_PAGE = 100
        /**
         * Has the same text as the notification name that saveCustomerInfo searches for when it
         * sets the pending-payment flag. That check uses its own literal rather than this
         * constant.
         */
        const val PENDING_PAYMENT = "pending_payment"

        /**
         * Readable from anywhere, but the private setter limits assignment to code inside the
         * companion.
         */
        var DEBUG_MODE = false
            private set
        const val MORE_INFO_URL = "https://www.4411.be/"

        /**
         * Shared Gson that reads and writes dates in the yyyy-MM-dd'T'HH:mm:ss pattern.
         * parking4411ResponseError uses it for error bodies, while the other parsing and
         * preference serialisation in this class create a plain Gson() each time.
         */
        val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()

        private const val PARKING_ENDPOINT_FILE_NAME = "parking4411_endpoint_data"
        private const val PARKING_ENDPOINT_BE_FILE_NAME = "parking4411_endpoint_be_data"

        /**
         * Tells log text which empty state a value was in: null yields the word null, and any
         * other value yields two single quotes. Every caller checks isNullOrEmpty first, so a
         * non-null argument here is always empty and the quotes mark that.
         */
        private fun nullOrEmptyString(value: String?): String = if (value == null) "null" else "''"
    }

    /**
     * Service built once with the construction context. Only the two getAvailablePaymentMethods
     * overloads use it; the other calls build a new ParkingApiService inside their retry block.
     */
    private val parkingApiService: ParkingApiService = ParkingApiService.create(context)
    /**
     * DataStore-backed preferences. This class only writes parkingAccountPhoneNumber, clearing it
     * to an empty string on logout and on account disabling.
     */
    private val preferencesRepository = ParkingPreferencesRepository(AppDataStore.getDataStore2(context))
    /**
     * The repositories and the database are taken from Hilt entry points on the application
     * component once, at construction. The class itself is built by its singleton holder and
     * receives only a Context.
     */
    private val licensePlateRepository: DefaultLicensePlateRepository = dagger.hilt.android.EntryPointAccessors.fromApplication(context, LicensePlateRepositoryEntryPoint::class.java).licensePlateRepository()
    private val licensePlateMapper = LicensePlateEntityMapper
    private val customerRepository: DefaultCustomerRepository = dagger.hilt.android.EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java).customerRepository()
    private val customerMapper = CustomerEntityMapper
    private val sessionRepository: DefaultSessionRepository = dagger.hilt.android.EntryPointAccessors.fromApplication(context, SessionRepositoryEntryPoint::class.java).sessionRepository()
    private val parkingDatabase: ParkingDatabase = dagger.hilt.android.EntryPointAccessors.fromApplication(context, ParkingDatabaseEntryPoint::class.java).database()
    /**
     * DAOs for the three tables that saveParkingLocationsToDatabase clears and refills per
     * country. zoneDao and locationDao also supply the counts used by getParkingZonesByGeoHashes
     * and updateParkingData.
     */
    private val locationDao: LocationDao = parkingDatabase.locationDao()
    private val zoneDao: ZoneDao = parkingDatabase.zoneDao()
    private val geoHashDao: ZoneGeoHashDao = parkingDatabase.zoneGeoHashDao()

    /**
     * IO scope with a SupervisorJob, so a failing child cancels neither the scope nor its other
     * children. It hosts the customer StateFlow below.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Collects the stored customer from the moment the repository is built, starting at null.
     * getCustomerEmail, getCustomerNumber and getCustomerPaymentMethod read the current value
     * without suspending, so they return null until the store has emitted.
     */
    private val customer: StateFlow<Customer?> = customerRepository.get().stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Fetches the payment methods for the customer's number through the shared service field, logs
     * the debug message and returns the wrapper unchanged. Unlike most calls here, it does not
     * classify the result through logApiCallAndGetResponseStatus.
     */
    suspend fun getAvailablePaymentMethods(customer: Customer): ResultWrapper<PaymentMethodsResponse> {
        val result = callWithRetry { parkingApiService.availablePaymentMethods(customer.number) }
        LogSetup.ensureInitialized()
        val logType = LogType.PARKING
        // The when runs over the constant LogType.PARKING, so it always yields
        // Loggers.parkingLogger. The other branches exist because a when used as an expression
        // over an enum must be exhaustive. The same block recurs throughout the class.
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
        val message = "$TAG getAvailablePaymentMethods() ${result.debugMessage()}"
        logger?.info(message)
        try {
            // FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase has not
            // been initialised. In that case the breadcrumb is dropped and the failure is logged
            // locally, and the call's result is still returned.
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }
        return result
    }

    /**
     * Same flow as the Customer overload, but the number comes from a Parking4411CustomerDto. Keep
     * the two in step when changing the logging or the call.
     */
    suspend fun getAvailablePaymentMethods(dto: Parking4411CustomerDto): ResultWrapper<PaymentMethodsResponse> {
        val result = callWithRetry { parkingApiService.availablePaymentMethods(dto.number) }
        LogSetup.ensureInitialized()
        val logType = LogType.PARKING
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
        val message = "$TAG getAvailablePaymentMethods() ${result.debugMessage()}"
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }
        return result
    }

    /**
     * Adds a plate to a customer in stages. It rejects a null or empty customer number, then a
     * null or empty phone number, each with INVALID_CONTENT and false, before calling the API.
     * customerNumber defaults to the current StateFlow value and phoneNumber defaults to null, so
     * a call that omits the phone number always stops at the second check. An empty success counts
     * as added; a data response counts as added only when its status is a success; anything else
     * fails with errorType.
     */
    private suspend fun addLicensePlate(
        licensePlate: String,
        countryCode: Int,
        customerNumber: String? = getCustomerNumber(),
        phoneNumber: String? = null
    ): Parking4411Result<Boolean> {
        if(customerNumber.isNullOrEmpty()) {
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
            val message = "[ParkingRepository] Couldn't add license plate because customer number is ${nullOrEmptyString(customerNumber)}"
            logger?.warn("\u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f $message \u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f")
            // Also send the message to Crashlytics
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logException("Exception logging to firebase crashlytics", e)
            }
            // Returning INVALID_CONTENT with false and no error type shows the request was never
            // sent, whereas the server-failure branches below carry a parsed errorType.
            return Parking4411Result(ResponseStatus.INVALID_CONTENT, false, null)
        }
        if(phoneNumber.isNullOrEmpty()) {
            getPreferences()
            val logType = LogType.PARKING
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
            val message = "[ParkingRepository] Couldn't add license plate because phoneNumber is ${nullOrEmptyString(phoneNumber)}"
            logger?.warn("\u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f $message \u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f")
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logException("Exception logging to firebase crashlytics", e)
            }
            return Parking4411Result(ResponseStatus.INVALID_CONTENT, false, null)
        }

        // Turns the numeric country into the upper-cased code the API expects. For example, a
        // lowercase two-letter code from UserCountries is sent and logged in capitals.
        val countryCodeString = UserCountries.getCountryCode(countryCode).uppercase()

        getPreferences()
        val logType = LogType.PARKING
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
        // Logs the four values that are about to be sent, so the request can be matched with the
        // response logged after the call.
        val message = "[ParkingRepository] Attempting to add license plate `$licensePlate`, `$customerNumber`, `$countryCodeString`, `$phoneNumber`"
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        // Builds a new service inside the retry block instead of using the parkingApiService
        // field. Because of the check above, the customer number is non-null here.
        val response = callWithRetry {
            ParkingApiService.create(context).addLicensePlate(
                customerNumber = customerNumber,
                licenseplate = licensePlate,
                country = countryCodeString,
                phone = phoneNumber
            )
        }
        // Logs the wrapper by variant and maps its result code to a ResponseStatus. For example, a
        // 200 gives OK, and a 400 gives INVALID_PAYMENT_METHOD or OTHER depending on the error
        // body.
        val statusCode = logApiCallAndGetResponseStatus(response)

        AppLog.logD(AppLog.parkingLogger, "[ParkingRepository] Server responded to add license plate `$licensePlate` attempt with response: ${response.debugMessage()}")

        // An EmptyResponse is accepted without checking statusCode. A body-less 204, whose code
        // maps to OTHER, therefore still returns true together with that status. Only data
        // responses are judged by statusCode, and every other variant reports failure with the
        // error parsed from the response.
        when (response) {
            is ResultWrapper.Success.EmptyResponse -> return Parking4411Result(statusCode, true, null)
            is ResultWrapper.Success.ResponseWithData -> {
                return if (statusCode.isSuccess) {
                    AppLog.logD(AppLog.parkingLogger, "[ParkingRepository] Successfully added license plate `$licensePlate` to customer `$customerNumber`!")
                    // Analytics records the outcome: success here, and the status description on
                    // rejection. The non-data failure branch below tracks no event.
                    trackEvent(context, "Parking_add_license_plate", mapOf("status" to "success"))
                    Parking4411Result(statusCode, true, null)
                } else {
                    AppLog.logE(AppLog.parkingLogger, "[ParkingRepository] Failed to add license plate `$licensePlate` to customer `$customerNumber`! Server responded with ${response.code} - ${response.data}", null)
                    trackEvent(context, "Parking_add_license_plate", mapOf("status" to statusCode.description))
                    Parking4411Result(statusCode, false, errorType(response))
                }
            }

            else -> {
                // Errors and exceptions end up here with their status already mapped; for example,
                // a 401 arrives as INVALID_TOKEN and a 404 as NOT_FOUND.
                AppLog.logE(AppLog.parkingLogger, "[ParkingRepository] Failed to add license plate `$licensePlate` to customer `$customerNumber`! ${statusCode.description}", null)
                return Parking4411Result(statusCode, false, errorType(response))
            }
        }
    }

    /**
     * First step of card setup. The four ogone arguments arrive in the order setCreditCard passes
     * them: card number, holder name, expiry, then CVC. After the alias request succeeds, they go
     * to createOgone as card number, name, CVC and expiry, which is why the third and fourth swap
     * places in the final call.
     */
    private suspend fun createAlias(
        customerNumber: String,
        ogoneFirst: String,
        ogoneSecond: String,
        ogoneThird: String,
        ogoneFourth: String,
    ): Boolean {
        getPreferences()
        val logType = LogType.PARKING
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
        val message = "[ParkingRepository] Attempting to create an alias for customer `$customerNumber`"
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        // Execute the createAlias API call with both the redirect URIs set to redirectUri
        val response = callWithRetry { ParkingApiService.create(context).createAlias(customerNumber, getRedirectUri(), getRedirectUri()) }
        AppLog.logD(AppLog.parkingLogger, "[ParkingRepository] Server responded to alias creation for customer `$customerNumber` with `${response.debugMessage()}`")

        logApiCallAndGetResponseStatus(response)
        // Only a response with data carries the alias form. Empty successes, errors and exceptions
        // all end the chain here with false, and no Ogone request is made.
        if (response !is ResultWrapper.Success.ResponseWithData) {
            AppLog.logE(AppLog.parkingLogger, "[ParkingRepository] Couldn't create an alias for customer `$customerNumber`! `${response.debugMessage()}`", null)
            return false
        }

        AppLog.logD(AppLog.parkingLogger, "[ParkingRepository] Alias for customer `$customerNumber` created successfully!")

        // The data is cast to Parking4411ResponseCreateAlias and its content becomes the form for
        // createOgone. The Boolean from the rest of the chain, through setCreditCardCall, is
        // returned from here.
        return createOgone(customerNumber, (response.data as Parking4411ResponseCreateAlias).content, ogoneFirst, ogoneSecond, ogoneFourth, ogoneThird)
    }

  private fun getRedirectUri(): String = "${getConfigurationManager().getUriScheme(context)}://parking4411"

  /*
  API Request Related
   */

  private suspend fun createOgone(
    customerNumber: String,
    content: Parking4411Alias,
    cardNumber: String,
    cardName: String,
    cvc: String,
    exp: String
  ): Boolean {
    // createOgone posts the card details, together with the signed fields from the alias response,
    // to the URL that response names. Only on a data reply does it record the card as the payment
    // method through setCreditCardCall. setSuccess stays false on every other path, so the caller
    // gets false both when the Ogone post fails and when the later payment-method call fails.
    val message = "[ParkingRepository] Attempting to create an Ogone for customer `$customerNumber`"
    LogSetup.ensureInitialized()
    val logType = LogType.PARKING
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
    logger?.info(message)
    try {
      FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
      AppLog.logError("Exception logging to firebase crashlytics", e)
    }

    // Default in case something went wrong
    var setSuccess = false

    // The request goes to content.action, the address supplied by the alias response, with pspId,
    // the accept and exception URLs, shaSign and alias copied from that response. The expiry is
    // reformatted with formatExpiryShort, while the CVC and holder name are sent as received.
    val result = callWithRetry {
      val api = ParkingApiService.create(context)
      api.ogone(
        content.action,
        ParkingOgonePostBody(
          pspId = content.pspid,
          acceptUrl = content.accepturl,
          exceptionUrl = content.exceptionurl,
          shaSign = content.shasign,
          alias = content.alias,
          cardNumber = cardNumber,
          cardHolderName = cardName,
          cardVMenc = cvc,
          cardVMmm = CreditcardUtil.formatExpiryShort(exp)
        )
      )
    }

    AppLog.logInfo(
      AppLog.getParkingLogger(),
      "[ParkingRepository] Server responded to Ogone creation for customer `$customerNumber` with `${result.debugMessage()}`"
    )
    // The status is used only in the failure log; success is decided by the wrapper variant alone.
    val status = logApiCallAndGetResponseStatus(result)

    when (result) {
      is ResultWrapper.Success.ResponseWithData -> {
        AppLog.logInfo(
          AppLog.getParkingLogger(),
          "[ParkingRepository] Successfully create Ogone for customer `$customerNumber`!"
        )

        // Only the card number masked with X by censorCardNumber, and the expiry in its long
        // format, leave this method for the payment-method call and the preferences.
        val censoredCardNumber = CreditcardUtil.censorCardNumber(cardNumber, "X")
        val formattedExpiry = CreditcardUtil.formatExpiryLong(exp)
        val alias = content.alias

        setSuccess = setCreditCardCall(
          customerNumber,
          alias,
          cardName,
          censoredCardNumber,
          formattedExpiry
        )
      }

      else -> {
        // A failure is only logged: no analytics event is tracked and setSuccess keeps its false
        // default.
        AppLog.logToLogger(
          AppLog.getParkingLogger(),
          "[ParkingRepository] Failed to create an Ogone for customer `$customerNumber`! ${status.description}",
          null
        )
      }
    }

    return setSuccess
  }

  /**
   * Maps the message code inside a 400 error body to a status. Only payment_method_not_eligible is
   * recognised; it gives INVALID_PAYMENT_METHOD and tracks a payment_ineligible event. A missing
   * code and every other code both give OTHER.
   */
  private fun errorResponse(errorBody: Parking4411ResponseError?): ResponseStatus {
    val code = errorBody?.content?.message
    if (code == "payment_method_not_eligible") {
      trackEvent(context, "parking_session_start", mapOf(Pair("status", "payment_ineligible")))
      return ResponseStatus.INVALID_PAYMENT_METHOD
    }

    if (code == null) return ResponseStatus.OTHER

    return ResponseStatus.OTHER
  }

  /**
   * Maps an HTTP result code to a ResponseStatus: 200 is OK, 404 NOT_FOUND, 401 INVALID_TOKEN, and
   * 400 depends on the parsed error body. 500 and every other code, including 204, fall to OTHER.
   * Callers that accept other success codes therefore check the wrapper variant or resultCode
   * instead, as isValidParkingCode does for 204.
   */
  private fun getResponseStatus(result: ResultWrapper<*>?): ResponseStatus {
    if (result == null) return ResponseStatus.NO_RESPONSE

    return when (result.resultCode) {
      200 -> ResponseStatus.OK
      404 -> {
        // A 404 is logged to the parking logger and Crashlytics and reported as NOT_FOUND without
        // reading the body.
        LogSetup.ensureInitialized()
        val logType = LogType.PARKING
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
        val message = "[ParkingRepository] Server responded with $result"
        logger?.info(message)
        try {
          FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
          AppLog.logError("Exception logging to firebase crashlytics", e)
        }
        ResponseStatus.NOT_FOUND
      }

      // A server error is logged with the wrapper but is not told apart from unknown codes; both
      // give OTHER.
      500 -> {
        AppLog.logToLogger(AppLog.getParkingLogger(), "[ParkingRepository] Server response with $result", null)
        ResponseStatus.OTHER
      }

      // An unauthorised reply is tracked under parking_session_start with status logout, whichever
      // call produced it, and then reported as INVALID_TOKEN.
      401 -> {
        trackEvent(context, "parking_session_start", mapOf(Pair("status", "logout")))
        LogSetup.ensureInitialized()
        val logType = LogType.PARKING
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
        val message = "[ParkingRepository] Server responded with $result"
        logger?.info(message)
        try {
          FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
          AppLog.logError("Exception logging to firebase crashlytics", e)
        }
        ResponseStatus.INVALID_TOKEN
      }

      // A 400 carries a structured body, so the body is parsed and its message code decides
      // between INVALID_PAYMENT_METHOD and OTHER. The parsed error is logged as well.
      400 -> {
        val error = parking4411ResponseError(result)
        AppLog.logToLogger(AppLog.getParkingLogger(), "[ParkingRepository] Server responded with $result and error = $error", null)
        errorResponse(error)
      }

      else -> ResponseStatus.OTHER
    }
  }

  /*
  Internal Methods
   */

  /**
   * Defaults missing countries to NL, stores the plates in the preferences and
   * updates the local license plate store in the background.
   */
  private fun handleLicensePlatesResult(
    result: Parking4411Result<List<Parking4411LicensePlateDto>>
  ): Parking4411Result<List<Parking4411LicensePlateDto>> {
    // Missing countries are filled in on the dtos themselves, so the JSON stored below, the plates
    // inserted in the background and the result returned to the caller all see NL for them.
    for (dto in result.content.orEmpty()) {
      dto.country = dto.country ?: "NL"
    }
    // Stores the whole list as JSON in preferences; a null content is serialised as the text null.
    ParkingSharedPrefUtil.PARKING_LICENSE_PLATES.set(context, Gson().toJson(result.content))

    // The plate store is updated on an IO coroutine and this method does not wait for it. A caller
    // that reads the store straight away may still see the old plates.
    launchInScope(Dispatchers.IO) {
      licensePlateRepository.insertAll(
        result.content.orEmpty().map { dto ->
          val raw = licensePlateRepository.getRaw(dto.number, UserCountries.fromCountryCode(dto.country))
          LicensePlate(
            dto.number,
            dto.name ?: "",
            UserCountries.fromCountryCode(dto.country),
            maxOfNullable(dto.lastUsed, raw?.lastUsed)
          )
        }
      )
    }
    return result
  }

  /*
  Preference methods
   */

  private fun getLastCheckedPreferenceForCountry(countryCode: Int): String? {
    // Chooses the preference key that holds the last successful update time. Countries 0 and 1
    // each have their own key; any other country gets null, which makes updateParkingData return
    // false before sending a request.
    return when (countryCode) {
      0 -> {
        ParkingPreferences.PARKING_LOCATIONS_LAST_CHECKED_IF_MODIFIED
      }

      1 -> {
        ParkingPreferences.PARKING_LOCATIONS_BE_LAST_CHECKED_IF_MODIFIED
      }

      else -> {
        null
      }
    }
  }

  /*
  Companion Object
   */

    private fun logApiCallAndGetResponseStatus(resultWrapper: ResultWrapper<*>): ResponseStatus {
        // Logs the wrapper according to its variant, then returns getResponseStatus for it. Errors
        // are logged with code, message and body, exceptions with their throwable, and successes
        // at info level. Most API methods call this once after their request, and its return value
        // is the status they put in Parking4411Result.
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
                LogSetup.ensureInitialized()
                val logType = LogType.PARKING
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
                val message = "$logTag Server emptyResponse with ${resultWrapper.code}"
                logger?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logException("Exception logging to firebase crashlytics", e)
                }
            }
            is ResultWrapper.Success.ResponseWithData -> {
                LogSetup.ensureInitialized()
                val logType = LogType.PARKING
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
                val message = "$logTag Server responseWithData with ${resultWrapper.code}"
                logger?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logException("Exception logging to firebase crashlytics", e)
                }
            }
            else -> {
                LogSetup.ensureInitialized()
                val logType = LogType.PARKING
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
                val message = "$logTag Server responseWithData with ${resultWrapper.resultCode}"
                logger?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logException("Exception logging to firebase crashlytics", e)
                }
            }
        }

        return getResponseStatus(resultWrapper)
    }


    /**
     * Extracts a structured error from a failed call. An Error's body is parsed with the shared
     * Gson, and a parse failure is logged and dropped. An Exception has no body, and success
     * variants give nothing. Any null outcome is replaced by a synthetic error with code 400 and
     * the UnknownException message, so this function never returns null.
     */
    private fun parking4411ResponseError(resultWrapper: ResultWrapper<*>): Parking4411ResponseError? {
        val response = when {
            resultWrapper is ResultWrapper.Error -> {
                try {
                    gson.fromJson(resultWrapper.errorBody, Parking4411ResponseError::class.java)
                } catch (e: Exception) {
                    AppLog.logError(
                        AppLog.getParkingLogger(),
                        "Couldn't parse error body json: ${resultWrapper.errorBody}",
                        null
                    )
                    // A body that does not parse as Parking4411ResponseError is logged and treated
                    // like a missing body, so the fallback below applies.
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
        // The fallback uses the same message for the status text and the dto message, with no
        // parameters, so errorType maps it like any other server error.
        return response ?: Parking4411Error.UnknownException.let {
            Parking4411ResponseError(
                status = Parking4411ResponseStatus(
                    code = 400,
                    text = it.message
                ),
                content = Parking4411ErrorDto(
                    message = it.message,
                    messageParams = emptyList()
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
        // Parses the whole zone file with a fresh Gson over a UTF-8 reader. Malformed JSON and
        // running out of memory both give null, which the caller treats as nothing to store. Other
        // exceptions, such as read failures, propagate to the catch in
        // saveParkingLocationsToDatabase.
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
        // Applies fixed substring replacements one after another, so their order matters. Each
        // pattern is replaced wherever it occurs, not only at the start. For example, +316
        // followed by the remaining digits becomes 316 followed by the same digits, while a number
        // with none of the listed prefixes comes back unchanged, plus sign included.
        return number.replace("+316", "316")
            .replace("+3106", "316")
            .replace("+3204", "324")
            .replace("+4901", "491")
            .replace("+35206", "3526")
            .replace("+3306", "336")
            .replace("+3307", "337")
    }

    /**
     * Replaces one country's stored parking locations, zones and zone geohashes with the contents
     * of a downloaded file; a null stream does nothing. Parsing runs on the calling coroutine,
     * while clearing and inserting run in a coroutine launched on IO. The method therefore returns
     * before the database holds the new data.
     */
    private fun saveParkingLocationsToDatabase(country: Int, byteStream: InputStream?) {
        byteStream?.let { inputStream ->
            try {

                // The stream is passed through wrapGzipInput before parsing. If parsing gives
                // null, nothing is launched and the existing rows stay untouched.
                parseJsonParkingData(inputStream.wrapGzipInput())?.let { response ->
                    Dispatchers.IO.launchInScope {
                        // Clears only this country's rows, so data downloaded for another country
                        // survives. The clears run first so that no rows from the previous file
                        // remain beside the new ones.
                        zoneDao.clearParkingResponseZonesByCountry(country)
                        locationDao.clearParkingResponseLocationsByCountry(country)
                        geoHashDao.clearParkingResponseZoneGeoHashesByCountry(country)

                        val parking4411ZoneList = mutableListOf<Parking4411Zone>()
                        val parking4411LocationList = mutableListOf<Parking4411Location>()
                        val parking4411geoHashList = mutableListOf<Parking4411ZoneGeoHash>()

                        // One counter numbers every row of this file in creation order: each
                        // zone's machines first, then the zone itself, then the zoneless machines
                        // after all zones. For country code NL, a zone with two machines followed
                        // by one zoneless machine gives NL0 and NL1 to the machines, NL2 to the
                        // zone and NL3 to the zoneless machine.
                        var databaseId = 0 // Used for a human readable primary key, e.g. NL0, NL1, NL2, etc
                        val countryAbbreviation = UserCountries.getCountryCode(country).uppercase()

                        response.zones.forEach { zone ->
                            val parkingLocationDatabaseIds = mutableListOf<String>()
                            // Each ticket machine inside a zone is stored as a location carrying
                            // the zone's partner code, zone code, partner name and day-ticket
                            // flag. Its generated id is collected so the zone can list its
                            // machines.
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
                                parkingLocationDatabaseIds.add(parkingLocation.databaseId)
                            }

                            // The zone takes the next id after its own machines and stores the ids
                            // gathered above, which links the zone to its locations.
                            val parking4411zone = zone.toParking4411Zone(
                                databaseId = "$countryAbbreviation${databaseId++}",
                                countryCode = country,
                                parking4411LocationDatabaseIds = parkingLocationDatabaseIds
                            )
                            parking4411ZoneList.add(parking4411zone)
                            // Each geohash of the zone becomes its own row pointing at the zone's
                            // generated id, which lets zones be found by geohash.
                            zone.geohashes.forEach {
                                val parkingZoneGeoHash = Parking4411ZoneGeoHash(
                                    zoneDatabaseId = parking4411zone.databaseId,
                                    countryId = country,
                                    zoneGeoHash = it
                                )
                                parking4411geoHashList.add(parkingZoneGeoHash)
                            }
                        }

                        // Machines outside any zone get ids after all zones. They keep the default
                        // null operator, zone and name, and a false day-ticket flag.
                        response.zoneless.forEach { machineOutOfZone ->
                            parking4411LocationList.add(
                                machineOutOfZone.toParking4411Location(
                                    databaseId = "$countryAbbreviation${databaseId++}",
                                    countryCode = country
                                )
                            )
                        }

                        // All three lists are inserted only after the whole file has been
                        // converted, and the resulting counts are then logged.
                        locationDao.insertZoneless(parking4411LocationList)
                        zoneDao.insertZones(parking4411ZoneList)
                        geoHashDao.insertZoneGeoHashes(parking4411geoHashList)

                        LogSetup.ensureInitialized()
                        val logType = LogType.PARKING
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
                // Failures from unwrapping or parsing the stream are logged at info level and not
                // rethrown, so updateParkingData still records its timestamp and returns true
                // afterwards.
                LogSetup.ensureInitialized()
                val logType = LogType.PARKING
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

    /**
     * Sets the credit card payment method for the given customer.
     */
    private suspend fun setCreditCardCall(customerNumber: String, alias: String, cardName: String, cardNumberCensored: String, cardExpiryLong: String): Boolean {
        // Last step of card setup. It registers the alias as the customer's payment method and, on
        // a data reply, stores CREDITCARD and the masked card number. Any other reply returns
        // false and leaves those preferences as they were.
        LogSetup.ensureInitialized()
        // Picks the logger that belongs to the parking log type
        val logger: Logger? = when (LogType.PARKING) {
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
        val message = "[ParkingRepository] Setting credit card payment method for customer `$customerNumber`"
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            logException("Exception logging to firebase crashlytics", e)
        }

        // The alias is sent without its 4411_ prefix, so 4411_ab12 goes out as ab12. The masked
        // card number travels in the iban parameter and the long-format expiry in signDate.
        val result = callWithRetry {
            ParkingApiService.create(context).setPaymentMethod(
                customerNumber = customerNumber,
                alias = alias.replace("4411_",""),
                cardName = cardName,
                iban = cardNumberCensored,
                signDate = cardExpiryLong
            )
        }

        AppLog.logInfo(AppLog.defaultLogger(), "[ParkingRepository] Server responded to setting payment method for customer `$customerNumber` with `${result.debugMessage()}`")
        val parkingError = logApiCallAndGetResponseStatus(result)

        // Success is judged on the wrapper variant alone. Only then are CREDITCARD and the masked
        // number written, each through encodeXor, to the same preference entries that
        // saveCustomerInfo fills from the server's customer.
        return if (result is ResultWrapper.Success.ResponseWithData) {
            AppLog.logInfo(AppLog.defaultLogger(), "[ParkingRepository] Set credit card payment method for customer `$customerNumber` successfully! ${parkingError.description}")

            ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_PAYMENT_METHOD.save(context, ParkingPaymentMethod.CREDITCARD.value.encodeXor())
            ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_CREDITCARD_NUMBER.save(context, cardNumberCensored.encodeXor())

            true
        } else {
            AppLog.logInfo(AppLog.defaultLogger(), "[ParkingRepository] Failed to set credit card payment method for customer `$customerNumber`! `${result.debugMessage()}`")
            false
        }
    }

    /**
     * Attempts to activate phone for customer.
     */
    suspend fun activatePhone(nonFormattedPhoneNumber: String, country: Int): Parking4411Result<ResultWrapper<ResponseBody>> {
        // Enables the phone number on the account endpoint, sending a body with only the telephone
        // number set, after normalising it with FormattedPhoneNumber for the given country. A data
        // reply marks the user as having a 4411 account and returns the wrapper as content; any
        // other reply returns null content with the parsed error.
        LogSetup.ensureInitialized()
        // Picks the logger that belongs to the parking log type
        val logger: Logger? = when (LogType.PARKING) {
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
        val message = "[ParkingRepository] Attempting to enable phone number for account..."
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            logException("Exception logging to firebase crashlytics", e)
        }

        val result = callWithRetry {
            // Uses the ACCOUNT URL type, like verifyPhone, migrateAccount and
            // disableParkingAccount; the other calls create their service with no urlType or with
            // DEFAULT.
            ParkingApiService.create(context = context, urlType = ParkingApiService.UrlTypes.ACCOUNT)
                .enable(
                    ParkingEnableBody(
                        telephoneNo = FormattedPhoneNumber(
                            rawNumber = nonFormattedPhoneNumber,
                            country = country
                        ).phoneNumber
                    )
                )
        }

        AppLog.logInfo(AppLog.defaultLogger(), "[ParkingRepository] Server responded to activate phone number attempt with: ${result.debugMessage()}")
        val parkingError = logApiCallAndGetResponseStatus(result)
        return if (result is ResultWrapper.Success.ResponseWithData){
            AppLog.logInfo(AppLog.defaultLogger(), "[ParkingRepository] Successfully activated phone number!")

            // The flag is set on the AccountManager's user only if there is one; with a null user
            // the assignment is skipped.
            AccountManager.getInstance(context)
                .user
                ?.has4411Account = true

            // On success the whole wrapper becomes the content and errorType stays null.
            // parkingError holds the mapped ResponseStatus.
            Parking4411Result(parkingError, result, null)
        } else {
            val type = errorType(result)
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
        // Wraps changeEmailRequest in the retry helper and returns its wrapper as is, with no
        // logging or status mapping.
        return callWithRetry {
            changeEmailRequest(customerNumber, email)
        }
    }

    fun clearOAuth() {
        // Stores an empty token rather than removing the key; getOAuthToken treats an empty value
        // as absent and returns null.
        ParkingPreferences.saveString(context, ParkingPreferences.PARKING_4411_AUTH_TOKEN, "")
    }

    /**
     * ---
     * description: Create a mandate for the [customerNumber] with the [returnUrl].
     * ---
     * Returns `null` if [customerNumber] is `null` or empty, or if the mandate couldn't be created
     */
    suspend fun createMandate(returnUrl: String?, customerNumber: String?): MandateParkingResponse? {
        // Rejects a null or empty customer number with a warning and returns null before any
        // request. A null returnUrl is sent as an empty string.
        if (customerNumber.isNullOrEmpty()) {
            val message =
                "[ParkingRepository] Couldn't create a mandate, because customer number is ${
                    nullOrEmptyString(customerNumber)
                }"
            LogSetup.ensureInitialized()
            val logType = LogType.PARKING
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
            logger?.warn("\u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f $message \u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f")
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            return null
        } else {
            val message =
                "[ParkingRepository] Attempting to create a mandate for customer `$customerNumber` with return URL `$returnUrl`..."
            LogSetup.ensureInitialized()
            val logType = LogType.PARKING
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
            logger?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            val result = callWithRetry {
                ParkingApiService.create(context).createMandate(customerNumber, returnUrl.orEmpty())
            }

            AppLog.logInfo(
                AppLog.parkingLogger,
                "[ParkingRepository] Server responded to mandate creation attempt for customer `$customerNumber`, $returnUrl with `${result.debugMessage()}`"
            )
            logApiCallAndGetResponseStatus(result)

            return when (result) {
                is ResultWrapper.Success.ResponseWithData -> {

                    AppLog.logInfo(
                        AppLog.parkingLogger,
                        "[ParkingRepository] Successfully created a mandate for customer `$customerNumber` with return URL `$returnUrl`"
                    )

                    // Only a data reply is cast to MandateParkingResponse. Empty successes, errors
                    // and exceptions all give null, the same value as the missing-customer case.
                    result.data as MandateParkingResponse
                }

                else -> {
                    AppLog.logToLogger(
                        AppLog.parkingLogger,
                        "[ParkingRepository] Mandate creation for customer `$customerNumber` with return URL `$returnUrl` failed! `${result.debugMessage()}`",
                        null
                    )

                    null
                }
            }
        }
    }

    /**
     * ---
     * description: Delete the license plate from the system for the [customerNumber]
     * ---
     * Returns `false` if [customerNumber] is `null` or empty, or if the license plate couldn't be deleted
     */
    suspend fun deleteLicensePlateForCustomer(
        licensePlate: String?,
        customerNumber: String?
    ): Boolean {
        // With no customer number, the method only warns and then falls through to the final
        // return false without sending a request.
        if (customerNumber.isNullOrEmpty()) {
            val message =
                "[ParkingRepository] Couldn't delete license plate $licensePlate for customer, because customer number is ${
                    nullOrEmptyString(customerNumber)
                }"
            LogSetup.ensureInitialized()
            val logType = LogType.PARKING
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
            logger?.warn("\u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f $message \u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f")
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        } else {
            val message =
                "[ParkingRepository] Deleting license plate $licensePlate for customer $customerNumber..."

            LogSetup.ensureInitialized()
            val logType = LogType.PARKING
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
            logger?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            // A null plate is sent, and later deleted locally, as an empty string; only the
            // customer number is checked before the request.
            val result = callWithRetry {
                ParkingApiService.create(context)
                    .deleteLicencePlate(customerNumber, licensePlate.orEmpty())
            }

            AppLog.logInfo(
                AppLog.parkingLogger,
                "[ParkingRepository] Server responded for customerNumber: $customerNumber, licensePlate: $licensePlate with response: ${result.debugMessage()}"
            )
            logApiCallAndGetResponseStatus(result)

            // Any success, with or without a body, counts as deleted. The plate is then removed
            // from the local customer store, so the local copy changes only after the server has
            // agreed.
            return when (result) {
                is ResultWrapper.Success -> {
                    AppLog.logInfo(
                        AppLog.parkingLogger,
                        "[ParkingRepository] License plate $licensePlate successfully deleted for $customerNumber!"
                    )

                    customerRepository.deleteLicensePlate(
                        customerNumber,
                        licensePlate.orEmpty()
                    )

                    true
                }

                else -> {

                    AppLog.logToLogger(
                        AppLog.parkingLogger,
                        "[ParkingRepository] License plate $licensePlate couldn't be deleted for $customerNumber! ${result.debugMessage()}",
                        null
                    )

                    false
                }
            }
        }
        // Reached only from the missing-customer branch, because the other branch returns from its
        // when.
        return false
    }

    /**
     * Disables the parking account at the 4411 API.
     * Only when the server confirms the disabling, the locally stored account data is cleared.
     */
    suspend fun disableParkingAccount(): ResultWrapper<ResponseBody> {
        // Disables the account on the ACCOUNT endpoint and returns the wrapper in every case.
        // Local cleanup happens only for a data reply, so a failed or body-less reply leaves all
        // stored account data in place.
        LogSetup.ensureInitialized()
        val logType = LogType.PARKING
        // Resolve the logger that belongs to the log type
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
        logger?.info("[ParkingRepository] Attempting to disable account...")
        try {
            FirebaseCrashlytics.getInstance().log("[ParkingRepository] Attempting to disable account...")
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        // The disable request carries no customer number; it goes to the ACCOUNT URL type like the
        // other account calls.
        val wrapper = callWithRetry {
            ParkingApiService
                .create(context, ParkingApiService.UrlTypes.ACCOUNT)
                .disable()
        }

        AppLog.info(
            AppLog.defaultLogger(),
            "[ParkingRepository] Server responded to account disabling attempt with: " + wrapper.debugMessage()
        )
        logApiCallAndGetResponseStatus(wrapper)

        // Return the result even if it failed to disable
        if (wrapper !is ResultWrapper.Success.ResponseWithData) {
            return wrapper
        }

        // Save new values to prefs & clean up
        AppLog.info(AppLog.defaultLogger(), "[ParkingRepository] Successfully disabled account!")
        // Cleanup runs in this order: clear the stored customer number, delete every stored
        // customer, clear the phone number, mark the user as having no 4411 account, then refresh
        // the user state.
        ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_NUMBER.save(context, "")
        // Gets the customer repository through a new entry-point lookup instead of the
        // customerRepository field; both come from CustomerRepositoryEntryPoint.
        EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java)
            .customerRepository()
            .deleteAll()
        preferencesRepository.parkingAccountPhoneNumber.save("")

        // Mark the user profile as having no 4411 account and refresh it
        AccountManager.getInstance(context).user?.let { profile ->
            profile.has4411Account = false
        }
        // refreshUserState runs even when there was no user object to update.
        AccountManager.getInstance(context).refreshUserState()

        return wrapper
    }

    /**
     * Turns any wrapper into a Parking4411Error by mapping the content of parking4411ResponseError
     * with Parking4411ErrorEntityMapper, with an UnknownException dto as the fallback.
     * parking4411ResponseError already substitutes its own fallback, so a success wrapper also
     * produces an error built from the UnknownException message.
     */
    internal fun errorType(result: ResultWrapper<out Any>): Parking4411Error =
        Parking4411ErrorEntityMapper.mapFromEntity(
            parking4411ResponseError(result)?.content
                ?: Parking4411ErrorDto(Parking4411Error.UnknownException.message, emptyList())
        )

    /**
     * Retrieve one page of the recent sessions from the Customer on the 4411 API.
     */
    suspend fun getAllRecentSessions(
        page: Int
    ): Parking4411Result<List<Parking4411Session>> {
        // DateTime with millis 0 is the Unix epoch, formatted as yyyy-MM-dd in the device's
        // default time zone. The since-filter therefore reaches back to the start of the epoch and
        // in effect includes every session.
        val dateSince = DateTime().withMillis(0L).toString("yyyy-MM-dd")
        LogSetup.ensureInitialized()
        val logType = LogType.PARKING
        // Resolve the logger that belongs to the log type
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
        val logMsg = "[ParkingRepository] Fetching page $page of all sessions..."
        logger?.info(logMsg)
        try {
            FirebaseCrashlytics.getInstance().log(logMsg)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        // The page size is the literal 100 and the page is sent as its decimal string, so page 2
        // sends 2.
        val wrapper = callWithRetry {
            ParkingApiService
                .create(context)
                .getSessions(dateSince!!, "100", "$page")
        }

        AppLog.info(
            AppLog.defaultLogger(),
            "[ParkingRepository] Server responded for sessions on page $page with response: " + wrapper.debugMessage()
        )
        val statusResponse = logApiCallAndGetResponseStatus(wrapper)

        // A data reply is cast to Parking4411ResponseSessions and its content returned. Every
        // other variant gives an empty list with the parsed error, so an empty list alone does not
        // mean there are no sessions.
        if (wrapper is ResultWrapper.Success.ResponseWithData) {
            AppLog.info(AppLog.defaultLogger(), "[ParkingRepository] Fetched page $page of all sessions successfully!")
            val actualWrapper = wrapper.data as Parking4411ResponseSessions
            return Parking4411Result(statusResponse, actualWrapper.content, null)
        }

        AppLog.logError(
            AppLog.defaultLogger(),
            "[ParkingRepository] Failed to fetch page $page of all sessions! ${statusResponse.description}",
            null
        )
        val error = errorType(wrapper)
        return Parking4411Result(statusResponse, ArrayList(), error)
    }

    // region incoming commands

    suspend fun getCustomer(
        customerNumber: String?,
        actionSource: String?,
    ): Parking4411CustomerDto? {
        // Can't fetch customer without a number.
        if (customerNumber.isNullOrEmpty()) {
            // Without a customer number the method warns and returns null without a request. A
            // failed request also returns null, so null covers both cases.
            LogSetup.ensureInitialized()
            val logger: Logger? = when (LogType.PARKING) {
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
            val message =
                "[ParkingRepository] Couldn't fetch customer because customer number is ${nullOrEmptyString(customerNumber)}"
            logger?.warn("⚠️⚠️⚠️ $message ⚠️⚠️⚠️")
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }
            return null
        }

        LogSetup.ensureInitialized()
        val logger: Logger? = when (LogType.PARKING) {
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
        val message = "[ParkingRepository] Fetching customer $customerNumber..."
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }

        val remoteCustomer = callWithRetry(
            block = { ParkingApiService.create(context).customer(customerNumber) }
        )
        AppLog.logInfo(
            AppLog.getParkingLogger(),
            "[ParkingRepository] Server responded to customer fetching with `${remoteCustomer.debugMessage()}`"
        )

        logApiCallAndGetResponseStatus(remoteCustomer)

        // Only a data reply yields the customer dto. This method does not store it, unlike
        // getCustomerByType, which passes its choice to saveCustomerInfo.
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

    /**
     * Fetches the customer list from the customers endpoint and picks one customer, which is saved
     * with saveCustomerInfo. If that customer has no email but has a number,
     * customerRepository.changeEmail is called with the number and the configured country code. An
     * empty list or any non-data reply returns null.
     */
    suspend fun getCustomerByType(
        customerType: String?,
    ): Parking4411CustomerDto? {
        val remoteCustomer = callWithRetry(
            block = { ParkingApiService.create(context).customers() }
        )
        LogSetup.ensureInitialized()
        val logger: Logger? = when (LogType.PARKING) {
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
        val message = "[ParkingRepository] get customers by type: ${remoteCustomer.debugMessage()}"
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }

        logApiCallAndGetResponseStatus(remoteCustomer)

        when (remoteCustomer) {
            is ResultWrapper.Success.ResponseWithData -> {
                // find returns the first match, so with two easy customers the earlier one wins.
                // With none, firstOrNull gives the first customer, or null for an empty list.
                val cachedCustomer =
                    remoteCustomer.data.content.find { it.type == "easy" } ?: run {
                        LogSetup.ensureInitialized()
                        val fallbackLogger: Logger? = when (LogType.PARKING) {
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
                        fallbackLogger?.info("[ParkingRepository] no customer with type easy found so setting the first available customer")
                        try {
                            FirebaseCrashlytics.getInstance()
                                .log("[ParkingRepository] no customer with type easy found so setting the first available customer")
                        } catch (e: IllegalStateException) {
                            AppLog.logError("Exception logging to firebase crashlytics", e)
                        }
                        // Reached only when no customer has type easy; the info message is logged
                        // before the fallback.
                        remoteCustomer.data.content.firstOrNull()
                    }
                if (cachedCustomer != null) {
                    saveCustomerInfo(cachedCustomer)
                }
                val customerEmail = cachedCustomer?.email
                // Runs only for a saved customer whose email is null or empty and whose number is
                // present.
                if (customerEmail.isNullOrEmpty() && cachedCustomer != null) {
                    cachedCustomer.number?.let {
                        val countryCode =
                            configurationManager.getCountryCode(context)
                        customerRepository.changeEmail(it, countryCode)
                    }
                }
                // The dto is returned as received, so when changeEmail was called, its email is
                // still the server's null or empty value.
                return cachedCustomer
            }

            else -> {}
        }

        return null
    }

    /**
     * Reads the latest value of the eagerly collected customer flow, which is null until the flow
     * has emitted.
     */
    fun getCustomerEmail(): String? {
        return customer.value?.email
    }

    /**
     * Supplies addLicensePlate's default customer number and setCreditCard's fallback, so both see
     * null until the customer flow has emitted.
     */
    fun getCustomerNumber(): String? {
        return customer.value?.number
    }

    /**
     * Feeds hasCustomerPaymentMethod, so it has the same null-until-emitted behaviour.
     */
    fun getCustomerPaymentMethod(): String? {
        return customer.value?.paymentMethod
    }

    // endregion

    suspend fun getLicensePlatesForCustomerNumber(
        customerNumber: String?
    ): Parking4411Result<List<Parking4411LicensePlateDto>> {
        // The customer number is not available
        if (customerNumber.isNullOrEmpty()) {
            // Without a number, the method warns and returns status OTHER with an empty list and
            // no error type. It neither contacts the server nor touches the stored plates.
            LogSetup.ensureInitialized()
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
            val message =
                "[ParkingRepository] Couldn't get license plate for customer number because customer number is ${nullOrEmptyString(customerNumber)}"
            logger?.warn("\u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f $message \u26a0\ufe0f\u26a0\ufe0f\u26a0\ufe0f")
            // Also record the message in the crash reports
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                logException("Exception logging to firebase crashlytics", e)
            }

            return Parking4411Result(ResponseStatus.OTHER, ArrayList(), null)
        } else {
            LogSetup.ensureInitialized()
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
            val message = "[ParkingRepository] Fetching license plates for customer number $customerNumber..."
            logger?.info(message)
            // Also record the message in the crash reports
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                logException("Exception logging to firebase crashlytics", e)
            }

            // The explicit type lets the when below read result.data.content as the plate list.
            val result: ResultWrapper<Parking4411ResponseLicensePlates> = callWithRetry {
                ParkingApiService.create(context = context).licensePlates(
                    customerNumber = customerNumber
                )
            }

            logInfo(
                getLogger(),
                "[ParkingRepository] Server responded for $customerNumber with response: ${result.debugMessage()}"
            )

            val status = logApiCallAndGetResponseStatus(result)

            return when (result) {
                is ResultWrapper.Success.ResponseWithData -> {
                    logInfo(
                        getLogger(),
                        "[ParkingRepository] License plates for customer $customerNumber found!\n${result.data.content}"
                    )

                    // The Parking4411Result is built first and passed through
                    // handleLicensePlatesResult, which fills in missing countries on its dtos,
                    // refreshes preferences and the plate store, and returns the same object.
                    handleLicensePlatesResult(
                        Parking4411Result(
                            status = status,
                            responseData = result.data.content,
                            errorType = null
                        )
                    )
                }
                else -> {
                    logInfo(
                        getLogger(),
                        "[ParkingRepository] No license plates for customer $customerNumber found, returning an empty list."
                    )

                    // A failure leaves stored plates and preferences untouched and returns an
                    // empty list with the parsed error. A customer with no plates is told apart
                    // from a failed call by errorType, not by the list.
                    Parking4411Result(
                        status = status,
                        responseData = ArrayList(),
                        errorType = errorType(result)
                    )
                }
            }
        }
    }

    /**
     * Reads the stored token and decodes it with deXor. A null or empty stored value, such as the
     * one clearOAuth writes, gives null.
     */
    fun getOAuthToken(): String? {
        return ParkingPreferences.getString(context, ParkingPreferences.PARKING_4411_AUTH_TOKEN)
            ?.takeIf { it.isNotEmpty() }?.deXor()
    }

    suspend fun getParkingLocationDetailsFromCode(
        locationCode: String,
        countryCode: String
    ): Parking4411Result<Parking4411Location?> {
        // Looks up one parking location by code and country. A data reply is returned with its
        // status forced to OK, whatever the mapped status was. Other replies carry the mapped
        // status, null content and the parsed error.
        LogSetup.ensureInitialized()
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
        val message =
            "[ParkingRepository] Trying to fetch parking location details for location code `$locationCode` and country code `$countryCode`..."
        logger?.info(message)
        // Also record the message in the crash reports
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            logException("Exception logging to firebase crashlytics", e)
        }

        val result: ResultWrapper<Parking4411ResponseSingleLocation> = callWithRetry {
            ParkingApiService.create(context = context).parkingLocationDetails(
                code = locationCode,
                countryCode = countryCode
            )
        }

        logInfo(
            getLogger(),
            "[ParkingRepository] Fetching parking location `$locationCode` with countryCode `$countryCode` gave response: ${result.debugMessage()}"
        )

        val status = logApiCallAndGetResponseStatus(result)

        return when (result) {
            is ResultWrapper.Success.ResponseWithData -> {
                val content = result.data.content
                logInfo(
                    getLogger(),
                    "[ParkingRepository] Parking location details for location code `$locationCode` and country code `$countryCode` found!\n$content"
                )

                Parking4411Result(
                    status = ResponseStatus.OK,
                    responseData = result.data.content,
                    errorType = null
                )
            }
            else -> {
                logInfo(
                    getLogger(),
                    "[ParkingRepository] No parking location details could be found for location code `$locationCode` and country code `$countryCode`..."
                )

                Parking4411Result(
                    status = status,
                    responseData = null,
                    errorType = errorType(result)
                )
            }
        }
    }

    /**
     * Converts each geohash to its base32 text for the DAO query, then returns the total zone
     * count from zoneDao.
     */
    suspend fun getParkingZonesByGeoHashes(locations: List<GeoHash>): Int {
        val geoHashStrings: List<String> = locations.map { it.toBase32() }
        geoHashDao.getZonesByGeoHashes(geoHashStrings)

        return zoneDao.getZoneCount()
    }

    /**
     * Same paging and result shape as getAllRecentSessions, but against the running-sessions
     * endpoint. DateTime(0L) is the same epoch instant that getAllRecentSessions builds with
     * withMillis(0L), formatted in the default zone.
     */
    suspend fun getRunningParkingSessions(page: Int): Parking4411Result<List<Parking4411Session>> {
        val dateSince = DateTime(0L).toString("yyyy-MM-dd")

        getPreferences()
        val message = "[ParkingRepository] Fetching page number $page of all sessions..."
        // Pick the logger that belongs to the parking log type
        val logger: Logger? = when (LogType.PARKING) {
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
        logger?.info(message)

        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }

        // Do the api call itself
        val wrapper = callWithRetry {
            // Uses the same page-size literal and string page number as getAllRecentSessions.
            ParkingApiService.create(context).getRunningSessions(dateSince, "100", page.toString())
        }

        AppLog.logInfo(
            AppLog.getParkingLogger(),
            "[ParkingRepository] Server responded for sessions on page $page with response: ${wrapper.debugMessage()}",
        )

        // Figure out the response status of the API call
        val status = logApiCallAndGetResponseStatus(wrapper)

        // Success needs a data reply, whose content is cast to the session list. Otherwise an
        // empty list comes back with the parsed error, differing from an empty successful page
        // only in errorType.
        if (wrapper is ResultWrapper.Success.ResponseWithData<*>) {
            AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Fetched page $page of all sessions successfully!")
            return Parking4411Result(
                status = status,
                responseData = (wrapper.data as Parking4411ResponseSessions).content,
                errorType = null,
            )
        }

        AppLog.logToLogger(
            AppLog.getParkingLogger(),
            "[ParkingRepository] Failed to fetch page $page of all sessions! ${status.description}",
            null,
        )
        return Parking4411Result(
            status = status,
            responseData = ArrayList(),
            errorType = errorType(wrapper),
        )
    }

    /**
     * Returns one of three shapes. An empty body gives NO_RESPONSE with nothing else. A data reply
     * gives the mapped status with either the session or a parsed error. Errors and exceptions
     * reach the final return and give null, so callers must handle null separately from a failed
     * result.
     */
    suspend fun getSession(sessionId: Int): Parking4411Result<Parking4411ResponseSession?>? {
        // Do the api call itself
        val wrapper = callWithRetry {
            ParkingApiService.create(context).getSession(sessionId = sessionId)
        }

        AppLog.logInfo(
            AppLog.getParkingLogger(),
            "[ParkingRepository] Fetching of parking session with id $sessionId gave response: ${wrapper.debugMessage()}",
        )

        // Figure out the response status of the API call
        val status = logApiCallAndGetResponseStatus(wrapper)

        // End early if reponse body was empty
        if (wrapper is ResultWrapper.Success.EmptyResponse) {
            AppLog.logToLogger(
                AppLog.getParkingLogger(),
                "[ParkingRepository] Server gave an empty response for parking session $sessionId with response $wrapper",
                null,
            )
            // An empty body gets NO_RESPONSE instead of the mapped status, so a 200 without a body
            // is still reported as no response.
            return Parking4411Result(
                status = ResponseStatus.NO_RESPONSE,
                responseData = null,
                errorType = null,
            )
        }

        // Return successfully if the status is a success
        if (wrapper is ResultWrapper.Success.ResponseWithData<*>) {
            // A data reply still needs a successful status; otherwise its data is only logged and
            // the parsed error is returned.
            return when {
                status.isSuccess() -> Parking4411Result(
                    status = status,
                    responseData = wrapper.data as Parking4411ResponseSession,
                    errorType = null,
                )

                else -> {
                    AppLog.logToLogger(
                        AppLog.getParkingLogger(),
                        "[ParkingRepository] Failed to fetch parking session. Server gave responseWithData with ${wrapper.data} and code ${wrapper.code}",
                        null,
                    )
                    Parking4411Result(
                        status = status,
                        responseData = null,
                        errorType = errorType(wrapper),
                    )
                }
            }
        }

        // If we have landed here, there is something strange going on
        return null
    }

    /**
     * Reads from the configuration manager whether parking is enabled; nothing is fetched from the
     * server.
     */
    fun getUserCanPark(): Boolean {
        return getConfigurationManager().isParkingEnabled(context)
    }

    /**
     * Fetches a web login token. A data reply is cast to Parking4411ResponseToken and its content
     * returned; anything else gives null after the mapped status is logged.
     */
    suspend fun getWebLoginToken(): Parking4411Token? {
        getPreferences()
        // Pick the logger that belongs to the parking log type
        val logger: Logger? = when (LogType.PARKING) {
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
        logger?.info("[ParkingRepository] Fetching web login token...")

        try {
            FirebaseCrashlytics.getInstance().log("[ParkingRepository] Fetching web login token...")
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }

        // Do the api call itself
        val wrapper = callWithRetry {
            ParkingApiService.create(context).webLoginToken()
        }

        AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Server responded for fetching web login token with response: ${wrapper.debugMessage()}")

        // Figure out the response status of the API call
        val status = logApiCallAndGetResponseStatus(wrapper)

        return if (wrapper is ResultWrapper.Success.ResponseWithData<*>) {
            AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Fetched web login token successfully!")
            val result: Parking4411ResponseToken = wrapper.data as Parking4411ResponseToken
            result.content
        } else {
            AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Failed to fetch web token! ${status.description}")
            null
        }
    }

    /**
     * True only for a non-empty method that differs from ParkingPaymentMethod.NONE's value. A
     * customer whose method is creditcard counts; null, an empty string or the NONE value do not.
     */
    fun hasCustomerPaymentMethod(): Boolean {
        val customerPaymentMethod = getCustomerPaymentMethod()
        return !customerPaymentMethod.isNullOrEmpty() && customerPaymentMethod != ParkingPaymentMethod.NONE.value
    }

    /**
     * Checks if a parking code is valid
     *
     * @param code parking code to check
     * @return true if parking code is valid, false otherwise
     */
    suspend fun isValidParkingCode(code: String): Boolean {
        // Asks the server whether a parking code is valid. Only a success wrapper whose resultCode
        // is exactly 204 yields true; a 200 with a body, errors and exceptions all give false. The
        // 204 is checked directly because getResponseStatus would map it to OTHER.
        var result = false
        val apiResponse = callWithRetry {
            ParkingApiService.create(context).isValidCode(
                code = code
            )
        }
        AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Checking parking code validity for code: $code with response: ${apiResponse.debugMessage()}...")
        logApiCallAndGetResponseStatus(apiResponse)

        if (apiResponse is ResultWrapper.Success<*>) {
            if (apiResponse.resultCode == 204) {
                AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Parking code $code is valid!")
                result = true
            }
            else {
                AppLog.logToLogger(AppLog.getParkingLogger(), "[ParkingRepository] Parking code $code is not valid. Status code: ${apiResponse.resultCode} ${apiResponse.debugMessage()}", null)
            }
        }

        return result
    }

    /**
     * Attempts to log in to an existing parking account
     *
     * @param countryCode phone number country code
     * @param phoneNumber your mobile phone number
     * @param passwordInput your account password
     * @return wrapper object representing server response from backend API
     */
    suspend fun login(phoneNumber: String, countryCode: Int, passwordInput : String): ResultWrapper<DefaultParkingResponse> {
        // The raw number is first formatted for the country, then removePlusSignFromPhoneNumber
        // drops the plus sign when the prefix is one of its listed ones. Any other formatted
        // number is sent as the username unchanged.
        val formattedPhoneNumber = FormattedPhoneNumber(phoneNumber, countryCode)
        val formattedPhoneNumberString = formattedPhoneNumber.phoneNumber
        val phoneNumberInE164Format = removePlusSignFromPhoneNumber(formattedPhoneNumberString)

        getPreferences()
        val attemptLogType = LogType.PARKING
        val attemptLogger: Logger? = when (attemptLogType) {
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
        attemptLogger?.info("[ParkingRepository] Attempting to login to account...")
        try {
            FirebaseCrashlytics.getInstance().log("[ParkingRepository] Attempting to login to account...")
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }

        // The password goes only into the request; the log messages around the call mention
        // neither the password nor the number.
        val apiResponse = callWithRetry {
            ParkingApiService.create(context).login(
                username = phoneNumberInE164Format,
                password = passwordInput
            )
        }

        getPreferences()
        val responseLogType = LogType.PARKING
        val responseLogger: Logger? = when (responseLogType) {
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
        val responseMessage = "[ParkingRepository] Server responded to login attempt with: ${apiResponse.debugMessage()}"
        responseLogger?.info(responseMessage)
        try {
            FirebaseCrashlytics.getInstance().log(responseMessage)
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }

        logApiCallAndGetResponseStatus(apiResponse)

        // The wrapper is returned unchanged and nothing is stored here, so saving the customer or
        // account state is up to the caller.
        return apiResponse
    }

    /**
     * Logging out of an existing parking account
     *
     * @return true if successfully logged out, false otherwise
     */
    suspend fun logout (): Boolean {
        // Logs out on the server, counting any success variant, with or without a body, as
        // success. On success the stored account phone number is cleared and a Parking_log_out
        // event is tracked. Database tables are cleared separately, by onLogOut.
        var result = false

        getPreferences()
        val attemptLogType = LogType.PARKING
        val attemptLogger: Logger? = when (attemptLogType) {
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
        attemptLogger?.info("[ParkingRepository] Attempting to logout of account...")
        try {
            FirebaseCrashlytics.getInstance().log("[ParkingRepository] Attempting to logout of account...")
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }
        val apiResponse = callWithRetry {
            ParkingApiService.create(context).logout()
        }

        AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Server responded to logout attempt with: ${apiResponse.debugMessage()}")
        logApiCallAndGetResponseStatus(apiResponse)

        if (apiResponse is ResultWrapper.Success<*>) {
            AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Logged out of account successfully!")
            result = true
            // Only the phone number preference is cleared; the customer number and the other
            // entries written by saveCustomerInfo stay in place.
            preferencesRepository.parkingAccountPhoneNumber.save("")

            trackEvent(
                context,
                "Parking_log_out",
                mapOf(
                    "status" to "success"
                )
            )
        }
        else {
            AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Failed to log out of account!")
        }


        return result
    }

  /**
   * Migrates the account on the ACCOUNT endpoint using the customer number and OAuth token. It
   * uses safeApiCall instead of callWithRetry, and returns true for any success variant and false
   * otherwise.
   */
  suspend fun migrateAccount(customerNumber: String, oAuthToken: String): Boolean {
    LogSetup.ensureInitialized()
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
    val message = "[ParkingRepository] Attempting to migrate account $customerNumber..."
    logger?.info(message)
    try {
      FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
      logError("Exception logging to firebase crashlytics", e)
    }

    val result: ResultWrapper<*> = safeApiCall {
      val service = ParkingApiService.create(context, ParkingApiService.UrlTypes.ACCOUNT)
      service.migrate(ParkingMigrationBody(customerNumber, oAuthToken))
    }
    logInfo(
      defaultLogger(),
      "[ParkingRepository] Server responded to account migration of $customerNumber with response ${result.debugMessage()}"
    )
    logApiCallAndGetResponseStatus(result)
    return if (result is ResultWrapper.Success) {
      logInfo(defaultLogger(), "[ParkingRepository] Migrated account successfully!")
      true
    } else {
      logInfo(defaultLogger(), "[ParkingRepository] Failed to migrate account!")
      false
    }
  }

  /**
   * Empties the customer, session remote key, session detail, session and norsavex session tables,
   * in that order.
   */
  @Transaction
  suspend fun onLogOut() {
    parkingDatabase.customerDao().deleteAll()
    parkingDatabase.sessionRemoteKeysDao().clearKeys()
    parkingDatabase.sessionDetailsDao().deleteAll()
    parkingDatabase.sessionDao().clearSessions()
    parkingDatabase.norsavexSessionDao().clearSessions()
  }

  suspend fun saveCustomerInfo(customer: Parking4411CustomerDto?) {
    // A null customer returns at once. Otherwise the encoded personal data goes to the customer
    // store on IO first, then each field is written to a ParkingSharedPrefUtil entry. Strings pass
    // through encodeForStorage, and a null email or payment method is stored as an encoded empty
    // string.
    val encodedPersonalData = (customer ?: return).encodePersonalData()
    withContext(Dispatchers.IO) {
      customerRepository.insert(encodedPersonalData)
    }
    ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_NUMBER.putString2(context, customer.number.encodeForStorage())
    ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_EMAIL.putString2(context, (customer.email ?: "").encodeForStorage())
    // The pending flag is true when any notification is named pending_payment, the value of
    // PENDING_PAYMENT. It is false when there is no such notification or the list is null.
    ParkingSharedPrefUtil.PARKING_4411_PAYMENT_PENDING.putBoolean2(
      context,
      customer.notifications?.find { it.name == "pending_payment" } != null
    )
    ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_PAYMENT_METHOD.putString2(
      context,
      (customer.paymentMethod ?: "").encodeForStorage()
    )
    // Stored as given by the dto, without encoding, like the pending-payment flag.
    ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_ALLOWED_TO_START_SESSION.putBoolean2(
      context,
      customer.allowedToStartSession
    )

    // The SEPA number is written only for sepa or sepa_twikey customers and the card number only
    // for creditcard customers; for other methods, the previously stored number is left as it was.
    if (customer.paymentMethod == "sepa" ||
      customer.paymentMethod == "sepa_twikey"
    ) {
      ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_SEPA_NUMBER.putString2(
        context,
        (customer.paymentMethodDetails?.iban ?: "").encodeForStorage()
      )
    }

    if (customer.paymentMethod == "creditcard") {
      ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_CREDITCARD_NUMBER.putString2(
        context,
        (customer.paymentMethodDetails?.card_number ?: "").encodeForStorage()
      )
    }

    // The whole dto is also kept as JSON, serialised by a plain Gson without the date pattern of
    // the companion's gson.
    ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_JSON.putString2(
      context,
      Gson().toJson(customer)
    )
  }

  suspend fun setCreditCard(
    creditcardNumber: String,
    expMonth: String,
    expYear: String,
    cvc: String,
    customer: Parking4411CustomerDto? = null
  ): Boolean {
    // The customer number comes from the argument, otherwise from the current customer flow; with
    // neither, the method returns false before any request.
    val customerNumber = customer?.number ?: getCustomerNumber() ?: return false
    // Passes the card number, an empty holder name, the expiry as month followed by year, and the
    // CVC. For expMonth 05 and expYear 27 the expiry string is 0527, which createOgone later
    // reformats.
    return createAlias(customerNumber, creditcardNumber, "", "$expMonth$expYear", cvc)
  }

    /**
     * Sets a payment method by its value for the dto's customer number and returns the wrapper
     * unchanged. The result is not classified, no preferences are written, and the whole customer
     * dto is logged.
     */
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
            FirebaseCrashlytics.getInstance().log(toLog)
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }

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

    /**
     * Starts a session at a location for a plate. A null or empty customer number returns OTHER
     * with no content before any request. A data reply with a successful status is logged to
     * ParkingLogBackUtil and tracked as success. A data reply with another status keeps the
     * server's content alongside the parsed error. Any other variant returns null content and is
     * tracked with OTHER's description.
     */
    suspend fun startParkingSession(
        locationCode: String,
        licensePlate: Parking4411LicensePlateDto,
        countryCode: String,
        customerNumber: String?): Parking4411Result<Parking4411Session> {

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
                customer = customerNumber,
                licenceplate = licensePlate.number,
                location = locationCode,
                country = countryCode
            )
        }
        AppLog.logInfo(AppLog.getParkingLogger(), "[ParkingRepository] Server responded to start parking session attempt with: '${response.debugMessage()}'")

        // The mapped status chooses between the two data branches below, and its description
        // becomes the analytics status on rejection.
        val responseStatus = logApiCallAndGetResponseStatus(response)

        val result: Parking4411Result<Parking4411Session> = if (response is ResultWrapper.Success.ResponseWithData) {
            if (responseStatus.isSuccess()) {

                val result1 = Parking4411Result(responseStatus, response.data.content, null)
                // content!! expects a successful reply to carry a session, whose id links the
                // backup log entry to this session.
                val sessionId = result1.content!!.id

                ParkingLogBackUtil.logParkingActionStart(
                    sessionId,
                    locationCode,
                    customerNumber,
                    licensePlate.number
                )

                trackEvent(context, "parking_session_start", mapOf("status" to "success"))

                result1
            } else {
                AppLog.logToLogger(AppLog.getParkingLogger(), "[ParkingRepository] Couldn't start parking session! Error 4411; $responseStatus", null)
                trackEvent(context, "parking_session_start", mapOf("status" to responseStatus.description))
                Parking4411Result(responseStatus, response.data.content, errorType(response))
            }
        } else {
            AppLog.logToLogger(AppLog.getParkingLogger(), "[ParkingRepository] Couldn't start parking session! ${responseStatus.description}", null)
            trackEvent(context, "parking_session_start", mapOf("status" to ResponseStatus.OTHER.description))
            // The mapped status is returned, while the tracked event always uses OTHER's
            // description, whether the call returned an error or threw.
            Parking4411Result(responseStatus, null, errorType(response))
        }
        return result
    }

    /**
     * Stops a session by id using retryWithDelay with the parking logger instead of callWithRetry.
     * A data reply logs the stop to ParkingLogBackUtil from the session the server returns, and
     * that session is returned. Any other reply returns null content and the parsed error, and
     * tracks an event with NO_RESPONSE's description whatever the actual failure.
     */
    suspend fun stopParkingSession(parking4411Session: Parking4411Session): Parking4411Result<Parking4411Session> {
        AppLog.logInfo(AppLog.parkingLogger, "[ParkingRepository] Attempting to stop parking session ${parking4411Session.id} for customer ${parking4411Session.customer}")
        AppLog.logInfo(AppLog.parkingLogger, "[ParkingRepository] ${parking4411Session.summaryString()}")

        val response = retryWithDelay(logger = AppLog.parkingLogger) {
            ParkingApiService.create(context).stopSession(parking4411Session.id.toString()) }
        AppLog.logInfo(AppLog.parkingLogger, "[ParkingRepository] Server responded to stop parking session attempt for ${parking4411Session.id} with response: ${response.debugMessage()}")

        val status = logApiCallAndGetResponseStatus(response)
        return when (response) {
            is ResultWrapper.Success.ResponseWithData -> {
                // The location code and plate come from the server's session details and are null
                // when the details are missing.
                ParkingLogBackUtil.logParkingActionStop(
                    response.data.content.id,
                    response.data.content.details?.locationCode,
                    response.data.content.customer,
                    response.data.content.details?.licensePlate,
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

    /**
     * Updates the customer's profile fields. Without a customer number it warns and returns false
     * without a request. Otherwise null text fields are sent as empty strings, and only a data
     * reply counts as success.
     */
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
        try { FirebaseCrashlytics.getInstance().log(message) } catch (ex: IllegalStateException) { AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex) }

        // Country and language ids are sent as given, and every null name or address field is
        // replaced by an empty string.
        val result = callWithRetry {
            ParkingApiService.create(context).updateCustomer(
                customerNumber,
                firstName ?: "",
                lastName ?: "",
                street ?: "",
                postalCode ?: "",
                city ?: "",
                countryId,
                languageId
            )
        }
        AppLog.logInfo(AppLog.parkingLogger, "[ParkingRepository] updateCustomer with $customerNumber, $firstName, $lastName, $street, $postalCode, $city, $countryId, $languageId and response: ${result.debugMessage()}")
        logApiCallAndGetResponseStatus(result)

        // An empty success counts as failure here, unlike deleteLicensePlateForCustomer, where any
        // success counts.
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

    /**
     * Builds a stored location from a downloaded machine. coordinates is read in the same
     * longitude-then-latitude order as zone points, so index 1 is passed before index 0, both to
     * the location and to the five-character geohash. b2c_code fills two constructor slots, and
     * the fields with no source are null.
     */
    fun ParkingResponseLocation.toParking4411Location(
        databaseId: String,
        countryCode: Int,
        operatorId: String? = null,
        zoneId: String? = null,
        operatorName: String? = null,
        parkingDayTicketOnly: Boolean = false,
    ): Parking4411Location {
        return Parking4411Location(
            databaseId,
            null,
            this.id,
            countryCode,
            this.b2c_code,
            this.b2c_code,
            operatorId,
            null,
            operatorName,
            null,
            this.description,
            this.coordinates[1],
            this.coordinates[0],
            GeoHash.withCharacterPrecision(
                this.coordinates[1],
                this.coordinates[0],
                5
            ).toBase32(),
            null,
            null,
            zoneId,
            parkingDayTicketOnly
        )
    }

    /**
     * Converts a downloaded zone into a stored zone whose first ring is the outer boundary and
     * whose later rings are holes. Each point is read as [longitude, latitude] and swapped into
     * LatLng(latitude, longitude); for example, [4.9, 52.3] becomes LatLng(52.3, 4.9). The
     * unchecked cast requires every ring to be a list of lists of two numbers.
     */
    fun ParkingResponseZone.toParking4411Zone(
        databaseId: String,
        countryCode: Int,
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
        // Index 0 fills the outer boundary, and every later index becomes a separate hole list,
        // kept in the order received.
        this.geometry.forEachIndexed { index, points ->

            // Get the actual coordinates
            val casted = points as List<List<Double>>
            if(index == 0) {
                casted.forEach {
                    geometry.add(LatLng(it[1], it[0]))
                }
            } else {
                val tmpGeometry : MutableList<LatLng> = mutableListOf()
                casted.forEach {
                    tmpGeometry.add(LatLng(it[1], it[0]))
                }
                geometryHoles.add(tmpGeometry)
            }
        }

        // Partner fields are copied from the downloaded zone, and the location ids gathered in
        // saveParkingLocationsToDatabase link the zone to its machines.
        return Parking4411Zone(
            databaseId = databaseId,
            id = this.id,
            countryId = countryCode,
            partner_code = this.partner_code,
            partner_id = this.partner_id,
            partner_name = this.partner_name,
            dayticket_only = this.dayticket_only,
            partner_zone_code = this.partner_zone_code,
            geometry_outer = geometry,
            geometry_inner = geometryHoles,
            parking4411DatabaseLocationIds = parking4411LocationDatabaseIds
        )
    }

    /**
     * Call the API to refresh the data for the specified country.
     *
     * @param forceUpdate Set to true to download the full data instead of only the changes since the last check
     * @return Boolean indicating if the update attempt was successful or not
     */
    suspend fun updateParkingData(forceUpdate: Boolean, country: Int): Boolean {
        // Refreshes one country's parking data, returning false without a request for countries
        // that have no last-checked key. It asks for changes since the stored time unless forced
        // or the location table is empty, in which case it sends null to request the full file. A
        // data reply goes to saveParkingLocationsToDatabase and the current time is stored under
        // the key; other replies return false and keep the old timestamp.
        val countryCode = UserCountries.getCountryCode(country)
        val message = "[ParkingRepository] ${if (forceUpdate) "Force-" else ""}Updating parking data for country `${countryCode}`..."
        LogSetup.ensureInitialized()
        val logger: Logger? = when (LogType.PARKING) {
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
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        // Preference holding the time of the last successful update for this country
        val key = getLastCheckedPreferenceForCountry(country) ?: return false

        // A count of zero, meaning no stored locations, forces the full download even when
        // forceUpdate is false.
        val locationCount = locationDao.getLocationCount()

        // Built inside the retry block with the DEFAULT URL type. The since value is the millis
        // stored under the country's key, formatted by DateFormatter.
        val locationsFile = callWithRetry {
            val api = ParkingApiService.create(
                context,
                urlType = ParkingApiService.UrlTypes.DEFAULT,
            )

            // Only ask for the changes since the last check, unless forced or nothing is stored yet
            api.parkingData(
                UserCountries.getValues(country).countryCode,
                if (forceUpdate || locationCount == 0) null else DateFormatter.format(
                    ParkingPreferences.getLong(context, key)
                )
            )
        }

        AppLog.info(
            AppLog.defaultLogger(),
            "[ParkingRepository] Server responded to${if (forceUpdate) " force" else ""} update of parking data with `${locationsFile.debugMessage()}`"
        )

        logApiCallAndGetResponseStatus(locationsFile)

        return when (locationsFile) {

            is ResultWrapper.Success.ResponseWithData -> {
                AppLog.info(
                    AppLog.defaultLogger(),
                    "[ParkingRepository] ${if (forceUpdate) "Force-" else ""}Updated parking data for `${countryCode}` successfully!"
                )
                // Save the data to the database
                saveParkingLocationsToDatabase(country, byteStream = locationsFile.data.byteStream())

                // Remember when the data was last updated for this country
                ParkingPreferences.saveLong(context, key, System.currentTimeMillis())
                true
            }

            else -> {

                // No timestamp is written on failure, so the next non-forced update asks for
                // changes since the last successful one.
                AppLog.logError(
                    AppLog.defaultLogger(),
                    "[ParkingRepository] Failed to ${if (forceUpdate) "force " else ""}update the parking data for `${countryCode}`",
                    null
                )
                false
            }
        }
    }

    /**
     * Sends the phone number with the verification code to the same enable endpoint that
     * activatePhone uses. The wrapper is always returned as content, along with the mapped status.
     * Only an Error reply also gets a parsed error type, so an Exception reply arrives with a null
     * error type.
     */
    suspend fun verifyPhone(
        nonFormattedPhoneNumber: String,
        country: Int,
        verificationCode: String,
    ): Parking4411Result<ResultWrapper<ResponseBody>> {
        val message = "[ParkingRepository] Attempting to verify phone number..."
        LogSetup.ensureInitialized()
        val logger: Logger? = when (LogType.PARKING) {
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
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        val apiCallResult = callWithRetry {
            val api = ParkingApiService.create(
                context,
                urlType = ParkingApiService.UrlTypes.ACCOUNT,
            )
            val phoneNoModel = FormattedPhoneNumber(nonFormattedPhoneNumber, country)
            val body = ParkingEnableBody(phoneNoModel.phoneNumber, verificationCode)
            api.enable(body)
        }

        val responseMessage = "[ParkingRepository] Server responded to phone number verfication attempt with `${apiCallResult.debugMessage()}`"
        LogSetup.ensureInitialized()
        val responseLogger: Logger? = when (LogType.PARKING) {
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
        responseLogger?.info(responseMessage)
        try {
            FirebaseCrashlytics.getInstance().log(responseMessage)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }

        val status = logApiCallAndGetResponseStatus(apiCallResult)

        return when (apiCallResult) {
            is ResultWrapper.Error -> {
                Parking4411Result(
                    status,
                    apiCallResult,
                    errorType(apiCallResult)
                )
            }

            else -> Parking4411Result(status, apiCallResult, errorType = null)
        }
    }

}
