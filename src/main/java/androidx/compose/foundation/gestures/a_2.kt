/*
 * Routes one argument to one of five small functions chosen by kind and keeps no captured state.
 * Kinds 0, 1 and 4 forward to static helpers, kind 2 scales a Float by a quarter, and kind 3 sets
 * a semantics content description. The argument must have the type that its branch casts to.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkProgressDao_Impl
import kotlin.jvm.functions.Function1
import nl.talririx.fmcore.service.lookahead.EventsAheadService
import nl.talririx.fmcore.service.lookahead.model.EventAhead

class a_2(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> AnchoredDraggableDefaults.a(p1 as Float)
        1 -> WorkProgressDao_Impl.c(p1 as SQLiteConnection)
        2 -> scaleByQuarter(p1 as Float)
        3 -> describeAsDialogTitle(p1 as SemanticsPropertyReceiver)
        else -> EventsAheadService.describeEventAhead(p1 as EventAhead)
    }

    // kind = 2
    private fun scaleByQuarter(f: Float): Float {
        // For example, 8.0 becomes 2.0, and 0 stays 0.
        return f * 0.25f
    }

    // kind = 3
    private fun describeAsDialogTitle(recv: SemanticsPropertyReceiver): Unit {
        // This is the text accessibility services read out for the node.
        recv.contentDescription = "exampleapp dialog title"
    }
}
