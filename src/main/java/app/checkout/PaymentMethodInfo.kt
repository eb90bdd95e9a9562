package app.checkout

import app.model.options.PaymentMethod2 as PaymentMethod

/**
 * The defaults describe a first-time, unverified method with no type, id or expiry.
 */
data class PaymentMethodInfo(
    val paymentMethodType: PaymentMethod? = null,
    val paymentMethodId: String? = null,
    val expireDate: String? = null,
    val isVerified: Boolean = false,
    val isFirstTime: Boolean = true,
) {
    /**
     * What the payment method screens show from the view model's four flows: a stored method
     * with its IBAN or card number and expiry (verified, not the first time), else the method
     * the user selected.
     */
    constructor(
        selectedPaymentMethod: PaymentMethod?,
        paymentMethod: PaymentMethod?,
        ibanOrCardNumber: String?,
        expiry: String?,
    ) : this(
        paymentMethodType = paymentMethod ?: selectedPaymentMethod,
        paymentMethodId = if (paymentMethod != null) ibanOrCardNumber else null,
        expireDate = if (paymentMethod != null) expiry else null,
        isVerified = paymentMethod != null,
        isFirstTime = paymentMethod == null,
    )
}
