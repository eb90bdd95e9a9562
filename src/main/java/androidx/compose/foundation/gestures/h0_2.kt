/*
 * Selects one of five one-argument callbacks by kind and captures nothing. Kinds 0 to 2 forward to
 * drag, backdrop and work-spec query helpers. Kind 3 accepts every pointer signal, and every kind
 * from 4 up labels a dialog's primary button text.
 */
package androidx.compose.foundation.gestures

import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkSpecDao_Impl
import kotlin.jvm.functions.Function1
import app.sheet.PointerSignal

class h0_2(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> DragGestureDetectorKt.j(p1 as Offset)
        1 -> BackdropScaffoldState.a(p1 as BackdropValue)
        2 -> WorkSpecDao_Impl.i(p1 as SQLiteConnection)
        // The signal is never inspected, so every signal is accepted.
        3 -> acceptSignal(p1 as PointerSignal)
        else -> describeAsPrimaryButtonText(p1 as SemanticsPropertyReceiver)
    }

    // kind = 3
    private fun acceptSignal(p: PointerSignal): Boolean { return true }

    // kind = 4
    private fun describeAsPrimaryButtonText(recv: SemanticsPropertyReceiver): Unit {
        // Any earlier content description on this receiver is replaced by this text.
        recv.contentDescription = "exampleapp dialog primary button text"
    }
}
