package app.purchase

import com.android.billingclient.api.Purchase

internal class PurchaseTokenAction(
    private val manager: InAppPurchaseManager,
    private val purchase: Purchase,
) : (Boolean) -> Unit {
    /**
     * Only the first entry of purchase.products is used, and first() throws if it is empty.
     */
    override fun invoke(fromIAP: Boolean) = manager.consumeProduct(purchase.products.first(), purchase.purchaseToken, fromIAP)
}
