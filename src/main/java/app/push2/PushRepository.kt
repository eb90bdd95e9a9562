/*
 * Uploads a device token to the push API on the IO dispatcher, with the call wrapped in
 * callWithRetry, and turns the response into a Result. A successful response is logged as info. An
 * unsuccessful one is logged, recorded in Crashlytics and returned as a failure that carries an
 * exception built from the response's debug message.
 */
package app.push2

import app.log2.AppLog
import app.model.DeviceToken
import app.model.DeviceTokenApi as PushApi
import app.network.retry.callWithRetry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class PushRepository @Inject constructor(
    private val api: PushApi
) {
    suspend fun setDeviceToken(deviceToken: DeviceToken): Result<Unit> = withContext(Dispatchers.IO) {
        val response = callWithRetry { api.uploadToken(deviceToken) }
        // Built before the branch from the response's debug message, but only the false branch
        // logs, records or returns it.
        val responseResult = FirebaseMessagingTokenFailedException(response.debugMessage())

        when (response.isSuccessful()) {
            true -> {
                AppLog.logInfo(
                    AppLog.defaultLogger(),
                    "PushRepository Device token saved: ${response.debugMessage()}"
                )
                return@withContext Result.success(Unit)
            }

            false -> {
                AppLog.logException(
                    "PushRepository Device token not saved: ${response.debugMessage()}",
                    responseResult,
                )
                FirebaseCrashlytics.getInstance().recordException(responseResult)

                // The caller gets the same exception object that was logged and recorded, so it
                // can be inspected without catching anything.
                return@withContext Result.failure(responseResult)
            }
        }
    }

    /** [setDeviceToken] under the name the messaging service calls. */
    suspend fun saveDeviceToken(deviceToken: DeviceToken): Result<Unit> = setDeviceToken(deviceToken)
}
