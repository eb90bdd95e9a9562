package app.checkout

import app.model.options.PaymentMethod

/**
 * The defaults describe a first-time, unverified method with no type, id or expiry.
 */
data class PaymentMethodInfo(
    val paymentMethodType: PaymentMethod? = null,
    val paymentMethodId: String? = null,
    val expireDate: String? = null,
    val isVerified: Boolean = false,
    val isFirstTime: Boolean = true,
)
