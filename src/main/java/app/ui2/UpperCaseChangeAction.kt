/*
 * Calls the callback with the target and index only when the current text differs from the target,
 * ignoring case.
 */
package app.ui2

import java.util.Locale

class UpperCaseChangeAction(
    private val current: String?,
    private val target: String,
    private val onChange: Function2<String, Int, Unit>?,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        // A null current never equals the target, so it triggers the callback.
        if (current?.uppercase(Locale.ROOT) != target.uppercase(Locale.ROOT)) {
            onChange?.invoke(target, index)
        }
    }
}
