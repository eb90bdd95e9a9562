/*
 * Builds and submits user traffic reports. createUserData packs the device id, the settings
 * country code, the GPS path and optional altitude and speed into a UserData for sendReport.
 * sendReport updates trip statistics, starts a background report job, and wraps the UserData and a
 * ReportData in a BackendReport. It then serializes and encodes that object and posts it on the IO
 * dispatcher. The reply is parsed and logged on the Main dispatcher.
 */
package app.report

import analytics.events.ReportEvent
import android.content.Context
import android.location.Location
import app.codec.XorCodec
import app.config2.CountryFilter
import app.core.coroutines.isAcceptanceUrl
import app.core.coroutines.launchInScope
import app.lambdas.TripReportsLambda
import app.lazy.SingletonHolder
import app.log2.AppLog
import app.progress.DeviceIdProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.url.AppUrlProvider
import app.work.WorkScheduler
import dagger.hilt.android.EntryPointAccessors
import data.repositories.RouteSourceProvider
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.retry.CoverageApi
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.report.BackendReport
import nl.talririx.fmcore.models.data.report.ReportData
import nl.talririx.fmcore.models.data.report.UserData
import nl.talririx.fmcore.models.enums.ReportType
import org.json.JSONObject
import pairing.ReportHandler
import payload.ReportPayloadCodec
import rge.tech.usuarios.R
import tripstats.appReportJob
import tripstats.TripStatisticsManager

class ReportsManager(private val context: Context) {
  companion object : SingletonHolder<ReportsManager>(::ReportsManager)

  /**
   * Resolved from the Hilt entry point on first access, which happens on the Main dispatcher after
   * a report reply arrives.
   */
  private val analytics: WorkScheduler by lazy {
    EntryPointAccessors.fromApplication(context, RouteSourceProvider::class.java).dataSource
  }

  fun createUserData(
    userLocation: Location,
    userGpsPath: List<Location>,
    s1: String?,
  ): UserData {
    val uid = DeviceIdProvider.getDeviceId(context)
    val settings = app.analytics.getUserSettings()
    val countryCode = settings.countryCode
    // Each point becomes a [longitude, latitude] float pair, and an empty path gives an empty
    // list.
    val pathArray = userGpsPath.map { location ->
      listOf(location.longitude.toFloat(), location.latitude.toFloat())
    }.toList()
    return UserData(
      uid,
      countryCode,
      pathArray,
      if (userLocation.hasAltitude()) userLocation.altitude else null,
      if (userLocation.hasSpeed()) userLocation.speed else null,
      s1,
    )
  }

  fun sendReport(
    reportType: ReportType,
    location: Location,
    f: Float,
    data: UserData?,
    s1: String? = null,
    f1: Float? = null,
    integer: Int? = null,
    b1: Boolean? = null,
    source: ViewType,
  ) {
    with(context) {
      // Counts one report of this type and source in the trip data before the request is built, so
      // a send that later fails is still counted.
      TripStatisticsManager.updateTripData(this) {
        TripReportsLambda(1, source, ReportHandler(reportType, 1)).invoke(this)
      }
      launchInScope(Dispatchers.IO) { appReportJob(context) }
      // Heading is truncated toward zero, so 359.8 becomes 359. Speed passes through unchanged
      // except -1, which is sent as the string "-", and null stays null.
      val reportData = ReportData(
        countryCode = UserCountries.getCountryCode(CountryFilter.country),
        reportType = reportType.typeId,
        longitude = location.longitude.toFloat(),
        latitude = location.latitude.toFloat(),
        locationHash = s1,
        heading = f.toInt(),
        speed = if (integer == null || integer != -1) integer else "-",
        distanceTraveled = f1,
        reactivateReport = b1,
        source = source.getTypeName(),
      )
      val backendReport = BackendReport(data, reportData)
      val jsonString = Gson().toJson(backendReport)
      val encoded = ReportPayloadCodec.encode(jsonString)
      AppLog.debug("[ReportsManager] Sending in a new report: $jsonString")
      launchInScope(Dispatchers.IO) {
        val response = try {
          val client = CoverageApi.getInstance(context)
          app.analytics.getNetworkClient()
          // Debug builds use the test URL. Otherwise a base URL recognised as acceptance picks the
          // acceptance URL, and anything else picks production.
          val url = if (AppUrlProvider.isDebug(context)) {
            R.string.url_reports_test
          } else {
            val storage = app.analytics.getStorage(context)
            if (storage.getBaseUrl().isAcceptanceUrl()) {
              R.string.url_reports_acc
            } else {
              R.string.url_reports_prod
            }
          }
          client.post(
            context.getString(url),
            encoded,
            "text/plain",
            mapOf("Authorization" to XorCodec.decodeXor(app.analytics.getDeviceId(context))),
          )
        } catch (throwable: Throwable) {
          AppLog.logException("[ReportsManager] Exception getting result: $throwable", throwable)
          null
        }
        withContext(Dispatchers.Main) {
          val result = try {
            // A post that threw leaves response null, which parses as an empty object. Having no
            // status, it is logged as a failed report below.
            JSONObject(response ?: "{}")
          } catch (throwable: Throwable) {
            val message = "[ReportsManager] Result is invalid json: $response"
            val logger = AppLog.getDefaultLogger()
            logger?.info(message)
            try {
              FirebaseCrashlytics.getInstance().log(message)
            } catch (loggerException: IllegalStateException) {
              AppLog.logErrorThrowable("Exception logging to firebase crashlytics", loggerException)
            }
            JSONObject()
          }
          // The report_created event is added whether or not the backend accepted the report.
          analytics.addItem(ReportEvent("report_created", emptyMap<String, Any>()))
          val resultMessage = "[ReportsManager] Result: $result"
          AppLog.logInfo(AppLog.getDefaultLogger(), resultMessage)
          // Only a status equal to "success" counts as success. A missing field or any other value
          // is logged as an exception with no throwable.
          if (!result.has("status") || result.getString("status") != "success") {
            AppLog.logException("[ReportsManager] Reporting failed", null)
          }
        }
      }
    }
  }
}
