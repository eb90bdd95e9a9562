package nl.talririx.fmcore.utils.exception

/**
 * Play Billing error exception.
 */
data class PlayBillingErrorException(override val message: String) : Exception(message)
