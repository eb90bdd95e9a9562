/*
 * Chooses between a four-component animation-vector handler, an untyped handler, a Boolean branch
 * that returns Unit, and an accessibility label for the licence-plate next button.
 */
package androidx.compose.animation.core

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.i0

class SemanticsDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> q(arg as AnimationVector4D)
            1 -> i0(arg)
            2 -> {
                arg as Boolean
                Unit
            }
            else -> {
                // Any kind of 3 or more lands here, so an unknown kind still expects a
                // SemanticsPropertyReceiver.
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = "License plate next button"
                Unit
            }
        }
}
