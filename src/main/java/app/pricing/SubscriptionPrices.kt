package app.pricing

import android.content.Context
import androidx.preference.PreferenceManager
import nl.talririx.models.data.purchase.Product
import pro.ProType

/**
 * The subscription products' last known prices, as InAppPurchaseManager stores them
 * (product.lastKnownPricePreferenceKey) each time billing setup fetches the product details;
 * empty until a fetch has stored one.
 */
val Context.subscriptionProductPrices: Map<Product, String>
    get() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        return Product.entries
            .filter { it.productType == "subs" }
            .mapNotNull { product -> preferences.getString(product.lastKnownPricePreferenceKey, null)?.let { product to it } }
            .toMap()
    }

/**
 * The last known price of [type]'s product: Pro and ProPlus are plans of the Pro subscription,
 * Start has no price (empty, as its getPriceText).
 */
fun Context.subscriptionPrice(type: ProType): String = when (type) {
    is ProType.Start -> ""
    else -> subscriptionProductPrices[Product.TALRIRIX_PRO_SUBSCRIPTION].orEmpty()
}
