/*
 * Dispatches by kind to an animation-vector handler, a semantics handler, an untyped handler, or,
 * for any kind of 3 or more, a reset of a View's scale.
 */
package androidx.compose.animation.core

import android.view.View
import androidx.compose.material.b
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.f

class ScaleResetDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> h(arg as AnimationVector2D)
            1 -> b(arg as SemanticsPropertyReceiver)
            2 -> f(arg)
            else -> {
                // Scale is set on each axis separately because View exposes only scaleX and
                // scaleY, so the view returns to its natural size both ways.
                val view = arg as View
                view.scaleX = 1f
                view.scaleY = 1f
                Unit
            }
        }
}
