/*
 * Builds one shared OkHttp client and the User-Agent header that requests carry. The client is
 * created lazily on first access, keeps cookies in a SessionCookieJar, does not follow redirects
 * and allows 15 seconds each to connect, read and write. The interceptor calls generateUserAgent
 * again for every request that passes through it.
 */
package landeto.cits.sdk.core.http

import landeto.cits.sdk.core.model.data.CITSRegistration
import landeto.cits.sdk.core.model.data.SessionCookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

internal object HTTPUtil {
    private const val TIME_OUT = 15000

    internal val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().also { builder ->
            builder.followRedirects(false)
            builder.connectTimeout(TIME_OUT.toLong(), TimeUnit.MILLISECONDS)
            builder.readTimeout(TIME_OUT.toLong(), TimeUnit.MILLISECONDS)
            builder.writeTimeout(TIME_OUT.toLong(), TimeUnit.MILLISECONDS)
            builder.retryOnConnectionFailure(true)
            builder.cookieJar(
                SessionCookieJar()
            )
        }.build()
    }

    internal fun getUserAgentHeaderInterceptor(registration: CITSRegistration): Interceptor =
        Interceptor { chain ->
            val request = chain.request().newBuilder().addHeader(
                    "User-Agent", generateUserAgent(
                    registration
                )
                ).build()
            chain.proceed(request)
        }

    /**
     * Format: name/versionName(versionCode) (deviceType; Android release(sdk))
     */
    internal fun generateUserAgent(registration: CITSRegistration): String {
        val appName = registration.clientInfo.name
        val appVersionName = registration.clientInfo.versionName
        val appVersionCode = registration.clientInfo.versionCode.toString()
        val deviceType = registration.deviceInfo.deviceType
        // A missing release or SDK leaves an empty slot; release 13 with a null SDK gives "Android
        // 13()".
        val androidVersionRelease = registration.deviceInfo.deviceAndroidVersionRelease ?: ""
        val androidVersionSdk = registration.deviceInfo.deviceAndroidVersionSdk?.toString() ?: ""

        return "$appName/$appVersionName($appVersionCode) ($deviceType; Android $androidVersionRelease($androidVersionSdk))"
    }
}
