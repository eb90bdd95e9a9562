// The Play Store behind the Google Play Billing stand-in (stubs/com/android/billingclient/api), in memory: the
// products' offers and prices, and what has been paid. Nothing is paid unless a test's own call pays for it
// (purchase), and a subscription lasts until a test's own call ends it (end); nothing in the app calls those. The account back-end stand-in asks it whether a receipt was paid.
package standin.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object PlayStoreStandIn {
    private class Paid(val purchase: Purchase, val productType: String, val basePlanId: String?)

    private val paid = CopyOnWriteArrayList<Paid>()

    /**
     * A test's own call: the user has paid for [productId], a subscription on [basePlanId] ("p1m", "plus") or,
     * without one, a one-time product. Its purchase flow succeeds and the purchase is listed. Returns its token.
     */
    @JvmStatic
    @JvmOverloads
    fun purchase(productId: String, basePlanId: String? = null): String {
        val token = "play-" + UUID.randomUUID()
        val type = if (basePlanId != null) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        paid += Paid(Purchase(listOf(productId), token, Purchase.PurchaseState.PURCHASED), type, basePlanId)
        return token
    }

    /** A test's own call: the user's subscription to [productId] ends (it is not renewed); the store no longer lists it. */
    @JvmStatic
    fun end(productId: String) = paid.removeIf { it.productType == BillingClient.ProductType.SUBS && it.purchase.products.first() == productId }

    @JvmStatic
    fun holds(productId: String) = paid.any { it.purchase.products.first() == productId }

    @JvmStatic
    fun reset() = paid.clear()

    @JvmStatic
    @JvmOverloads
    fun purchases(productType: String? = null): List<Purchase> =
        paid.filter { productType == null || it.productType == productType }.map { it.purchase }

    @JvmStatic
    fun isPaid(purchaseToken: String, productId: String) =
        paid.any { it.purchase.purchaseToken == purchaseToken && it.purchase.products.first() == productId }

    @JvmStatic
    fun basePlanOf(purchaseToken: String): String? = paid.firstOrNull { it.purchase.purchaseToken == purchaseToken }?.basePlanId

    /** A consumed one-time product may be bought again. */
    @JvmStatic
    fun consume(purchaseToken: String) = paid.removeIf { it.purchase.purchaseToken == purchaseToken }

    /** Any product the app asks about exists: a one-time price, or a subscription's monthly Pro and Pro Plus plans. */
    @JvmStatic
    fun productDetails(productId: String, productType: String): ProductDetails =
        if (productType == BillingClient.ProductType.SUBS) {
            ProductDetails(productId, productType, null, listOf(plan(productId, "p1m", "€ 4,99", 4_990_000L), plan(productId, "plus", "€ 7,99", 7_990_000L)))
        } else {
            ProductDetails(productId, productType, ProductDetails.OneTimePurchaseOfferDetails("€ 2,99"), null)
        }

    private fun plan(productId: String, basePlanId: String, price: String, micros: Long) =
        ProductDetails.SubscriptionOfferDetails(
            basePlanId, null, "$productId:$basePlanId",
            ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(price, micros))),
        )
}
