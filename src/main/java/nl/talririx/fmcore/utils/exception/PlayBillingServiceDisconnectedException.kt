package nl.talririx.fmcore.utils.exception

/**
 * Play Billing service disconnected exception.
 */
data class PlayBillingServiceDisconnectedException(override val message: String) : Exception(message)
