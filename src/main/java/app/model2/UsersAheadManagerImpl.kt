/*
 * Keeps a count of users ahead on the current road, fetched from a coverage service and posted to
 * RoadInfoBus. updateUsersAhead checks the cached location, road, country and connectivity, then
 * sends the position as JSON from a background coroutine; parseUsersAhead sums the reply, posts it
 * and stamps timestamp.
 */
package app.model2

import android.content.Context
import app.config2.CountryFilter
import app.config2.LocationCache
import app.config2.RoadInfo
import app.core.coroutines.launchOn
import app.lazy.SingletonHolder
import app.log2.AppLog
import app.main.ui.logDebug
import app.main.ui.logError
import app.network.retry.CoverageApi
import app.progress.ConnectivityUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UsersAheadManagerImpl : BaseRecord() {
    fun parseUsersAhead(_array: JSONArray) {
        var usersAhead = 0
        try {
            for (n in 0 until _array.length()) {
                val o = _array.getJSONObject(n)
                // Entries without "u" count as zero, so [{"u":"3"},{},{"u":"2"}] posts 5; a
                // JSONException stops the loop, and the partial sum is still posted.
                val c = if (o.has("u")) o.getString("u").toInt() else 0
                usersAhead += c
            }
        } catch (e: JSONException) {
            AppLog.logException(
                "Error parsing users ahead json",
                e
            )
        }
        RoadInfoBus.getBusUsersAhead().post(usersAhead)
        timestamp = System.currentTimeMillis()
        logDebug("Updated users ahead: $usersAhead")
    }


    fun updateUsersAhead(_context: Context) {
        val location = LocationCache.lastLocation
        val road = RoadInfo.currentRoad
        // Skips only when all three are missing: country 0, no road name and no location with a
        // bearing; any one of them lets the update go on.
        if (CountryFilter.country == 0 && (road == null || road.isEmpty()) && (location == null || !location.hasBearing())) return
        // Even then, a location, a network connection and the enabled flag are all required.
        if (location == null || !ConnectivityUtils.isConnected(_context) || !enabled) return
        val lat = location.latitude
        val lon = location.longitude
        val bearing = location.bearing
        AppLog.debug("UsersAhead: Updating users ahead for road $road at $lat, $lon bearing $bearing")

        launchOn(Dispatchers.Default) {
            val usersAheadJson = JSONObject()
            usersAheadJson.put("w", road)
            usersAheadJson.put("lat", location.latitude)
            usersAheadJson.put("lon", location.longitude)
            // The bearing is truncated, so 359.7 degrees is sent as 359.
            usersAheadJson.put("b", location.bearing.toInt())

            val api = CoverageApi.getInstance(_context)
            val request = CoverageApi.newRequest(_context, "https://fcd.example/coverage")
                .post(usersAheadJson.toString().toByteArray().toRequestBody("application/json".toMediaType()))
                .build()
            var response: Response? = null
            try {
                response = FirebasePerfOkHttpClient.execute(CoverageApi.client().newCall(request))
                val body = response.body
                if (body != null) {
                    parseUsersAhead(JSONArray(body.string()))
                }
            } catch (e: Exception) {
                logError("Exception getting users ahead $e")
            } finally {
                // Closing in finally releases the connection whether parsing succeeded or threw.
                response?.body?.close()
            }
        }
    }

    /**
     * Instances come from UsersAheadFactory, which also sets up the flow subscriptions that drive
     * updates.
     */
    companion object : SingletonHolder<UsersAheadManagerImpl>(UsersAheadFactory)
}
