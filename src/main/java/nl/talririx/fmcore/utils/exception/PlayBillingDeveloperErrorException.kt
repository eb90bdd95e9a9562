package nl.talririx.fmcore.utils.exception

/**
 * Play Billing developer error exception.
 */
data class PlayBillingDeveloperErrorException(
    override val message: String = "Something is wrong with ExampleApp's implementation of the Play Billing API!"
) : Exception(message)
