package nl.talririx.parking.domain.repository

import android.content.Context
import androidx.room.Transaction
import com.google.gson.Gson
import crashreporting.CrashReporter
import encoding.encodeForStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logconfig.LogConfig
import loggers.Loggers
import app.logtype.LogType
import logutil.defaultLogger
import logutil.logError
import logutil.logInfo
import network.safeApiCall
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.database.ParkingDatabase
import nl.talririx.parking.data.model.request.ParkingMigrationBody
import nl.talririx.parking.domain.model.Parking4411CustomerDto
import nl.talririx.parking.domain.model.encodePersonalData
import nl.talririx.parking.domain.repository.customer.DefaultCustomerRepository
import nl.talririx.parking.domain.util.ParkingSharedPrefUtil
import org.slf4j.Logger

class ParkingRepository(
  val context: Context,
  private val parkingDatabase: ParkingDatabase,
  private val customerRepository: DefaultCustomerRepository = DefaultCustomerRepository(parkingDatabase.customerDao())
) {

  suspend fun migrateAccount(customerNumber: String, oAuthToken: String): Boolean {
    LogConfig.ensureInitialized()
    val logType = LogType.PARKING
    // Pick the logger that belongs to the log type
    val logger: Logger? = when (logType) {
      LogType.DEFAULT -> Loggers.DEFAULT
      LogType.NAVIGATION -> Loggers.NAVIGATION
      LogType.CITS -> Loggers.CITS
      LogType.WDW -> Loggers.WDW
      LogType.DATA_USAGE -> Loggers.DATA_USAGE
      LogType.NOTIFICATION -> Loggers.NOTIFICATION
      LogType.TALRIRIX_DEVICE -> Loggers.TALRIRIX_DEVICE
      LogType.LOCATION_UPDATES -> Loggers.LOCATION_UPDATES
      LogType.PARKING -> Loggers.PARKING
      LogType.WHATS_NEW -> Loggers.WHATS_NEW
      LogType.MEMORY -> Loggers.MEMORY
      LogType.AUTOSTART -> Loggers.AUTOSTART
      LogType.REPORTS_AHEAD -> Loggers.REPORTS_AHEAD
    }
    val message = "[ParkingRepository] Attempting to migrate account $customerNumber..."
    logger?.info(message)
    try {
      // If getting the CrashReporter instance throws IllegalStateException, it is logged and the
      // migration still goes ahead.
      CrashReporter.getInstance().log(message)
    } catch (e: IllegalStateException) {
      logError("Exception logging to firebase crashlytics", e)
    }

    val result: ResultWrapper<*> = safeApiCall {
      val service = ParkingApiService.create(getContext(), ParkingApiService.UrlTypes.ACCOUNT)
      service.migrate(ParkingMigrationBody(customerNumber, oAuthToken))
    }
    logInfo(
      defaultLogger(),
      "[ParkingRepository] Server responded to account migration of $customerNumber with response ${result.debugMessage()}"
    )
    logApiCallAndGetResponseStatus(result)
    // Only a Success result counts as migrated; every other ResultWrapper outcome returns false.
    return if (result is ResultWrapper.Success) {
      logInfo(defaultLogger(), "[ParkingRepository] Migrated account successfully!")
      true
    } else {
      logInfo(defaultLogger(), "[ParkingRepository] Failed to migrate account!")
      false
    }
  }

  @Transaction
  suspend fun onLogOut() {
    parkingDatabase.customerDao().deleteAll()
    parkingDatabase.sessionRemoteKeysDao().clearKeys()
    parkingDatabase.sessionDetailsDao().deleteAll()
    parkingDatabase.sessionDao().clearSessions()
    parkingDatabase.norsavexSessionDao().clearSessions()
  }

  suspend fun saveCustomerInfo(customer: Parking4411CustomerDto?) {
    // A null customer returns here, before anything is written to the database or shared
    // preferences.
    val encodedPersonalData = encodePersonalData(customer ?: return)
    // The database insert runs on the IO dispatcher and finishes before any preference below is
    // written.
    withContext(Dispatchers.IO) {
      customerRepository.insert(encodedPersonalData)
    }
    ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_NUMBER.putString2(context, customer.number.encodeForStorage())
    ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_EMAIL.putString2(context, (customer.email ?: "").encodeForStorage())
    ParkingSharedPrefUtil.PARKING_4411_PAYMENT_PENDING.putBoolean2(
      context,
      customer.notifications?.find { it.name == "pending_payment" } != null
    )
    ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_PAYMENT_METHOD.putString2(
      context,
      (customer.paymentMethod ?: "").encodeForStorage()
    )
    ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_ALLOWED_TO_START_SESSION.putBoolean2(
      context,
      customer.allowedToStartSession
    )

    // The IBAN is written only for "sepa" and "sepa_twikey"; for other methods this key keeps
    // whatever was stored before.
    if (customer.paymentMethod == "sepa" ||
      customer.paymentMethod == "sepa_twikey"
    ) {
      ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_SEPA_NUMBER.putString2(
        context,
        (customer.paymentMethodDetails?.iban ?: "").encodeForStorage()
      )
    }

    // The card number is written only for "creditcard"; otherwise this key keeps its earlier
    // value.
    if (customer.paymentMethod == "creditcard") {
      ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_CREDITCARD_NUMBER.putString2(
        context,
        (customer.paymentMethodDetails?.card_number ?: "").encodeForStorage()
      )
    }

    // The whole customer object is stored as Gson JSON, without encodeForStorage.
    ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_JSON.putString2(
      context,
      Gson().toJson(customer)
    )
  }

  /**
   * Uses the given customer's number, otherwise the stored one; if neither exists, returns false
   * without calling createAlias.
   */
  suspend fun setCreditCard(
    creditcardNumber: String,
    expMonth: String,
    expYear: String,
    cvc: String,
    customer: Parking4411CustomerDto? = null
  ): Boolean = createAlias(
    customerNumber = customer?.number ?: getCustomerNumber() ?: return false,
    cardNumber = creditcardNumber,
    expiryMonth = expMonth,
    expiryYear = expYear,
    cvc = cvc
  )
}
