package app.network.retry

/**
 * How long a client waits to connect, read and write before a request fails.
 */
enum class ApiTimeoutMode(val seconds: Long) {
    SHORT(15),
}
