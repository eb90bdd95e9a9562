package retry

/** The wait before a trip is generated while some of its speed-trap events are still unsent. */
object RetryDelay {
    const val millis = 5_000L
}
