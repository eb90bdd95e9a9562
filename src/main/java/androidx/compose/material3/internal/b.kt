/*
 * Runs one of three one-argument bodies chosen by classId: 0 passes a Lifecycle.Event to
 * AccessibilityServiceStateProvider_androidKt.c and returns its result, 1 only checks that the
 * argument is a Boolean, and other values set a fixed content description on a semantics receiver.
 */
package androidx.compose.material3.internal

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.Lifecycle

class b(
    // Selects which of the merged lambda bodies runs.
    private val classId: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (classId) {
            0 -> return AccessibilityServiceStateProvider_androidKt.c(
                (p0 as Lifecycle.Event)
            )
            1 -> {
                p0 as Boolean
                return Unit
            }
            else -> {
                val receiver = p0 as SemanticsPropertyReceiver
                receiver.contentDescription = "roadwatch dialog primary button icon"
                return Unit
            }
        }

    }
}
