/*
 * Dispatches by kind to a Float handler, an untyped handler, or an identity cast that returns the
 * argument as a String.
 */
package androidx.compose.animation.core

import androidx.compose.ui.text.b

class StringIdentityDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> e(arg as Float)
            1 -> b(arg)
            else -> arg as String
        }
}
