/*
 * Dispatches by kind to a Function0 handler, an untyped handler, or a test on a bottom sheet's
 * state.
 */
package androidx.compose.animation.core

import androidx.compose.material3.SheetValue
import androidx.compose.ui.text.I

class SheetValueDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> c(arg as Function0<*>)
            1 -> I(arg)
            else -> { val value = arg as SheetValue
                // Hidden and Expanded yield true, and only PartiallyExpanded yields false.
                value != SheetValue.PartiallyExpanded
            }
        }
}
