package app.network.interceptors

import android.content.Context
import app.account2.AccountManager
import app.codec.decodeXor
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.Interceptor
import okhttp3.Response
import app.settings5.PreferenceKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.url.DebugFlagReader
import rge.tech.usuarios.R
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking

/**
 * An [Interceptor] which intercepts a request.
 * If there is a Parse session token available a `X-Session-Token` and `X-Application-Id` request header will be added to the request.
 * If there is no user logged in, the request remains unchanged.
 * An [UnknownHostException] is recorded and the request is proceeded once more.
 *
 * @param context The context.
 */
class SafeSessionInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        var request = realChain.request()
        // The try covers header building as well as proceed, but only UnknownHostException is
        // caught; anything else propagates.
        return try {
            val accountManager = AccountManager.getInstance(context)
            accountManager.user?.let { userProfile ->
                userProfile.getSessionToken()?.let { sessionToken ->
                    val applicationIdRes = if (!PreferenceKeys.appUrlDevMode.isEnabled(context) &&
                        !runBlocking { DebugFlagReader.read(context) }) {
                        R.string.key_parse_application_id_prod
                    } else {
                        R.string.key_parse_application_id_test
                    }

                    val applicationId = context.getString(applicationIdRes).decodeXor()
                    request = request.newBuilder().apply {
                        // These header names differ from those set by ParseSessionInterceptor,
                        // although the token and id come from the same sources.
                        addHeader("X-Session-Token", sessionToken)
                        addHeader("X-Application-Id", applicationId)
                    }.build()
                }
            }
            realChain.proceed(request)
        } catch (e: UnknownHostException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // Retries exactly once after logging, with the request that already carries the
            // headers. A second UnknownHostException propagates to the caller.
            realChain.proceed(request)
        }
    }
}
