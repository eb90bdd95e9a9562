package app.ui.pager2

import android.app.Activity
import android.content.Context
import app.core.coroutines.getLocalizedString
import app.dash.InAppPurchaseUtil
import app.purchase.InAppPurchaseManager
import com.android.billingclient.api.BillingClient
import pro.ProType
import rge.tech.usuarios.R

/**
 * Starts the payment flow for this tier from [context]'s activity, as the compare screen's pages do: the tier's
 * offer is loaded and the billing flow launched. Returns an empty text when the flow started, else the error
 * text to show; a failing lookup reaches the caller.
 */
suspend fun ProType.startPurchase(context: Context, logException: Boolean): String {
    var resultCode = BillingClient.BillingResponseCode.OK
    InAppPurchaseUtil.loadProOffers(
        InAppPurchaseManager.getInstance(context),
        context as Activity,
        this == ProType.ProPlus,
    ) { resultCode = it }
    return if (resultCode == BillingClient.BillingResponseCode.OK) {
        ""
    } else {
        getLocalizedString(R.string.pro_purchase_something_went_wrong, context)
    }
}
