/*
 * Looks up road details for a location. On the IO dispatcher it posts the country code,
 * coordinates, bearing and an optional previous position as JSON, then parses the reply into a
 * RoadInfoResult. The result is handed to the callback on the main dispatcher. A location without
 * a bearing sends no request and yields an untouched result.
 */
package app.roadinfo2

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import app.config2.CountryFilter
import app.analytics.getStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.AppLog
import app.network.retry.CoverageApi
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.location.RoadInfoResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import rge.tech.usuarios.R

suspend fun roadInfoAsync(context: Context, location: android.location.Location?, previousLocation: android.location.Location?, callback: (RoadInfoResult) -> Unit) {
    val featureUploadRequest = withContext(Dispatchers.IO) {
        val roadInfoResult = RoadInfoResult()
        // If the last fix had a bearing and this one lacks it, setting bearing to 0 also makes
        // hasBearing() true. That one fix is then still sent with b=0, and clearing the flag makes
        // the next bearingless fix skip the request.
        if (BearingState.hasBearing && location != null && !location.hasBearing()) {
            location.bearing = 0F
            BearingState.hasBearing = false
        }

        if (location != null && location.hasBearing()) {
            val msObj = JSONObject()
            msObj.put("c", UserCountries.getCountryCode(CountryFilter.country))
            msObj.put("lat", location.latitude)
            msObj.put("lon", location.longitude)
            // The bearing is truncated, so 179.8 is sent as 179.
            msObj.put("b", location.bearing.toInt())
            if (previousLocation != null) {
                val prevLoc = JSONObject()
                prevLoc.put("lat", previousLocation.latitude)
                prevLoc.put("lon", previousLocation.longitude)
                msObj.put("prev", prevLoc)
            }

            val okHttp = CoverageApi.client()
            var url = context.getString(R.string.url_road_and_max_speed, "info")
            // A non-production base URL switches to the acceptance endpoint, and both format
            // "info" into the string.
            if (!getStorage(context).getBaseUrl().isProductionUrl) {
                url = context.getString(R.string.url_road_and_max_speed_acceptance, "info")
            }

            val newReq = CoverageApi.newRequest(context, url)
            val bodyContent = msObj.toString()
            val body = bodyContent.toByteArray()
            newReq.post(body.toRequestBody("application/json".toMediaType(), 0, body.size))
            val okReq = newReq.build()
            try {
                val response = FirebasePerfOkHttpClient.execute(okHttp.newCall(okReq))
                response.use {
                    val body = response.body
                    // A null body parses as "{}", so every field below falls back to its default.
                    val listString = body?.string() ?: "{}"
                    val json = JSONObject(listString)
                    // optString gives the text "null" for a JSON null, which is mapped to a null
                    // road just like an empty string.
                    roadInfoResult.road = json.optString("RN").takeIf { it != "null" && it.isNotEmpty() }
                    roadInfoResult.maxSpeed = json.optInt("MS", 0)
                    roadInfoResult.usersAhead = json.optInt("U", 0)
                    // Only the integer 1 counts as no limit, and a missing key reads as 0.
                    roadInfoResult.noLimit = json.optInt("NO_LIMIT", 0) == 1
                    roadInfoResult.highway = json.optBoolean("HW", false)
                    roadInfoResult.id = json.optString("ID", "")
                    // Fields are still parsed from the body on a non-200 reply, and only failed
                    // marks it.
                    roadInfoResult.failed = response.code != 200
                }
            } catch (ex: Exception) {
                // Network errors and non-JSON replies both end here and mark the result failed.
                AppLog.logError("Exception getting road info: $ex")
                roadInfoResult.failed = true
            }
        }
        roadInfoResult
    }

    // The callback runs on the main thread, so it can update views directly.
    withContext(Dispatchers.Main) {
        callback(featureUploadRequest)
    }
}
