package app.network.interceptors

import android.content.Context
import app.codec.decodeXor
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.Interceptor
import okhttp3.Response
import app.url.DebugFlagReader
import app.settings5.PreferenceKeys
import app.account2.AccountManager
import rge.tech.usuarios.R
import kotlinx.coroutines.runBlocking

/**
 * An [Interceptor] which intercepts a request.
 * If there is a Parse session token available a `X-Parse-Session-Token` and `X-Parse-Application-Id` will be added to the request.
 * If there is no user logged in, the request remains unchanged.
 *
 * @param context The context.
 */
class ParseSessionInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        var request = realChain.request()
        // Headers are added only when both a user and its session token are non-null; otherwise
        // the original request proceeds unchanged.
        val accountManager = AccountManager.getInstance(context)
        accountManager.user?.let { userProfile ->
            userProfile.getSessionToken()?.let { sessionToken ->
                val applicationIdRes = if (!PreferenceKeys.appUrlDevMode.isEnabled(context) &&
                    !runBlocking { DebugFlagReader.read(context) }) {
                    // The production id is chosen only when the dev-mode URL preference is off and
                    // debug mode is off. runBlocking holds this network thread until the debug
                    // check returns.
                    R.string.key_parse_application_id_prod
                } else {
                    R.string.key_parse_application_id_test
                }

                // The resource value goes through decodeXor before it is used as a header.
                val applicationId = context.getString(applicationIdRes).decodeXor()
                request = request.newBuilder().apply {
                    addHeader("X-Parse-Session-Token", sessionToken)
                    addHeader("X-Parse-Application-Id", applicationId)
                }.build()
            }
        }
        return realChain.proceed(request)
    }
}
