/*
 * Builds incident reports as JSON and posts a caller-supplied payload to a reports endpoint. A
 * Report pairs the user's device and route data with the incident details, and getReportJsonString
 * serializes it with Gson. sendReport makes the network call on the Default dispatcher, then
 * switches to Main to parse the response and log whether it reported success.
 */
package nl.talririx.fmcore.utils.report

import android.content.Context
import app.analytics.ensureInitialized
import app.analytics.getDeviceId
import app.analytics.getStorage
import app.codec.decodeXor
import app.core.coroutines.isAcceptanceUrl
import app.core.coroutines.launchInScope
import app.debug.isDebug
import app.main.ui.logDebug
import app.main.ui.logError
import app.network.retry.CoverageApi
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import rge.tech.usuarios.R

object ReportUtil {

    /**
     * Returns null instead of throwing when Gson fails, so callers must handle a missing payload.
     */
    fun getReportJsonString(report: Report): String? {
        return try {
            Gson().toJson(report)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The snake_case property names become the JSON keys, because a default Gson instance uses
     * field names unchanged.
     */
    data class Report(
        val user: UserData,
        val report: ReportData
    )

    data class UserData(
        val uid: String?,
        val language: String?,
        val gps_path: ArrayList<List<Float>>?,
        val altitude: Double,
        val speed: Float,
        val app_usage_mins: Int? = null,
        val app_started_times: Int? = null,
        val userid: String? = null
    )

    data class ReportData(
        val country_code: String,
        val type_id: Int,
        val longitude: Float,
        val latitude: Float,
        val description: String? = null,
        val road: String? = null,
        val direction: String? = null,
        val affected_lanes: Int? = null,
        val bearing1: Int? = null,
        val bearing2: Int? = null,
        val freetext: String? = null,
        val photo_url: String? = null,
        val max_speed: Int? = null,
        val hmp: Float? = null
    )

    /**
     * Returns immediately and reports nothing back to the caller; the outcome only appears in the
     * logs.
     */
    fun sendReport(context: Context, encryptedData: String) {
        launchInScope(Dispatchers.Default) {

            val result = try {
                val retrofitAPI = CoverageApi.getInstance(context)
                // Runs before the request arguments below read storage and the device id.
                ensureInitialized()
                retrofitAPI.postData(
                    context.getString(
                        when {
                            // Debug builds take precedence, so they use the test URL even when the
                            // stored base URL is an acceptance one.
                            context.isDebug() -> R.string.url_reports_test
                            context.getStorage().getBaseUrl().isAcceptanceUrl -> R.string.url_reports_acc
                            else -> R.string.url_reports_prod
                        }
                    ),
                    encryptedData,
                    "text/plain",
                    mapOf(
                        "Authorization" to context.getDeviceId().decodeXor()
                    )
                )
            } catch (e: Throwable) {
                // Catches every Throwable, including coroutine cancellation, and turns it into a
                // null result, so the main-thread block still runs.
                logError("Exception getting result: $e")
                null
            }

            //Switch to main thread
            withContext(Dispatchers.Main) {

                val json = try {
                    // A null result becomes "{}", which parses but has no "status" key, so it is
                    // logged as a failure.
                    JSONObject(result ?: "{}")
                } catch (e: Throwable) {
                    logError("Result is invalid json: $result")
                    JSONObject()
                }
                logDebug("Result: $json")
                // Only a "status" value exactly equal to "success" counts as success; a value such
                // as "ok" is logged as a failure.
                if (!json.has("status") || json.getString("status") != "success") {
                    logError("[REPORT] Reporting incident failed")
                }

            }
        }
    }
}
