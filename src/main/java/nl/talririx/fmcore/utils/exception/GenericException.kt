package nl.talririx.fmcore.utils.exception

/**
 * Generic exception.
 */
data class GenericException(override val message: String) : Exception(message)
