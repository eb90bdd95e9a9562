/*
 * Receives the answer to an in-app purchase query. It logs the response code and purchase count to
 * the app logger and Crashlytics, then hands the whole purchase list to the manager's
 * processPurchases.
 */
package app.purchase

import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import org.slf4j.Logger

internal class PurchaseQueryCallback(private val manager: InAppPurchaseManager) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(result: BillingResult, purchasesList: List<Purchase>) {
        val message = "[IAP] queryPurchases INAPP, responseCode = ${result.responseCode}, purchases: ${purchasesList.size}"
        val logger: Logger? = AppLog.getLogger()
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }
        // The list is forwarded whatever the response code, so processPurchases also sees error
        // and empty results.
        manager.processPurchases(purchasesList)
    }
}
