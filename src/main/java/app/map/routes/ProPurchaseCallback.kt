/*
 * Handles the status code that comes back from a Pro subscription purchase started in the
 * expired-Pro popup. Code 0 logs an analytics event and runs the dialog's onClose callback. Codes
 * 1 and 9 are only logged. Every other code is logged and also shown to the user as a toast. Each
 * message goes to AppLog's logger when one is present, and to Crashlytics through the private
 * helper at the end.
 */
package app.map.routes

import android.app.Activity
import android.widget.Toast
import app.analytics2.AnalyticsLogger
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.popups.ProExpiredDialog
import dravelio.validateSubscriptionsCoroutine
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.StringParam

class ProPurchaseCallback internal constructor(private val proExpiredDialog: ProExpiredDialog, private val activity: Activity) {
    operator fun invoke(statusCode: Int) {
        when {
            statusCode == 0 -> {
                // Only the success branch records the analytics event and runs onClose.
                AnalyticsLogger.logEventWithParams(proExpiredDialog.context, "pro_purchase_complete", StringParam("source","expiredPopup"))
                AppLog.getLogger()?.info("[Pro Subscription] Activate successful")
                firebaseCrashlyticsLog("[Pro Subscription] Activate successful")
                proExpiredDialog.onClose.invoke()
            }
            // Any other code, for example 3, lands here. The toast is posted with runOnUiThread
            // because a Toast must be shown on the main thread.
            statusCode != 1 && statusCode != 9 -> {
                AppLog.getLogger()?.info("[Pro Subscription] Purchase was not successful!")
                firebaseCrashlyticsLog("[Pro Subscription] Purchase was not successful!")
                activity.runOnUiThread {
                    Toast.makeText(
                        activity,
                        "Activate was not successful!",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // Only codes 1 and 9 get here, so this branch never matches
            statusCode == 7 -> {
                AppLog.getLogger()?.info("[Pro Subscription] IAP already owned, trying to synchronize with backend")
                firebaseCrashlyticsLog("[Pro Subscription] IAP already owned, trying to synchronize with backend")
                launchInScope(Dispatchers.IO) { validateSubscriptionsCoroutine(activity, { proExpiredDialog.onClose.invoke() }) }
            }
            else -> {
                AppLog.getLogger()?.info("[Pro Subscription] Purchase was not successful!")
                firebaseCrashlyticsLog("[Pro Subscription] Purchase was not successful!")
            }
        }
    }
}

/**
 * Crashlytics getInstance throws IllegalStateException when Firebase isn't initialised. That
 * exception is caught and sent to AppLog, so the purchase handling continues.
 */
private fun firebaseCrashlyticsLog(message: String) {
    try {
        FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
        AppLog.logException("Exception logging to firebase crashlytics", e)
    }
}
