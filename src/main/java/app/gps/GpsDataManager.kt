/*
 * Collects location records as JSON objects and, on each sendData call, wraps them with session,
 * timestamp, verification and vehicle class data into one JSON payload. The payload is serialized
 * under a lock, and the coroutine then posts it gzip-compressed on the IO dispatcher to a coverage
 * URL chosen by country. A response that parses as a JSON array is passed to the database client's
 * store. Failed posts wait two seconds between tries, for at most three attempts in all.
 */
package app.gps

import android.content.Context
import android.location.Location
import android.text.TextUtils
import app.analytics.getConfigurationManager
import app.analytics.getDatabaseClient
import app.analytics.getUserSettings
import app.config2.CountryFilter
import app.config2.ReportCache
import app.core.coroutines.getVehicleClassCode
import app.core.coroutines.launchInScope
import app.log2.AppLog
import app.network.retry.CoverageApi
import app.progress.ConnectivityUtils
import app.vehicle.VehicleProfileStore
import app.url.AppUrlProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import nl.talririx.fmcore.data.enums.UserCountries
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rge.tech.usuarios.R
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

class GpsDataManager(context: Context) {

    private val appContext = context.applicationContext
    val context: Context
        get() = appContext
    /**
     * sendData resets this to null after every batch; nothing here resets previousLocation.
     */
    var firstLocation: Location? = null
    var previousLocation: Location? = null
    private val fcdApi by lazy { CoverageApi(context) }
    private val vehicleProfileStore by lazy { VehicleProfileStore.getInstance(appContext) }

    /**
     * Pending records, sent as one batch per sendData call and then cleared.
     */
    val locations = ArrayList<JSONObject>()
    private val dateFormat = SimpleDateFormat("")

    init {
        // Payload timestamps are formatted in UTC, whatever the device time zone is.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * JSONArray copies the list at call time. On a JSONException the error is logged and the
     * partly filled payload is still returned.
     */
    private fun buildPayload(): JSONObject {
        val payload = JSONObject()
        try {
            payload.put("", JSONArray(locations))
            payload.put("", ConnectivityUtils.getSessionId(false))
            getConfigurationManager()
            payload.put("", "14.0")
            payload.put("", dateFormat.format(Date()))

            val databaseClient = getDatabaseClient(appContext)
            // The flag is 1 only if the client's timestamp is at least 20 s away in either
            // direction, the client is enabled and ReportCache is off; with a timestamp 15 s old
            // it is 0.
            val shouldVerify = abs(System.currentTimeMillis() - databaseClient.timestamp) >= 20000L && databaseClient.isEnabled && !ReportCache.isEnabled
            val verificationInt = if (shouldVerify) 1 else 0
            payload.put("", verificationInt)
            payload.put("", vehicleProfileStore.currentProfile.getVehicleClassCode())
        } catch (e: JSONException) {
            AppLog.logError("Exception building JSON data: $e")
        }

        return payload
    }

    fun sendData() {
        synchronized(this) {
            // With an empty list nothing is sent and no state changes.
            if (locations.size > 0) {
                String.format("Sending gps data. Size [%s]", locations.size)

                val payload = buildPayload()
                // Serialized before launching, so the coroutine never reads the list that is
                // cleared below.
                val data = payload.toString()
                launchInScope(Dispatchers.IO) {
                    try {
                        sendFcdData(data)
                    } catch (e: IOException) {
                        // The first IOException starts the retry chain; any other exception type
                        // is not caught here.
                        sleepAndRetry(data, true)
                    }
                }
                // The list is cleared without waiting for the asynchronous send, so a batch that
                // fails all retries is dropped.
                locations.clear()
                firstLocation = null
            }
        }
    }

    /**
     * Any IOException from postGzip reaches the caller, which decides whether to retry.
     */
    @Throws(IOException::class)
    private suspend fun sendFcdData(data: String) {
        getUserSettings()
        val countryId = CountryFilter.countryId

        // Countries 0 and 1 use their own endpoint; the rest use the default or an overridden URL
        val fcdUrl = if (countryId != 0 && 1 != countryId) {
            // Applies only to countries other than 0 and 1: when isDebug is true the URL comes
            // from AppUrlProvider, otherwise from the string resource plus a country query
            // parameter.
            if (AppUrlProvider.isDebug(appContext)) {
                AppUrlProvider.getFcdUrl(appContext, "")
            } else {
                appContext.getString(R.string.url_fcd) + "?country=" + UserCountries.getCountryCode(countryId)
            }
        } else {
            AppUrlProvider.getFcdUrl(appContext, UserCountries.getCountryCode(countryId))
        }
        val response = fcdApi.postGzip(fcdUrl, data)
        // An empty or null response is ignored; a body that is not a JSON array is only logged.
        if (!TextUtils.isEmpty(response)) {
            try {
                val array = JSONArray(response)
                getDatabaseClient(appContext).store(array)
            } catch (e: JSONException) {
                AppLog.logError("JSONException while sending fcd data: $e")
            }
        }
    }

    /**
     * Passing true allows one more call with false, so the first send plus these retries make at
     * most three attempts.
     */
    private suspend fun sleepAndRetry(payloadString: String, retry: Boolean) {
        try {
            delay(SLEEP_TIME_BETWEEN_RETRYS)
        } catch (e: InterruptedException) {
            AppLog.logError("Exception sleeping thread: $e")
        }

        try {
            sendFcdData(payloadString)
        } catch(e: IOException) {
            if(retry) sleepAndRetry(payloadString, false)
        }
    }


    companion object {
        /**
         * Delay before each retry, in milliseconds.
         */
        private const val SLEEP_TIME_BETWEEN_RETRYS = 2000L
    }
}
