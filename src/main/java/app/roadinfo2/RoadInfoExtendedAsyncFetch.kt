/*
 * Looks up road details for one location fix. run posts the fix's coordinates, its bearing if it
 * has one and the country code as JSON to the reverse endpoint on the IO dispatcher. It then
 * passes the parsed RoadInfoResult to the callback on the Main dispatcher. fetchRoadInfo never
 * throws: a non-2xx reply or any exception gives a result with failed set. The stored base URL
 * selects the production or the acceptance endpoint.
 */
package app.roadinfo2

import android.content.Context
import android.location.Location
import app.analytics.getConfigurationManager
import app.analytics.getStorage
import app.config2.CountryFilter
import app.log2.AppLog
import app.network.retry.CoverageApi
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.location.RoadInfoResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import rge.tech.usuarios.R

class RoadInfoExtendedAsyncFetch(
    private val context: Context,
    private val location: Location,
    private val callback: (RoadInfoResult) -> Unit
) {
    /**
     * The callback runs exactly once per call, on Main, whether or not the fetch failed.
     */
    suspend fun run() {
        val roadInfo = withContext(Dispatchers.IO) {
            fetchRoadInfo()
        }

        withContext(Dispatchers.Main) {
            callback(roadInfo)
        }
    }

    internal fun fetchRoadInfo() : RoadInfoResult {
        val roadInfo = RoadInfoResult()
        val postDataJson = JSONObject()

        postDataJson.put("latitude", location.latitude)
        postDataJson.put("longitude", location.longitude)

        // The bearing field is omitted when the fix has no bearing, instead of being sent as 0.
        if(location.hasBearing()) {
            postDataJson.put("bearing", location.bearing)
        }

        postDataJson.put("country_code", UserCountries.getCountryCode(CountryFilter.country))

        val client: OkHttpClient = CoverageApi.client()

        getConfigurationManager()
        val url = if (getStorage(context).getBaseUrl().isProductionUrl) {
            context.getString(R.string.url_road_and_max_speed, "reverse")
        } else {
            context.getString(R.string.url_road_and_max_speed_acceptance, "reverse")
        }

        val request = CoverageApi.newRequest(context, url)
            .post(postDataJson.toString().toByteArray().toRequestBody("application/json".toMediaType()))
            .build()

        try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                if (!response.isSuccessful) {
                    AppLog.logError("Road info extended request returned HTTP ${response.code}")
                    roadInfo.failed = true
                    // This leaves only the use block, so the response is still closed and the
                    // result returns with failed set.
                    return@use
                }
                // A missing body parses as an empty object, which gives a null road and location
                // and a speed of 0.
                val dataText = response.body?.string() ?: "{}"
                val jsonObject = JSONObject(dataText)

                val road = jsonObject.optString("road")
                val location = jsonObject.optString("location")

                // Build result
                roadInfo.road = if(road != "null" && road.isNotEmpty()) road else null
                roadInfo.maxSpeed = jsonObject.optInt("speed", 0)
                roadInfo.locationName = if(location != "null" && location.isNotEmpty()) location else null
            }
        } catch (e: Exception) {
            AppLog.logError("Exception getting road info extended: $e")
            roadInfo.failed = true
        }

        return roadInfo
    }
}
