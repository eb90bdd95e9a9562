package callback

/** A callback run once with no argument, giving [R] (SignalView's pending callback after its reset). */
typealias Callback<R> = () -> R
