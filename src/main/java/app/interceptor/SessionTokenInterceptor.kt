/*
 * Adds the device ID from configurationManager to each outgoing request as the
 * X-Parse-Session-Token header. The request goes on unchanged when the context is null or the ID
 * is null or blank.
 */
package app.interceptor

import android.content.Context
import app.analytics.configurationManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class SessionTokenInterceptor(private val context: Context?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain

        var request = chain.request()
        // runBlocking holds the OkHttp thread until the suspending lookup returns.
        val sessionToken = runBlocking { context?.let { configurationManager.getDeviceId(it) } }

        if (sessionToken != null && !sessionToken.isBlank()) {
            // We can create the new request.
            val requestBuilder = request.newBuilder()

            requestBuilder.header("X-Parse-Session-Token", sessionToken)

            // Use the new request.
            request = requestBuilder.build()
        }
        return chain.proceed(request);
    }
}
