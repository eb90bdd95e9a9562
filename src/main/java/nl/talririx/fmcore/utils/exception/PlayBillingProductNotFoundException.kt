package nl.talririx.fmcore.utils.exception

/**
 * Play Billing product not found exception.
 */
data class PlayBillingProductNotFoundException(override val message: String) : Exception(message)
