package app.channels

/**
 * Result of a channel operation: a successful value, a failure ([Failed])
 * or a closed channel ([Closed]).
 *
 * @property holder the value, or a [Failed] instance for unsuccessful results
 */
@JvmInline
value class ChannelResult<out T>(val holder: Any?) {
    /**
     * Returns the held value, or `null` if this result is a failure or a closed channel.
     */
    @Suppress("UNCHECKED_CAST")
    val valueOrNull: T? get() = if (holder is Failed) null else holder as T?

    override fun toString(): String = when (holder) {
        is Closed -> holder.toString()
        else -> "Value($holder)"
    }

    /**
     * Marks an unsuccessful operation.
     */
    public open class Failed {
        override fun toString(): String = "Failed"
    }

    /**
     * Marks an operation on a closed channel; [cause] is the closing exception, if any.
     */
    public class Closed(
        cause: Throwable?
    ) : Failed() {
        val cause: Throwable? = cause

        /**
         * Two Closed results are equal when their causes are equal, including when both causes are
         * null.
         */
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause

        /**
         * A null cause hashes to 0, which keeps this consistent with equals.
         */
        override fun hashCode(): Int = cause.hashCode()

        override fun toString(): String = "Closed($cause)"
    }

    public companion object {
        /**
         * Shared instance for plain failures. Failed does not override equals, so comparisons
         * against it use identity.
         */
        public val FAILED: Failed = Failed()
    }
}
