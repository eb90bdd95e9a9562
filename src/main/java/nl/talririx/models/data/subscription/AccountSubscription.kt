package nl.talririx.models.data.subscription

import java.util.Date

/**
 * A subscription or one-time product the back end holds for the signed-in account.
 */
data class AccountSubscription(
    val productId: String,
    val expireDate: Date? = null,
    val autoRenew: Boolean? = null,
    val platform: String? = null,
    val tier: String? = null,
    val fleetId: String? = null,
    val useTripHistoryOnDash: Boolean? = null,
    val iccid: String? = null,
)
