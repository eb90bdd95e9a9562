package content.presentation

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draw block that fills the layer with [color] and then clears it,
 * keeping only the bottom corners outside a rounded rect of [cornerRadius].
 */
class CardBackgroundDrawer(
    private val color: Color,
    private val cornerRadius: Float
) : Function1<DrawScope, Unit> {
    /**
     * Order matters: the fill must come first, because both later passes only affect pixels
     * already drawn. Example: 200x100 with radius 16 clears rows 0 to 50, leaving two 16 px bottom
     * corners colored.
     */
    override fun invoke(scope: DrawScope) {
        scope.drawRect(color)
        // Clears everything inside the rounded rectangle, leaving only its corners.
        scope.drawRoundRect(
            color = Color.Transparent,
            size = scope.size,
            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
            blendMode = BlendMode.SrcIn
        )

        // Then clears the upper half, so only the bottom corners keep the color.
        scope.drawRect(
            color = Color.Transparent,
            size = Size(scope.size.width, scope.size.height / 2),
            blendMode = BlendMode.SrcIn
        )
    }
}
