/*
 * Builds one OkHttpClient lazily on first access and reuses it for every caller. It sets 15-second
 * connect, read and write timeouts, turns off automatic retry on connection failure and follows
 * redirects. A session cookie jar returns cookies to later requests on the same host. Full body
 * logging is added only in debug builds.
 */
package com.landeto.hypervisor_core.webclient

import com.landeto.hypervisor_core.BuildConfig
import com.landeto.hypervisor_core.utils.SessionCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object WebserviceClient {

    // region Webservice constants
    private const val TIME_OUT = 15000

    // endregion

    // region lazy initialization
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            retryOnConnectionFailure(false)
            connectTimeout(TIME_OUT.toLong(), TimeUnit.MILLISECONDS)
            readTimeout(TIME_OUT.toLong(), TimeUnit.MILLISECONDS)
            writeTimeout(TIME_OUT.toLong(), TimeUnit.MILLISECONDS)
            followRedirects(true)
            // The jar lives as long as this client, so cookies last for the process lifetime.
            cookieJar(SessionCookieJar())
            if (BuildConfig.DEBUG) {
                val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                addInterceptor(logging)
            }
        }.build()
    }
}
