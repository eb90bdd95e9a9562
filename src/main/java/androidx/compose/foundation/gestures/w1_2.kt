/*
 * Selects one of four one-argument callbacks by kind. Kinds 0 to 2 forward the argument to library
 * functions, after casting it to PointerType or TextFieldPreparedSelection, or with no cast at
 * all. From kind 3 on, it builds an exit transition that slides content down out of its container
 * on a spring with stiffness 200.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.input.pointer.PointerType
import androidx.navigation3.runtime.EntryProviderScope
import kotlin.jvm.functions.Function1

class w1_2(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> ({ ScrollableKt.a(p1 as PointerType) })()
            1 -> ({ TextFieldKeyInput.e(p1 as TextFieldPreparedSelection) })()
            2 -> ({ EntryProviderScope.b(p1) })()
            else -> {
                val contentScope = p1 as AnimatedContentTransitionScope<*>
                contentScope.slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Companion.Down,
                spring(stiffness = 200f),
                )
        }
    }
}
