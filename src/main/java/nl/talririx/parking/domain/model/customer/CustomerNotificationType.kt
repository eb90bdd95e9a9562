/*
 * Notification kinds, with UNKNOWN as the catch-all for names that fromName does not recognise.
 */
package nl.talririx.parking.domain.model.customer

enum class CustomerNotificationType(value: String) {
    PENDING_PAYMENT("pending_payment"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Exact, case-sensitive match on the constant name: "pending_payment" yields UNKNOWN.
         */
        fun fromName(name: String): CustomerNotificationType =
            when (name) {
                "PENDING_PAYMENT" -> PENDING_PAYMENT
                else -> UNKNOWN
            }
    }
}
