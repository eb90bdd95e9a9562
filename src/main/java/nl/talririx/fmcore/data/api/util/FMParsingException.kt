/*
 * Exception that carries a parse failure's message together with the original exception as its
 * cause.
 */
package nl.talririx.fmcore.data.api.util

class FMParsingException(message: String, cause: Throwable) : Exception(message, cause)
