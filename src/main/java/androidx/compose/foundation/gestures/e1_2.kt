/*
 * Chooses one of five callbacks by kind and captures nothing. Kinds 0 and 1 forward to drag and
 * text-field helpers, kind 2 builds the exit transition for animated content, kind 3 discards a
 * Boolean, and every kind from 4 up sets a content description.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.spring
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function1

class e1_2(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Draggable2DElement.a(p1 as PointerType)
        1 -> LegacyTextFieldState.d(p1 as TextFieldValue)
        2 -> slideOutDown(p1 as AnimatedContentTransitionScope<*>)
        3 -> ignoreBoolean(p1 as Boolean)
        else -> describeAsAgendaButton(p1 as SemanticsPropertyReceiver)
    }

    // kind = 2
    private fun slideOutDown(animatedContentTransitionScope: AnimatedContentTransitionScope<*>): ExitTransition {
        // The leaving content slides down out of its container, driven by a spring with stiffness
        // 200 and the spring's default damping. The matching enter transition in h1_2, which
        // slides content up, uses the same stiffness.
        return animatedContentTransitionScope.slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Down,
            spring(stiffness = 200.0f)
        )
    }

    // kind = 3
    private fun ignoreBoolean(bool: Boolean): Unit { }

    // kind = 4
    private fun describeAsAgendaButton(recv: SemanticsPropertyReceiver): Unit {
        // Any earlier content description on this receiver is overwritten.
        recv.contentDescription = "agenda button"
    }
}
