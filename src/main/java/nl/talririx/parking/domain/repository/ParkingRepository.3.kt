package nl.talririx.parking.domain.repository

import analytics.getConfigurationManager
import analytics.getLogManager
import analytics.trackEvent
import android.content.Context
import app.log2.AppLog
import com.google.gson.Gson
import comparisons.maxOfNullable
import app.core.coroutines.launchInScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import loggers.Loggers
import app.logtype.LogType
import network.callWithRetry
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.models.enums.ResponseStatus
import nl.talririx.fmcore.models.preferences.AppPreference
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.data.model.reponse.Parking4411Alias
import nl.talririx.parking.data.model.reponse.Parking4411ResponseError
import nl.talririx.parking.data.model.request.ParkingOgonePostBody
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.model.Parking4411Result
import nl.talririx.parking.domain.repository.license_plate.DefaultLicensePlateRepository
import nl.talririx.parking.domain.util.CreditcardUtil
import nl.talririx.parking.domain.util.ParkingPreferences
import nl.talririx.parking.domain.util.ParkingSharedPrefUtil
import org.slf4j.Logger
import app.lazy.SingletonHolder

/**
 * Contains the 4411 HTTP-REST calls and optionally handles storing the responses in the preferences
 */
class ParkingRepository(
  private val context: Context,
  private val licensePlateRepository: DefaultLicensePlateRepository
) {

  /**
   * The scheme comes from the configuration manager, so the redirect follows the app's configured
   * URI scheme.
   */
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
    val message = "[ParkingRepository] Attempting to create an Ogone for customer `$customerNumber`"
    getLogManager()
    val logType = LogType.PARKING
    // logType is fixed to PARKING, so this always resolves to parkingLogger; a null logger skips
    // the info line but not the crash log.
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
    logger?.info(message)
    try {
      FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
      AppLog.logError("Exception logging to firebase crashlytics", e)
    }

    // Default in case something went wrong
    var setSuccess = false

    // The API service is created inside the retried block, so each attempt builds its own
    // instance.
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
    // This status is used only for the description in the failure log below.
    val status = logApiCallAndGetResponseStatus(result)

    when (result) {
      is ResultWrapper.Success.ResponseWithData -> {
        AppLog.logInfo(
          AppLog.getParkingLogger(),
          "[ParkingRepository] Successfully create Ogone for customer `$customerNumber`!"
        )

        // Only the censored number and the long-form expiry go on to be stored; the full card
        // number and the CVC are sent only in the Ogone body.
        val censoredCardNumber = CreditcardUtil.censorCardNumber(cardNumber, "X")
        val formattedExpiry = CreditcardUtil.formatExpiryLong(exp)
        val alias = content.alias

        // The return value is the outcome of storing the alias, so a successful Ogone response
        // alone is not enough for true.
        setSuccess = setCreditCardCall(
          customerNumber,
          alias,
          cardName,
          censoredCardNumber,
          formattedExpiry
        )
      }

      else -> {
        AppLog.logToLogger(
          AppLog.getParkingLogger(),
          "[ParkingRepository] Failed to create an Ogone for customer `$customerNumber`! ${status.description}",
          null
        )
      }
    }

    return setSuccess
  }

  private fun errorResponse(errorBody: Parking4411ResponseError?): ResponseStatus {
    val code = errorBody?.content?.message
    // This is the only error code given its own status; it is also tracked as an ineligible
    // payment on session start. Any other message maps to OTHER.
    if (code == "payment_method_not_eligible") {
      trackEvent(context, "parking_session_start", mapOf(Pair("status", "payment_ineligible")))
      return ResponseStatus.INVALID_PAYMENT_METHOD
    }

    if (code == null) return ResponseStatus.OTHER

    return ResponseStatus.OTHER
  }

  private fun getResponseStatus(result: ResultWrapper<*>?): ResponseStatus {
    // A missing result is NO_RESPONSE, which is kept apart from a server reply with an unmapped
    // code (OTHER).
    if (result == null) return ResponseStatus.NO_RESPONSE

    return when (result.resultCode) {
      200 -> ResponseStatus.OK
      404 -> {
        getLogManager()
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
        val message = "[ParkingRepository] Server responded with $result"
        logger?.info(message)
        try {
          FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
          AppLog.logError("Exception logging to firebase crashlytics", e)
        }
        ResponseStatus.NOT_FOUND
      }

      500 -> {
        AppLog.logToLogger(AppLog.getParkingLogger(), "[ParkingRepository] Server response with $result", null)
        ResponseStatus.OTHER
      }

      // A 401 is tracked as a logout on session start and reported as INVALID_TOKEN.
      401 -> {
        trackEvent(context, "parking_session_start", mapOf(Pair("status", "logout")))
        getLogManager()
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
        val message = "[ParkingRepository] Server responded with $result"
        logger?.info(message)
        try {
          FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
          AppLog.logError("Exception logging to firebase crashlytics", e)
        }
        ResponseStatus.INVALID_TOKEN
      }

      400 -> {
        // Only 400 responses have their error body parsed; every other non-200 code maps straight
        // to a status.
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
    // The DTOs are changed in place before serialising, so both the stored JSON and the returned
    // result carry "NL" for plates without a country. This must run before the preference write
    // and the background insert.
    for (dto in result.content) {
      dto.country = dto.country ?: "NL"
    }
    ParkingSharedPrefUtil.PARKING_LICENSE_PLATES.set(context, Gson().toJson(result.content))

    // Runs on IO without waiting, so the method returns before the local store is updated.
    launchInScope(Dispatchers.IO) {
      licensePlateRepository.insertAll(
        result.content.map { dto ->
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

  private fun getLastCheckedPreferenceForCountry(countryCode: Int): AppPreference<Long>? {
    // Only codes 0 and 1 have a last-checked preference. Any other code gives null, which callers
    // must handle.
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

  companion object : SingletonHolder<ParkingRepository>(::ParkingRepository) {

    private fun nullOrEmptyString(string: String?): String =
      if (string == null) "null" else "''"
  }
}
