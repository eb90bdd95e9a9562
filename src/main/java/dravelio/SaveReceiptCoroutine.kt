/*
 * Sends a purchase token to the account API as a receipt, retrying through retryServerErrors. On a
 * ResponseWithData success, it applies the returned data as product entitlements via ParseUtil.
 * Either outcome is logged to the app log and to Crashlytics, then reported to the callback as
 * true or false.
 */
package dravelio

import android.content.Context
import app.log2.AppLog
import app.network.retry.retryServerErrors
import app.progress.DeviceIdProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseUser
import nl.talririx.account.data.api.AccountAPI
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.models.data.account.Receipt

suspend fun saveReceiptCoroutine(
    context: Context,
    receiptId: String,
    purchaseToken: String,
    callback: (Boolean) -> Unit
) {
    // The API client, user and device are looked up again on every attempt
    val result = retryServerErrors(1) {
        val accountApi = AccountAPI.create(context)
        val userId = ParseUser.getCurrentUser().objectId
        val deviceId = DeviceIdProvider.getDeviceId(context)
        accountApi.receipt(
            Receipt(
                receipt = purchaseToken,
                productId = receiptId,
                deviceId = deviceId,
                userId = userId
            )
        )
    }

    // Only the ResponseWithData variant counts as success; any other result, including other
    // Success variants, takes the failure branch.
    if (result is ResultWrapper.Success.ResponseWithData) {
        ParseUtil.applyProductEntitlements(context, result.data)
        val message = "[IAP] Save receipt result for $receiptId: [success: true] [purchaseToken $purchaseToken]"
        AppLog.logger()?.info(message)
        // A Crashlytics IllegalStateException is caught so the callback below still runs.
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.error("Exception logging to firebase crashlytics", e)
        }
        // The callback runs on the caller's coroutine context; unlike subscription validation, it
        // is not switched to Main.
        callback.invoke(true)
    } else {
        val debugMessage = result.debugMessage()
        val message =
            "[IAP] Save receipt result for $receiptId: [success: false] [purchaseToken $purchaseToken] [error: $debugMessage]"
        AppLog.logger()?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.error("Exception logging to firebase crashlytics", e)
        }
        callback.invoke(false)
    }
}
