package app.deeplink

/**
 * The app links the launcher routes. A link matches by its path, by its link inside the full URI
 * on the provider's scheme, by an intent action, or by the "deeplink" extra of a push. No link is
 * a prefix of another, so the substring match picks one item.
 */
enum class MenuItem2(
    private val uris: List<String>,
    private val paths: List<String> = uris,
    private val actions: List<String>? = null,
) {
    LINK_DASH(listOf("/dash/link")),
    PROFILE(listOf("/profile/home")),
    TOLL(listOf("/toll/home")),
    TOLL_HISTORY(listOf("/toll/history")),
    TOLL_PAYMENT(listOf("/toll/payment")),
    TRIP_LOGGING_HOME(listOf("/trip-logging/home")),
    VERIFIED_IBAN_PARKING(listOf("/verified/iban-parking")),
    VERIFIED_CREDITCARD_PARKING(listOf("/verified/creditcard-parking")),
    VERIFIED_IBAN_PARKING_ONBOARDING(listOf("/verified/onboarding/iban-parking")),
    VERIFIED_CREDITCARD_PARKING_ONBOARDING(listOf("/verified/onboarding/creditcard-parking")),
    VERIFIED_IBAN_NORSAVEX(listOf("/verified/iban-toll")),
    VERIFIED_CREDITCARD_NORSAVEX(listOf("/verified/creditcard-toll")),
    VERIFIED_IBAN_NORSAVEX_ONBOARDING(listOf("/verified/onboarding/iban-toll")),
    VERIFIED_CREDITCARD_NORSAVEX_ONBOARDING(listOf("/verified/onboarding/creditcard-toll")),
    PARKING_HOME(listOf("/parking/home"), actions = listOf("viewActiveParkingSession")),
    PARKING_PAYMENT(listOf("/parking/payment")),
    PARKING_REFRESH(listOf("/parking/refresh")),
    FUEL_HOME(listOf("/fuel/home")),
    PRO_HOME(listOf("/pro/home")),
    PRO_PURCHASE(listOf("/pro/purchase")),
    PRO_PLUS_PURCHASE(listOf("/pro/plus-purchase")),
    FM_DEVICE(listOf("/device/home"), actions = listOf("fmDevice")),
    ;

    fun uris(): List<String> = uris

    fun paths(): List<String> = paths

    fun actions(): List<String>? = actions

    /** The values a push message names this link by. */
    fun key(): List<String> = uris

    /** Every path that opens this item, for navigation deep links under the app-link prefix. */
    fun deepLinkPaths(): List<String> = (uris + paths).distinct()

    companion object
}
