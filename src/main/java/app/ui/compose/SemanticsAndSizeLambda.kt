/*
 * An untyped one-argument callback whose kind picks the work: bottom sheet anchors, two library
 * helpers, a content description or an occurrence threshold; each branch casts p1 and throws on a
 * mismatched type.
 */
package app.ui.compose

import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.unit.dp
import app.settings5.RoadNameOccurrence
import bottomsheet.BottomSheetScope

// Each kind selects one of several unrelated callbacks.
class SemanticsAndSizeLambda(
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds other than 0 to 3 reach the last branch, which returns true once occurrences reach 5;
     * for example, 4 gives false.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Anchor positions of the bottom sheet states.
            0 -> (p1 as BottomSheetScope).run {
                // Collapsed sits at 300 dp and partially expanded at 500 dp, both passed through
                // toPx; expanded takes the full height.
                anchor(ContentBlocks.Collapsed, toPx(300.dp))
                anchor(
                    ContentBlocks.PartiallyExpanded,
                    toPx(500.dp)
                )
                anchor(ContentBlocks.Expanded, fullHeight)
                Unit
            }

            1 -> VectorConvertersKt.p(p1 as Offset)

            2 -> SaversKt.q(p1)

            3 -> (p1 as SemanticsPropertyReceiver).run {
                contentDescription = "stop route confirmation"
            }

            else -> (p1 as RoadNameOccurrence).occurrences >= 5
        }
}
