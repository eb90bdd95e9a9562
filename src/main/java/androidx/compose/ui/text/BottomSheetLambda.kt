/*
 * Dispatches on the index fixed at construction: 0 forwards the argument to F, 1 anchors a bottom
 * sheet, and any other value labels a semantics node. An argument of the wrong type throws at its
 * cast.
 */
package androidx.compose.ui.text

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.parking.ui.SheetDetent
import bottomsheet.BottomSheetScope

class BottomSheetLambda(
    val index: Int
) :
    (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        return when (index) {
            0 -> {
                F(any)
            }

            1 -> {
                any as BottomSheetScope
                // The expanded detent is anchored at a fixed dp height, which the scope's own
                // dpToPx converts before setAnchor receives it.
                any.setAnchor(
                    SheetDetent.Expanded,
                    any.dpToPx(322f.dp)
                )
                Unit
            }

            else -> {
                any as SemanticsPropertyReceiver
                any.contentDescription = "find me"
                Unit
            }
        }
    }
}
