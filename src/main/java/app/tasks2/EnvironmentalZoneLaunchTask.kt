/*
 * Fetches environmental zone GeoJSON over HTTP at launch, keeps it in preferences, and parses the
 * stored copy into the shared zone cache. onExecute starts a background coroutine that sends a
 * conditional GET. On a 200 response, storeZoneData saves the raw body and the device clock time
 * is recorded, which the next run sends as If-Modified-Since. Whether the request succeeds, is
 * skipped or throws, loadCachedZones then reads the stored JSON and passes the parsed zones to
 * EnvironmentalZoneObject.
 */
package app.tasks2

import android.content.Context
import app.environment.EnvironmentalZone
import com.cocoahero.android.geojson.GeoJSON
import app.core.coroutines.launchInScope
import app.log2.AppLog
import app.progress.DateFormatter
import app.progress.PrefKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.task.LaunchTask
import com.cocoahero.android.geojson.FeatureCollection
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.models.data.zone.EnvironmentalZoneObject
import rge.tech.usuarios.R

class EnvironmentalZoneLaunchTask @Inject constructor(private val context: Context) : LaunchTask() {

    /**
     * Both strings are read once, when the task is constructed.
     */
    private val zonesUrl = context.getString(R.string.url_environmental_zones_api)
    private val apiKey = context.getString(R.string.environmetal_zones_api_key)
    /**
     * Collects the parsed zones; loadCachedZones appends to it and passes the whole list to
     * EnvironmentalZoneObject.init.
     */
    private val zones = arrayListOf<EnvironmentalZone>()

    override fun getName() = "EnvironmentalZoneLaunchTask"

    override fun onExecute() {
        launchInScope(Dispatchers.Default) {
            var connection: HttpURLConnection? = null
            try {
                val preferences = PrefKeys.environmentalZonesLastModified
                // The key is joined with "&", so the configured zones URL must already carry a
                // query string.
                val myUrl = URL("$zonesUrl&be-mobile-api-key=$apiKey")
                val conn = myUrl.openConnection()

                // Wraps the connection for Firebase Performance monitoring; the result is cast
                // back to HttpURLConnection for the GET setup below.
                connection = FirebasePerfUrlConnection.instrument(conn) as HttpURLConnection
                connection.requestMethod = "GET"

                // Sends the time of the last stored download, so an unchanged zone set answers
                // with a non-200 status and nothing is downloaded.
                connection.addRequestProperty("If-Modified-Since", DateFormatter.formatHttpDate(preferences.getLong(context)))

                // Check if we need to download
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val receivedResult = "[LAUNCHTASK] Downloading environmental zones"
                    AppLog.getDefaultLogger()?.info(receivedResult)
                    // An IllegalStateException from Crashlytics is caught so a logging failure
                    // cannot abort the download.
                    try {
                        FirebaseCrashlytics.getInstance().log(receivedResult)
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }

                    // Execute request...
                    val inputStream = connection.inputStream

                    // Handle stream
                    if (inputStream != null) {
                        // A null stream skips storing and leaves the timestamp, so the next check asks again.
                        storeZoneData(inputStream)
                        // Store last modified
                        preferences.putLong(context, System.currentTimeMillis())
                    }
                } else {
                    // Do not download, just log
                    val msg = "[LAUNCHTASK] Not downloading new environmental zones, response-code was ${connection.responseCode}"
                    AppLog.getDefaultLogger()?.info(msg)
                    try {
                        FirebaseCrashlytics.getInstance().log(msg)
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }
                }
            } catch (e: Exception) {
                // Any failure from the connection, the stream or storing is only printed; the
                // finally block still loads whatever JSON was stored earlier.
                e.printStackTrace()
            } finally {
                connection?.disconnect()
                // Runs on every path, so a skipped or failed download still fills the cache from
                // the last stored copy.
                loadCachedZones()
            }
        }
        // Called right after the coroutine is launched, so the task reports success before the
        // request or the cache load has finished.
        finish(true)
    }

    private fun loadCachedZones() {
        // A null result, when nothing was ever stored, skips parsing and leaves
        // EnvironmentalZoneObject untouched.
        val json = PrefKeys.environmentalZones.getString(context)

        try {
            json?.let {
                // JSON that parses to anything other than a FeatureCollection throws
                // ClassCastException here, which the catch below turns into a logged error with no
                // cache update.
                val featureCollection = GeoJSON.parse(json) as FeatureCollection

                featureCollection.features.forEach {
                    val gson = Gson()
                    // Each feature is serialised back to JSON text, and Gson maps its fields onto
                    // EnvironmentalZone.
                    val zone = gson.fromJson(it.toJSON().toString(), EnvironmentalZone::class.java)
                    zones.add(zone)
                }

                // Store the zones in the cache...
                EnvironmentalZoneObject.init(zones)
            }
        } catch (e: Exception) {
            // If a later feature fails, zones added before it stay in the list, but init is not
            // called.
            AppLog.logError("[LAUNCHTASK] error loading destinationGroups")
        }
    }

    private fun storeZoneData(inputStream: InputStream) {
        // An 8192-character buffer; readText still reads the whole body into a single string.
        val bufferSize = 1024 * 8
        val bufferedReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), bufferSize)
        // use closes the reader, and with it the connection's input stream, once the text is read.
        bufferedReader.use {
            val output = bufferedReader.readText()
            // The body is stored unparsed, so an invalid body is still kept and only fails later,
            // in loadCachedZones.
            PrefKeys.environmentalZones.putString(context, output)
        }
    }
}
