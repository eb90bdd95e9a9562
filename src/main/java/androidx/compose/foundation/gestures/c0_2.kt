/*
 * Chooses one of four callbacks by kind and captures nothing. Kind 0 forwards an Offset to a
 * drag-gesture helper, kind 1 discards a Boolean, kind 2 sets a content description, and every
 * kind from 3 up sets a test tag.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import kotlin.jvm.functions.Function1

class c0_2(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> DragGestureDetectorKt.q(p1 as Offset)
        // The Boolean is accepted only to satisfy the cast and the result is Unit.
        1 -> ignoreBoolean(p1 as Boolean)
        2 -> describeAsSecondaryButtonText(p1 as SemanticsPropertyReceiver)
        else -> tagAsSoundChannels(p1 as SemanticsPropertyReceiver)
    }

    // kind = 1
    private fun ignoreBoolean(b: Boolean): Unit { }

    // kind = 2
    private fun describeAsSecondaryButtonText(recv: SemanticsPropertyReceiver): Unit {
        recv.contentDescription = "exampleapp dialog secondary button text"
    }

    // kind = 3
    private fun tagAsSoundChannels(recv: SemanticsPropertyReceiver): Unit {
        // A test tag is not read aloud like a content description; it lets UI tests find the node.
        recv.testTag = "settings sound channels"
    }
}
