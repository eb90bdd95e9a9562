package app.incident.screens

import androidx.compose.runtime.Composer
import nl.talririx.models.enums.SignalScreens

/**
 * Shares one class between two stateless lambdas: variant 0 is a no-op warning toggle,
 * every other variant is empty composable content.
 */
class SwitchLambda(private val variant: Int) : (Any?, Any?) -> Unit {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke
(first: Any?, second: Any?) {
        when (variant) {
            0 -> {
                // These casts only check the argument types. A mismatch throws ClassCastException.
                first as SignalScreens
                second as Boolean
            }
            else -> {
                // In this variant the first argument must be a Composer and the second an Int
                // bitmask. Any other types make the cast throw.
                val composer = first as Composer
                val changed = second as Int
                // Nothing to draw; only skip the group when the content may be skipped
                if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
