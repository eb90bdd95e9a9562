package nl.talririx.parking.domain.repository

import android.content.Context
import app.logging.Loggers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.network.retry.callWithRetryDefault
import app.preferences.ext.AppPreferences2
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
import app.log2.ErrorLogger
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

class ParkingRepository private constructor(
    private val context: Context,
) {

    /**
     * Shared single instance built from the given context. The constructor is private, so callers
     * go through this holder.
     */
    companion object : SingletonHolder<ParkingRepository>(::ParkingRepository) {

        private const val TAG = "[ParkingRepository]"
        const val TEST_USER_ID = "32400000000"
        const val TEST_USED_PASSWORD = "<test-password>"
        const val TEST_IBAN = "NL00TEST0000000000"
        const val HISTORY_ITEMS_PER_PAGE = 100
        const val PENDING_PAYMENT = "pending_payment"

        var DEBUG_MODE = false
        const val MORE_INFO_URL = "https://www.4411.be/"

        /**
         * The pattern has no zone offset or fraction of a second, so date fields are read and
         * written in the device's default time zone.
         */
        val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()

        private const val PARKING_ENDPOINT_FILE_NAME = "parking4411_endpoint_data"
        private const val PARKING_ENDPOINT_BE_FILE_NAME = "parking4411_endpoint_be_data"

        private fun nullOrEmptyString(value: String?): String = if (value == null) "null" else "''"
    }

    private val parkingApiService: ParkingApiService = ParkingApiService.create(context)
    private val preferencesRepository = ParkingPreferencesRepository(AppPreferences2.getDataStore2(context))
    private val licensePlateRepository: DefaultLicensePlateRepository = dagger.hilt.android.EntryPointAccessors.fromApplication(context, LicensePlateRepositoryEntryPoint::class.java).licensePlateRepository()
    private val licensePlateMapper = LicensePlateEntityMapper
    private val customerRepository: DefaultCustomerRepository = dagger.hilt.android.EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java).customerRepository()
    private val customerMapper = CustomerEntityMapper
    private val sessionRepository: DefaultSessionRepository = dagger.hilt.android.EntryPointAccessors.fromApplication(context, SessionRepositoryEntryPoint::class.java).sessionRepository()
    private val parkingDatabase: ParkingDatabase = dagger.hilt.android.EntryPointAccessors.fromApplication(context, ParkingDatabaseEntryPoint::class.java).database()
    private val locationDao: LocationDao = parkingDatabase.locationDao()
    private val zoneDao: ZoneDao = parkingDatabase.zoneDao()
    private val geoHashDao: ZoneGeoHashDao = parkingDatabase.zoneGeoHashDao()

    /**
     * SupervisorJob keeps one failed child from cancelling the scope. That matters for the eager
     * customer flow below.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Collection starts at construction and holds null until the customer repository first emits.
     * Readers must handle null even when a customer is stored.
     */
    private val customer: StateFlow<Customer?> = customerRepository.get().stateIn(scope, SharingStarted.Eagerly, null)

    suspend fun getAvailablePaymentMethods(customer: Customer): ResultWrapper<PaymentMethodsResponse> {
        // The retries finish before anything is logged, so the log line shows only the final
        // outcome.
        val result = callWithRetryDefault { parkingApiService.availablePaymentMethods(customer.number) }
        // Must run before the Loggers fields are read below.
        LogSetup.ensureInitialized()
        val logType = LogType.PARKING
        // This `when` is exhaustive over LogType, so a new constant needs a branch here. With
        // logType fixed to PARKING, only parkingLogger is ever picked.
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
        val message = "$TAG getAvailablePaymentMethods() ${result.debugMessage()}"
        // A null logger skips local logging, but the Crashlytics breadcrumb is still attempted.
        logger?.info(message)
        // getInstance throws IllegalStateException when Firebase is not initialized. Catching it
        // keeps a logging failure from hiding the API result.
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            ErrorLogger.log("Exception logging to firebase crashlytics", e)
        }
        return result
    }

    /**
     * Same flow as the Customer overload, keyed by the DTO's number. Change both together so their
     * logging stays identical.
     */
    suspend fun getAvailablePaymentMethods(dto: Parking4411CustomerDto): ResultWrapper<PaymentMethodsResponse> {
        val result = callWithRetryDefault { parkingApiService.availablePaymentMethods(dto.number) }
        LogSetup.ensureInitialized()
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
        val message = "$TAG getAvailablePaymentMethods() ${result.debugMessage()}"
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            ErrorLogger.log("Exception logging to firebase crashlytics", e)
        }
        return result
    }

}
