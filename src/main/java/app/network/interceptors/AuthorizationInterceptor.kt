/*
 * Adds an Authorization header to each request, then passes the rebuilt request down the chain.
 * The header value is the result of getDeviceId for this context, passed through decodeXor.
 */
package app.network.interceptors

import android.content.Context
import app.analytics.getDeviceId
import app.codec.decodeXor
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        // addHeader appends rather than replaces, so an Authorization header already on the
        // request is kept alongside this one.
        val newRequest = request.newBuilder()
            .addHeader("Authorization", getDeviceId(context).decodeXor())
            .build()

        return realChain.proceed(newRequest)

    }
}
