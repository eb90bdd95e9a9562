/*
 * Handles the result of starting a billing client connection before a purchase flow, and retries
 * on failure. A successful setup resets the manager's queryAttempts and launches the billing flow
 * for the given activity, product and id. A setup error or a lost service connection re-posts a
 * PurchaseLaunchTask on the manager's handler after 500 ms. Setup errors count retries in
 * queryAttempts and lost connections count them in purchaseAttempts, each a separate budget. Once
 * a counter is past 3 it is reset to 0 and the callback gets 6 or -1. Both counters live on the
 * shared manager, so they carry over between listener instances.
 */
package app.purchase

import android.app.Activity
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import nl.talririx.models.data.purchase.Product
import org.slf4j.Logger

internal class BillingConnectionListener(
    private val manager: InAppPurchaseManager,
    private val activity: Activity,
    private val product: Product,
    private val productId: String,
    private val callback: (Int) -> Unit,
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        with(billingResult) {
            when (responseCode) {
                0 -> {
                    val logger: Logger? = AppLog.getLogger()
                    logger?.info("[IAP] Success starting billingClient connection")
                    try {
                        FirebaseCrashlytics.getInstance().log("[IAP] Success starting billingClient connection")
                    } catch (e: IllegalStateException) {
                        AppLog.logException("Exception logging to firebase crashlytics", e)
                    }
                    with(manager) {
                        // Resetting before the launch means a later setup failure starts with a
                        // full retry budget instead of inheriting retries already spent.
                        queryAttempts = 0
                        launchBillingFlow(activity, product, productId, callback)
                    }
                }

                else -> {
                    // The test is <= 3 and the increment comes after it, so counts 0, 1, 2 and 3
                    // each schedule a retry. For example, count 3 retries and becomes 4, and the
                    // next failure sees 4 > 3 and gives up.
                    if (manager.queryAttempts <= 3) {
                        val message =
                            "[IAP] Error starting billingClient connection, with response code: $responseCode, trying to reconnect and continue flow"
                        val logger: Logger? = AppLog.getLogger()
                        logger?.info(message)
                        try {
                            FirebaseCrashlytics.getInstance().log(message)
                        } catch (e: IllegalStateException) {
                            AppLog.logException("Exception logging to firebase crashlytics", e)
                        }
                        with(manager) {
                            // The counter is raised before the task is posted, so the listener for
                            // the retried connection sees the new count when it checks.
                            queryAttempts++
                            handler.postDelayed(
                                PurchaseLaunchTask(this, activity, product, productId, callback),
                                500,
                            )
                        }
                    } else {
                        val logger: Logger? = AppLog.getLogger()
                        logger?.info("[IAP] Failed starting billingClient connection, already tried 3 times")
                        try {
                            FirebaseCrashlytics.getInstance().log("[IAP] Failed starting billingClient connection, already tried 3 times")
                        } catch (e: IllegalStateException) {
                            AppLog.logException("Exception logging to firebase crashlytics", e)
                        }
                        // The reset happens before the callback, so the next purchase attempt
                        // starts counting from zero.
                        manager.queryAttempts = 0
                        // The caller always gets 6 here, not the responseCode of the failed setup.
                        callback(6)
                    }
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        with(manager) {
            // This uses purchaseAttempts with the same <= 3 rule, allowing four delayed relaunches
            // after a disconnect before giving up.
            if (purchaseAttempts <= 3) {
                val logger: Logger? = AppLog.getLogger()
                logger?.info("[IAP] Failed starting billingClient connection")
                try {
                    FirebaseCrashlytics.getInstance().log("[IAP] Failed starting billingClient connection")
                } catch (e: IllegalStateException) {
                    AppLog.logException("Exception logging to firebase crashlytics", e)
                }
                purchaseAttempts++
                handler.postDelayed(PurchaseLaunchTask(this, activity, product, productId, callback), 500)
            } else {
                val logger: Logger? = AppLog.getLogger()
                logger?.info("[IAP] Failed starting billingClient connection, already tried 3 times")
                try {
                    FirebaseCrashlytics.getInstance().log("[IAP] Failed starting billingClient connection, already tried 3 times")
                } catch (e: IllegalStateException) {
                    AppLog.logException("Exception logging to firebase crashlytics", e)
                }
                purchaseAttempts = 0
                // -1 lets the caller tell repeated disconnects apart from repeated setup errors,
                // which report 6.
                callback(-1)
            }
        }
    }
}
