/*
 * Starts a purchase of the given id through InAppPurchaseUtil and reports the result to an
 * ElbeNiaDownloadCallback. It returns without action when the activity or the id is null.
 */
package app.dialog6

import androidx.fragment.app.FragmentActivity
import app.dash.InAppPurchaseUtil

class IapPurchaseAction(private val dialog: ElbeNiaBuyDialog) {
    operator fun invoke(activity: FragmentActivity?, iapIdentifier: String?) {
        if (activity == null || iapIdentifier == null) {
            return
        }

        val billingManager = InAppPurchaseUtil

        billingManager.startPurchaseBySku(activity, iapIdentifier, ElbeNiaDownloadCallback(dialog, activity));
    }
}
