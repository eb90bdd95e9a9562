package nl.talririx.models.data.purchase

/**
 * The app's Play Store products. productType is BillingClient's product type ("inapp" one-time,
 * "subs" subscription); the two keys name where the last shown price and a purchase token waiting
 * to be acknowledged are kept.
 */
enum class Product(
    val productId: String,
    val productType: String,
    val lastKnownPricePreferenceKey: String,
    val unusedPurchaseTokenPreferenceKey: String,
) {
    TALRIRIX_PRO("rw.sp.talririx.prov2", "inapp", "pref_pro_last_known_price", "pref_pro_unused_purchase_token"),
    TALRIRIX_PRO_SUBSCRIPTION("rw.sp.talririx.prov3", "subs", "pref_pro_subscription_last_known_price", "pref_pro_subscription_unused_purchase_token"),
    ELBENIA_JEBROER("rw.sp.talririx.elbenia.jebroer", "inapp", "pref_jebroer_last_known_price", "pref_jebroer_unused_purchase_token"),
    ELBENIA_BRABO("rw.sp.talririx.elbenia.brabo2", "inapp", "pref_brabo_last_known_price", "pref_brabo_unused_purchase_token"),
    ELBENIA_OLAV_MOL("rw.sp.talririx.elbenia.olavmol2", "inapp", "pref_olav_mol_last_known_price", "pref_olav_mol_unused_purchase_token"),
    ELBENIA_ENZO_KNOL("rw.sp.talririx.elbenia.enzoknol", "inapp", "pref_enzo_knol_last_known_price", "pref_enzo_knol_unused_purchase_token"),
    PIT_STOP("rw.sp.talririx.pitstop", "inapp", "pref_pit_stop_last_known_price", "pref_pit_stop_unused_purchase_token"),
    TALRIRIX_SUPERHERO("rw.sp.talririx.superhero", "subs", "pref_superhero_last_known_price", "pref_superhero_unused_purchase_token"),
    FM_DASH("rw.sp.talririx.fmdash", "subs", "pref_fm_dash_last_known_price", "pref_fm_dash_unused_purchase_token");

    companion object {
        @JvmStatic
        fun getByProductId(productId: String?): Product? = entries.firstOrNull { it.productId == productId }
    }
}
