/*
 * Adapts two callbacks to one Function1 chosen by kind. Kind 0 casts the argument to PointerType
 * and passes it on. Every other kind builds an enter transition that slides content up into its
 * container on a spring with stiffness 200.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.ui.input.pointer.PointerType
import kotlin.jvm.functions.Function1

class j1_2(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> ({ DraggableElement.a(p1 as PointerType) })()
            else -> {
                val contentScope = p1 as AnimatedContentTransitionScope<*>
                contentScope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Up,
                    spring(stiffness = 200f),
                )
            }

        }
}
