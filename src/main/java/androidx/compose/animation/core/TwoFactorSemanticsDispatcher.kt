/*
 * Dispatches by kind to a one-component animation-vector handler, an untyped handler, or, for any
 * kind of 2 or more, an accessibility label for the two-factor input.
 */
package androidx.compose.animation.core

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.S

class TwoFactorSemanticsDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> d(arg as AnimationVector1D)
            1 -> S(arg)
            else -> { val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = "two factor input"
                Unit
            }
        }
}
