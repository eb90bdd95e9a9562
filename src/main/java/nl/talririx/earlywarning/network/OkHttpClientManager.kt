/*
 * Lazily builds one OkHttpClient on first use and returns that same instance on every later call,
 * so all downloader tasks share its settings: 5000 ms to connect, 3000 ms for each read and write,
 * and a SessionCookieJar for cookies.
 */
package nl.talririx.earlywarning.network

import nl.talririx.fmcore.models.data.SessionCookieJar
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object OkHttpClientManager {

    private const val CONNECTION_TIME_OUT: Long = 5000

    private const val READ_TIME_OUT: Long = 3000

    // Single client shared by all requests
    private var okHttpClientInstance: OkHttpClient? = null

    /**
     * The local temp carries the newly built client, so the non-null assertion also holds on the
     * first call.
     */
    fun getInstance(): OkHttpClient {
        var temp: OkHttpClient? = okHttpClientInstance
        if (okHttpClientInstance == null) {
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            builder.connectTimeout(CONNECTION_TIME_OUT, TimeUnit.MILLISECONDS)
            builder.readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
            builder.writeTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
            builder.cookieJar(SessionCookieJar())
            val invoke: OkHttpClient = builder.build()
            okHttpClientInstance = invoke
            temp = invoke
        }
        return temp!!
    }
}
