/*
 * Dispatches one argument by kind and keeps no captured state. Kinds 0 to 2 forward to
 * anchored-drag, carousel and work-spec query helpers. Kind 3 accepts every pointer change, and
 * every kind from 4 up takes a sound pack and does nothing.
 */
package androidx.compose.foundation.gestures

import androidx.compose.material3.carousel.CarouselKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkSpecDao_Impl
import kotlin.jvm.functions.Function1
import nl.talririx.models.enums.SoundPacks

class h_2(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> AnchoredDraggableState.c(p1)
        1 -> CarouselKt.h(p1 as SemanticsPropertyReceiver)
        2 -> WorkSpecDao_Impl.E(p1 as SQLiteConnection)
        // The change is not inspected or consumed, so every pointer change passes.
        3 -> acceptChange(p1 as PointerInputChange)
        else -> ignoreElbeNia(p1 as SoundPacks)
    }

    // kind = 3
    private fun acceptChange(it: PointerInputChange): Boolean { return true }

    // kind = 4
    private fun ignoreElbeNia(soundPacks: SoundPacks): Unit { }
}
