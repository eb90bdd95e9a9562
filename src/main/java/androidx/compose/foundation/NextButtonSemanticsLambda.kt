package androidx.compose.foundation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * a picks the branch; any a other than 0 or 1 sets a fixed accessibility label.
 */
class NextButtonSemanticsLambda(
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =
        when (a) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            1 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            else -> {
                val receiver = p as SemanticsPropertyReceiver
                receiver.contentDescription = "next button"
                Unit
            }
        }
}
