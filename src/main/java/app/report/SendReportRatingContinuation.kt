/*
 * Sends a user's rating of one report to the reports endpoint, with the report id appended to the
 * URL, and maps the reply to an UpdateStatus. run builds a user object (device id, optional
 * account id, GPS path, heading, position, speed) and a report object (seen, automatic, source
 * type). It encodes them and posts them with up to five attempts. Any exception, or a reply
 * without a status, yields UNKNOWN.
 */
package app.report

import android.content.Context
import android.location.Location
import app.codec.XorCodec
import app.core.coroutines.isAcceptanceUrl
import app.main.ui.logError
import app.progress.DeviceIdProvider
import app.url.AppUrlProvider
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import nl.talririx.fmcore.models.enums.UpdateStatus
import org.json.JSONArray
import org.json.JSONObject
import payload.ReportPayloadCodec
import rge.tech.usuarios.R

class SendReportRatingContinuation(
  private val context: Context,
  private val manager: RateReportManager,
  private val reportId: String,
  private val gpsPath: List<LatLng>,
  private val location: Location,
  private val seen: Boolean?,
  private val automatic: Boolean,
  private val source: ViewType,
) {
  suspend fun CoroutineScope.run(): UpdateStatus {
    try {
      val userObject = JSONObject()
      userObject.put("uid", DeviceIdProvider.getDeviceId(context))

      val configManager = app.analytics.getConfigurationManager()
      // userid is added only when the account session has a user with an object id; otherwise only
      // uid identifies the sender.
      val userId = configManager.getAccountSession(context).userAccount?.parseUser?.objectId
      if (userId != null) {
        userObject.put("userid", userId)
      }

      // An empty path is sent as JSON null. Otherwise each point is a [longitude, latitude] pair,
      // so LatLng(52.1, 4.3) becomes [[4.3,52.1]].
      val gpsPathJson: Any = if (gpsPath.isEmpty()) {
        JSONObject.NULL
      } else {
        val pathArray = JSONArray()
        for (latLng in gpsPath) {
          val point = JSONArray()
          point.put(latLng.longitude)
          point.put(latLng.latitude)
          pathArray.put(point)
        }
        pathArray
      }
      userObject.put("gps_path", gpsPathJson)
      userObject.put("heading", location.bearing)
      userObject.put("longitude", location.longitude)
      userObject.put("latitude", location.latitude)
      userObject.put("speed", location.speed)

      val reportObject = JSONObject()
      reportObject.put("seen", seen)
      reportObject.put("automatic", automatic)
      reportObject.put("type", source.getTypeName())

      val payload = JSONObject()
      payload.put("user", userObject)
      payload.put("report", reportObject)

      val encoded = ReportPayloadCodec.encode(payload.toString())
      val headers = HashMap<String, String>()
      headers["Authorization"] = XorCodec.decodeXor(app.analytics.getDeviceId(context))

      // Up to five attempts; a failed request is logged and retried
      var attempt = 0
      var responseBody = ""
      // The loop ends on the first call that returns without throwing. A null body is stored as
      // "", so it ends the loop but leads to UNKNOWN.
      while (attempt < 5) {
        try {
          val client = manager.preferences
          app.analytics.getNetworkClient()
          val urlRes = if (AppUrlProvider.isDebug(context)) {
            R.string.url_reports_test
          } else {
            val storage = app.analytics.getStorage(context)
            if (storage.getBaseUrl().isAcceptanceUrl()) {
              R.string.url_reports_acc
            } else {
              R.string.url_reports_prod
            }
          }
          // With a base URL "u" and report id "42", the request goes to "u/42".
          val url = String.format("%s/%s", context.getString(urlRes), reportId)
          responseBody = client.post(url, encoded, "text/plain", headers) ?: ""
          break
        } catch (e: Exception) {
          logError(
            "[RateReportManager] Exception occurred while sending incident rating. Retry count: $attempt. Exception: $e",
          )
          attempt++
        }
      }

      // After five failures responseBody is still "" and UNKNOWN is returned. A non-empty body
      // that is not valid JSON throws into the outer catch, which also ends in UNKNOWN.
      if (responseBody.isNotEmpty()) {
        val result = JSONObject(responseBody)
        if (result.has("status")) {
          return UpdateStatus.Companion.fromResult(result.getString("status"))
        }
      }
    } catch (e: Exception) {
      logError(
        "[RateReportManager] Exception occurred during incident rating: $e",
      )
    }

    return UpdateStatus.UNKNOWN
  }
}
