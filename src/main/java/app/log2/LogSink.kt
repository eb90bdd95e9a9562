/*
 * Defines a string sink; logPrefixed joins prefix and message with one space before calling write.
 */
package app.log2

interface LogSink {
    fun write(message: String)
    fun logPrefixed(prefix: String?, message: String) = write("$prefix $message")
}
