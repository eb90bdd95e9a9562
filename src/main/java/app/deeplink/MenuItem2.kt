package app.deeplink

/**
 * The app links the launcher routes. A link matches by its path, by an older link path (uris,
 * also looked for inside the full link on the provider's scheme), by an intent action, or by the
 * "deeplink" extra of a push. No path is a prefix of another, so a substring match picks one item.
 */
enum class MenuItem2(
    private val paths: List<String>,
    private val uris: List<String>? = null,
    private val actions: List<String>? = null,
) {
    LINK_DASH(listOf("/dash/link")),
    PROFILE(listOf("/profile/home"), listOf("/profile")),
    TOLL(listOf("/toll/home"), listOf("/toll")),
    TOLL_HISTORY(listOf("/toll/history")),
    TOLL_PAYMENT(listOf("/toll/payment")),
    TRIP_LOGGING_HOME(listOf("/trip-logging/home"), listOf("/trip-logging")),
    VERIFIED_IBAN_PARKING(listOf("/verified/iban-parking")),
    VERIFIED_CREDITCARD_PARKING(listOf("/verified/creditcard-parking")),
    VERIFIED_IBAN_PARKING_ONBOARDING(listOf("/verified/onboarding/iban-parking")),
    VERIFIED_CREDITCARD_PARKING_ONBOARDING(listOf("/verified/onboarding/creditcard-parking")),
    VERIFIED_IBAN_NORSAVEX(listOf("/verified/iban-toll")),
    VERIFIED_CREDITCARD_NORSAVEX(listOf("/verified/creditcard-toll")),
    VERIFIED_IBAN_NORSAVEX_ONBOARDING(listOf("/verified/onboarding/iban-toll")),
    VERIFIED_CREDITCARD_NORSAVEX_ONBOARDING(listOf("/verified/onboarding/creditcard-toll")),
    PARKING_HOME(listOf("/parking/home"), listOf("/parking")),
    PARKING_PAYMENT(listOf("/parking/payment")),
    PARKING_REFRESH(listOf("/parking/refresh")),
    FUEL_HOME(listOf("/fuel/home"), listOf("/fuel")),
    PRO_HOME(listOf("/pro/home"), listOf("/pro")),
    PRO_PURCHASE(listOf("/pro/purchase")),
    PRO_PLUS_PURCHASE(listOf("/pro/plus-purchase")),
    FM_DEVICE(listOf("/device/home"), listOf("/device")),
    ;

    fun paths(): List<String> = paths

    fun uris(): List<String>? = uris

    fun actions(): List<String>? = actions

    /** The values a push message names this link by. */
    fun key(): List<String> = paths

    /** Every path that opens this item, for navigation deep links under the app-link prefix. */
    fun deepLinkPaths(): List<String> = paths + uris.orEmpty()

    companion object
}
