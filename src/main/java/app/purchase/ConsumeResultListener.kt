/*
 * Reports the outcome of consuming a purchased product. It writes a status line to the app logger
 * and the Crashlytics log, then hands a response code to the manager's purchase callback. On
 * response code 0 it also logs an "account_purchase_consumed" analytics event tagged with the
 * product id and passes 0 on. Any other code is passed through unchanged, and the billing debug
 * message goes into the log.
 */
package app.purchase

import app.analytics2.AnalyticsLogger
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.android.billingclient.api.BillingResult
import nl.talririx.fmcore.data.model.StringParam
import org.slf4j.Logger

internal class ConsumeResultListener(private val productId: String, private val manager: InAppPurchaseManager) {

    fun onConsumed(result: BillingResult, outToken: String) {
        with(result) {
            when (responseCode) {
                0 -> {
                    val message = "[IAP] Status for $productId: consumed"
                    val logger: Logger? = AppLog.getLogger()
                    logger?.info(message)
                    // An IllegalStateException from Crashlytics is caught and sent to AppLog, so
                    // the analytics event and callback still run.
                    try {
                        FirebaseCrashlytics.getInstance().log(message)
                    } catch (e: IllegalStateException) {
                        AppLog.logException("Exception logging to firebase crashlytics", e)
                    }
                    manager.context.apply {
                        AnalyticsLogger.logEventWithParams(this, "account_purchase_consumed", StringParam("id", productId))
                    }
                    manager.purchaseCallback?.invoke(0)
                }

                else -> {
                    val message =
                        "[IAP] Status for $productId: failed to consume. Failed with responseCode: $responseCode and message: $debugMessage"
                    val logger: Logger? = AppLog.getLogger()
                    logger?.info(message)
                    try {
                        FirebaseCrashlytics.getInstance().log(message)
                    } catch (e: IllegalStateException) {
                        AppLog.logException("Exception logging to firebase crashlytics", e)
                    }
                    // The callback is skipped when purchaseCallback is null, and otherwise
                    // receives the failing responseCode as is.
                    manager.purchaseCallback?.invoke(responseCode)
                }
            }
        }
    }
}
