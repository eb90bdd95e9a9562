/*
 * Selects one of three callbacks by kind. Kind 0 forwards an Offset to a drag-gesture helper, kind
 * 1 labels a dialog title for accessibility, and every other kind takes a Boolean and does
 * nothing.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import kotlin.jvm.functions.Function1

class b0_2(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> DragGestureDetectorKt.r(p1 as Offset)
        1 -> describeAsDialogTitle(p1 as SemanticsPropertyReceiver)
        else -> ignoreBoolean(p1 as Boolean)
    }

    // kind = 1
    private fun describeAsDialogTitle(recv: SemanticsPropertyReceiver): Unit {
        // This is the same text as the kind 3 branch of a_2, so nodes labelled by either class are
        // described alike.
        recv.contentDescription = "exampleapp dialog title"
    }

    // kind = 2
    private fun ignoreBoolean(b: Boolean): Unit { }
}
