/*
 * Posts the user's position to the warnings service on AsyncTask's background thread and hands the
 * decoded JSON reply, or an error code and message, to the subclass callbacks. A caller configures
 * the task through chained setters (user agent, debug mode, session id, then one of two payload
 * forms) before execute. doInBackground builds the payload, passes it through the
 * EarlyWarningManager client's encryptRequest, posts it with the shared OkHttpClient and feeds the
 * reply through decryptResponse. responseCode and errorMessage are filled in along the way and
 * read by onPostExecute to choose between onSuccess and onError.
 */
package nl.talririx.earlywarning.network

import android.location.Location
import android.os.AsyncTask
import android.util.Log
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import nl.talririx.earlywarning.manager.EarlyWarningManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset

abstract class EarlyWarningNotificationDownloaderTask : AsyncTask<Void, Void, JSONObject>() {

    private var postData: JSONObject? = null

    private var postLocation: Location? = null

    private var isDebugMode: Boolean = false

    private var responseCode: Int = 0

    private var errorMessage: String? = null

    private var userAgent: String? = null

    private var sessionId: String? = null

    /**
     * Shared singleton from OkHttpClientManager, so all tasks use the same timeouts and cookie
     * jar.
     */
    private val okHttpClient: OkHttpClient = OkHttpClientManager.getInstance()

    companion object {

        // Publicly mutable and read when each request is built, so a change affects only tasks
        // that have not yet run; debug mode ignores it in favour of BASE_URL_DEV.
        var BASE_URL: String = "https://warnings.example"

        private const val BASE_URL_DEV: String = "https://warnings.dev.example"

        private const val RELATIVE_URL = "/find_warnings"

        private const val KEY_LOCATION: String = "l"

        private const val KEY_HEADING: String = "h"

        private const val KEY_IDENTIFIER: String = "i"

        private const val KEY_SPEED: String = "s"

        private const val KEY_ROAD: String = "r"
    }

    public override fun doInBackground(vararg params: Void): JSONObject? {
        // A task cancelled before it started skips the request and returns null with this message.
        if (isCancelled) {
            errorMessage = "no internet"
            return null
        }
        return downloadEarlyWarningNotification()
    }

    /**
     * Runs on the main thread; any null result counts as failure, and responseCode stays 0 when no
     * HTTP response was received, for example when the user agent was never set.
     */
    public override fun onPostExecute(result: JSONObject?) {
        if (result != null) {
            onSuccess(result)
        } else {
            onError(responseCode, errorMessage)
        }
    }

    private fun downloadEarlyWarningNotification(): JSONObject? {
        // Without a user agent or a client there is nothing to build the request with, so the task
        // fails with no message.
        val userAgent = userAgent ?: return null
        val earlyWarningClient = EarlyWarningManager.client ?: return null
        val languageCode = earlyWarningClient.languageCode

        val dataToSend = getRawDataToSend()
        val encryptedPostData =
            if (dataToSend != null) earlyWarningClient.encryptRequest(dataToSend, userAgent) else null
        // No request is built when there is no payload or encryptRequest returns null, which ends
        // in the final return null.
        val httpRequest =
            if (encryptedPostData != null) {
                // With debug mode off the URL is BASE_URL followed by /find_warnings; the body is
                // the raw bytes returned by encryptRequest.
                Request.Builder()
                    .url("${if (isDebugMode) BASE_URL_DEV else BASE_URL}$RELATIVE_URL")
                    .header("User-Agent", userAgent)
                    .header("Accept-Language", languageCode)
                    .header("Content-Type", "application/octet-stream")
                    .post(RequestBody.create("application/octet-stream".toMediaType(), encryptedPostData))
                    .build()
            } else null

        if (httpRequest != null) {
            var httpClientHandler: Response? = null
            try {
                val response = okHttpClient.newCall(httpRequest)
                httpClientHandler = response.execute()

                val responseBody: ResponseBody? = httpClientHandler.body
                responseCode = httpClientHandler.code

                if (responseCode == 200) {
                    // The client is read again because it may have been replaced or cleared while
                    // the call was in flight.
                    val earlyWarningClientAfterResponse =
                        EarlyWarningManager.client ?: return null
                    if (httpClientHandler.isSuccessful) {
                        val encryptedData = responseBody?.bytes()
                        val data =
                            if (encryptedData != null) earlyWarningClientAfterResponse.decryptResponse(
                                encryptedData,
                                userAgent
                            ) else null
                        // The decrypted bytes are parsed as UTF-8 JSON text; malformed JSON throws
                        // JSONException, which is caught below into errorMessage.
                        return if (data != null) JSONObject(String(data, Charset.forName("UTF-8"))) else {
                            responseBody?.close()
                            null
                        }
                    }
                    responseBody?.close()
                    return null
                } else {
                    // For any other status the body text becomes the message, e.g. a 500 reply
                    // reaches onError as 500 with the server's text.
                    errorMessage = responseBody?.string()
                    responseBody?.close()
                    return null
                }
            } catch (e: IOException) {
                errorMessage = e.message
                Log.e("EarlyWarningDownloader", "Exception during request: $e")
            } catch (e: JSONException) {
                errorMessage = e.message
                Log.e("EarlyWarningDownloader", "Exception during request: $e")
            } finally {
                // Closes the body on every exit path, including the early returns and the caught
                // exceptions above.
                httpClientHandler?.body?.close()
            }
        }
        return null
    }

    /**
     * postLocation wins over postData, and the setters keep only one of them set. A location at
     * 52.1, 4.3 is sent as the bytes of "52.1,4.3"; otherwise the JSON text of postData is sent,
     * and with neither the download stops.
     */
    private fun getRawDataToSend(): ByteArray? {
        val location: Location? = postLocation
        if (location != null) {
            val locationString = "${location.latitude},${location.longitude}"
            return locationString.toByteArray(Charsets.UTF_8)
        } else {
            postData?.let {
                val data: String = it.toString()
                return data.toByteArray(Charsets.UTF_8)
            }
        }
        return null
    }

    abstract fun onSuccess(data: JSONObject)

    abstract fun onError(code: Int, message: String?)

    /**
     * Setters return this so configuration can be chained before execute.
     */
    open fun setUserAgent(userAgent: String?): EarlyWarningNotificationDownloaderTask {
        this.userAgent = userAgent
        return this
    }

    fun setDebugMode(isDebugMode: Boolean): EarlyWarningNotificationDownloaderTask {
        this.isDebugMode = isDebugMode
        return this
    }

    open fun setSessionId(sessionId: String?): EarlyWarningNotificationDownloaderTask {
        this.sessionId = sessionId
        return this
    }

    /**
     * Reads sessionId at this moment, so setSessionId must be called first for the identifier to
     * be included; with a null sessionId the key i is left out.
     */
    open fun setPostData(
        userLocation: Location,
        streetName: String?
    ): EarlyWarningNotificationDownloaderTask {
        try {
            val o = JSONObject()
            val a = JSONArray()
            // The array holds longitude before latitude, e.g. [4.3, 52.1], the reverse of the
            // comma string built in getRawDataToSend.
            a.put(userLocation.longitude)
            a.put(userLocation.latitude)
            o.put(KEY_LOCATION, a)
            o.put(KEY_HEADING, userLocation.bearing.toDouble())
            o.put(KEY_IDENTIFIER, sessionId)
            o.put(KEY_SPEED, userLocation.speed.toDouble())
            // Putting null removes the key, so a null or empty street name leaves r out of the
            // object.
            if (streetName == null || streetName.isEmpty()) {
                o.put(KEY_ROAD, null)
            } else {
                o.put(KEY_ROAD, streetName)
            }
            postData = o
            postLocation = null
        } catch (e: JSONException) {
            Log.e("VehicleLocationDownload", "Exception setting post data: " + e)
        }
        return this
    }

    /**
     * Replaces any JSON payload, so the request carries only the comma-separated coordinates.
     */
    open fun setPostLocation(userLocation: Location): EarlyWarningNotificationDownloaderTask {
        postLocation = userLocation
        postData = null
        return this
    }
}
