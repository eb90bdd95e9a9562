/*
 * Picks one of four lambdas by kind: an animation-vector handler, a keyframes spec configuration,
 * or one of two accessibility labels for navigation buttons.
 */
package androidx.compose.animation.core

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class NavigationSemanticsDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> i(arg as AnimationVector2D)
            1 -> {
            (arg as KeyframesSpec.KeyframesSpecConfig<*>).durationMillis = 1010
            Unit
            }
            // Kind 2 labels the next button; every other kind not matched above falls to the
            // close-app label.
            2 -> { val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = "Next button"
                Unit
            }
            else -> { val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = "Close app button"
                Unit
            }
        }
}
