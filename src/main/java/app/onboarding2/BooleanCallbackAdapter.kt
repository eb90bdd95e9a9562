package app.onboarding2

/**
 * Adapts a (Boolean) -> Unit callback to (String, Boolean) -> Unit; the String is ignored.
 */
class BooleanCallbackAdapter(
    private val callback: (Boolean) -> Unit
) : (String, Boolean) -> Unit {

    /**
     * Forwards exactly once and synchronously, on the caller's thread.
     */
    override fun invoke(p1: String, p2: Boolean) {
        // Call the original Kotlin lambda with just the boolean parameter
        callback(p2)
    }
}
