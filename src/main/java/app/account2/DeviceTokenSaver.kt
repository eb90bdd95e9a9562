/*
 * Uploads a push device token to the push endpoint named in the string resources, and logs whether
 * the upload succeeded. Each call builds a new Retrofit instance with a Gson converter and an HTTP
 * client that carries a session interceptor, runs the upload through callWithRetry, and then
 * writes the result to the app log and to Crashlytics.
 */
package app.account2

import app.network.HttpClientFactory
import app.log2.AppLog
import app.model.DeviceToken
import app.model.DeviceTokenApi
import app.network.interceptors.SafeSessionInterceptor
import app.network.retry.callWithRetry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

class DeviceTokenSaver(private val manager: AccountManager, private val token: String) {
    suspend fun save() {
        // The client and the Retrofit instance are built inside the block handed to callWithRetry,
        // so any re-run of that block builds them again.
        val response = callWithRetry {
            Retrofit.Builder()
                .baseUrl(manager.context.getString(rge.tech.usuarios.R.string.url_push))
                .addConverterFactory(GsonConverterFactory.create())
                .client(
                    HttpClientFactory.newBuilder()
                        .addInterceptor(SafeSessionInterceptor(manager.context))
                        .build()
                )
                .build()
                .create(DeviceTokenApi::class.java)
                .uploadToken(DeviceToken(token))
        }

        // Records both the success flag and the response's debug message in a single log line.
        val message = "[AccountManagerFM] Device token saved: ${response.isSuccessful()} (${response.debugMessage()})"
        AppLog.getDefaultLogger()?.info(message)
        // An IllegalStateException from Crashlytics is caught and logged, so a Crashlytics failure
        // does not fail save() after the upload.
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (ex: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
        }
    }
}
