/*
 * Picks one of four behaviours from the constructor index: 0 delegates to L, 1 returns
 * readScopeValue for a ComposeScope, 2 draws content that fades out at its right edge, and any
 * other index sets a semantics description. Every case casts the argument first, so a mismatched
 * type throws.
 */
package androidx.compose.ui.text

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import ble.ComposeScope
import nl.talririx.features.bledevices.models.data.TalririxOne

class GradientOverlaySemanticsLambda(
    val index: Int
) :
    (Any?) -> Any? {

    override fun invoke(contentDrawScope: Any?): Any? {
        return when (index) {
            0 -> {
                L(contentDrawScope)
            }

            1 -> {
                TalririxOne.readScopeValue(contentDrawScope as ComposeScope)
            }

            2 -> {
                contentDrawScope as ContentDrawScope
                // Content must be drawn before the rectangle, because DstIn keeps destination
                // pixels only where the brush is opaque.
                contentDrawScope.drawContent()
                // The stops are opaque from 0 to 0.9 of the width, and alpha then falls to zero at
                // 1, so only the last tenth fades.
                contentDrawScope.drawRect(
                    brush = Brush.horizontalGradient(
                        colorStops = *arrayOf(
                            Pair(0f, Color.Black),
                            Pair(0.9f, Color.Black),
                            Pair(1f, Color.Transparent),
                        )
                    ),
                    blendMode = BlendMode.DstIn
                )
                Unit
            }

            else -> {
                contentDrawScope as SemanticsPropertyReceiver
                contentDrawScope.contentDescription = "save button"
                Unit
            }
        }
    }
}
