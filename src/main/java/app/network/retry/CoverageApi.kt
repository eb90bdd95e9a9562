/*
 * Sends string payloads by HTTP POST, either gzip-compressed or as given, and returns the response
 * body as text. Both methods start from newRequest, which adds the common headers, sets the URL
 * and publishes the URL on the event bus held by ReportTypesHolder. They then add the caller's
 * headers and run the call through the Firebase Performance wrapper on one lazily created
 * OkHttpClient that every instance shares.
 */
package app.network.retry

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.eventbus.EventBus
import app.lazy.SingletonHolder
import app.progress.UserAgentFactory
import app.analytics.getConfigurationManager
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import reports.ReportTypesHolder
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.zip.GZIPOutputStream

class CoverageApi(private val context: Context) {
    // sends gzipped content using POST (gzip declared by a header)
    fun postGzip(
        url: String,
        data: String,
        mimeType: String? = null,
        headers: Map<String, String>? = null
    ): String? {
        var response : Response? = null
        // Gzip
        val bytes = data.toByteArray(charset("UTF-8"))
        val buf = ByteArrayOutputStream()
        val gzip: OutputStream = GZIPOutputStream(buf)
        gzip.write(bytes)
        // Closing finishes the gzip stream and writes its trailer, so reading buf before this
        // would give truncated data that cannot be decoded.
        gzip.close()
        val gzipRequestBody: ByteArray = buf.toByteArray()
        val requestBuilder: Request.Builder = newRequest(context, url)
        // A null or malformed mimeType gives a null media type, so the body is sent with no
        // Content-Type. Offset 0 and the full size send the whole compressed array.
        val body: RequestBody = gzipRequestBody.toRequestBody(
            mimeType?.toMediaTypeOrNull(), 0, gzipRequestBody.size
        )
        requestBuilder.post(body)
        requestBuilder.header("Content-Encoding", "gzip")
        // Caller headers are applied last, and header() replaces earlier values of the same name,
        // so a caller can override Content-Encoding or any of the common headers.
        if (headers != null) {
            for ((key, value) in headers) {
                requestBuilder.header(key, value)
            }
        }
        // No status check is made, so an error response's body is returned just like a success.
        // Exceptions from execute reach the caller, and the finally block closes the body even if
        // reading it throws.
        try {
            response = FirebasePerfOkHttpClient.execute(client().newCall(requestBuilder.build()))
            return response?.body?.string()
        } finally {
            response?.body?.close()
        }
    }

    // sends content as it is using POST, with the caller's headers
    fun post(
        url: String,
        data: String,
        mimeType: String? = null,
        headers: Map<String, String>? = null
    ): String? {
        var response: Response? = null
        val requestBuilder: Request.Builder = newRequest(context, url)
        // toRequestBody encodes the string as UTF-8 unless the media type names another charset.
        requestBuilder.post(data.toRequestBody(mimeType?.toMediaTypeOrNull()))
        if (headers != null) {
            for ((key, value) in headers) {
                requestBuilder.header(key, value)
            }
        }
        try {
            response = FirebasePerfOkHttpClient.execute(client().newCall(requestBuilder.build()))
            return response?.body?.string()
        } finally {
            response?.body?.close()
        }
    }

    companion object : SingletonHolder<CoverageApi>(::CoverageApi) {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to client() still
         * build only one OkHttpClient.
         */
        private val client = lazy {
            OkHttpClient()
        }

        // request builder with the common headers; the URL is also reported
        fun newRequest(context: Context, url: String): Request.Builder {
            val requestBuilder = Request.Builder()
            addCommonHeaders(requestBuilder, context)
            requestBuilder.url(url)
            // The unchecked cast only verifies that the value is an EventBus and not its element
            // type. The URL is sent before the request runs, so calls that later fail are reported
            // too.
            @Suppress("UNCHECKED_CAST")
            val eventBus = ReportTypesHolder.reportTypes.value as EventBus<String>
            eventBus.send(url)
            return requestBuilder
        }

        // Common headers: API level, user agent and device model
        fun addCommonHeaders(builder: Request.Builder, context: Context) {
            builder.header("a", Build.VERSION.SDK_INT.toString())
            // The user agent names the app through the configuration manager, which must be set.
            getConfigurationManager()
            builder.header("User-Agent", UserAgentFactory.buildUserAgent(1224, "14.0"))
            val m = Build.MODEL
            // isEmpty is true for both null and an empty string, so the m header is left out in
            // either case.
            if (!TextUtils.isEmpty(m)) {
                builder.header("m", m)
            }
        }

        fun client(): OkHttpClient {
            return client.value
        }
    }
}
