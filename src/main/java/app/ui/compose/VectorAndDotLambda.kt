/*
 * An untyped one-argument callback whose kind picks bottom sheet anchors, a library vector helper,
 * or building a dot from a compose scope; every branch casts p1 to the type its kind expects.
 */
package app.ui.compose

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheetScope
import nl.talririx.features.bledevices.models.data.dot.TalririxDot
import scopes.ComposeScope

// Each kind selects one of several unrelated callbacks.
class VectorAndDotLambda(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Anchor positions of the bottom sheet states.
            0 -> (p1 as BottomSheetScope).run {
                // These are the same anchors as kind 0 of SemanticsAndSizeLambda: 300 dp
                // collapsed, 500 dp partially expanded, and full height expanded.
                anchor(ContentBlocks.Collapsed, toPx(300.dp))
                anchor(
                    ContentBlocks.PartiallyExpanded,
                    toPx(500.dp)
                )
                anchor(ContentBlocks.Expanded, fullHeight)
                Unit
            }
            1 -> VectorConvertersKt.n(p1 as AnimationVector2D)
            else -> TalririxDot.from(p1 as ComposeScope)
        }
}
