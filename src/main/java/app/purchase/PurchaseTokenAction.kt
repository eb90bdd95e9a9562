package app.purchase

import com.android.billingclient.api.m

internal class PurchaseTokenAction(
    private val manager: InAppPurchaseManager,
    private val purchase: m,
) : (Boolean) -> Unit {
    /**
     * Only the first entry of purchase.a() is used, and first() throws if it is empty.
     */
    override fun invoke(fromIAP: Boolean) = manager.consumeProduct(purchase.a().first(), purchase.b(), fromIAP)
}
