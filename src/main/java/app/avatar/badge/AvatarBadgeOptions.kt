/*
 * Bundles the padding, colours, badge image and height, the two corner shapes, border colour and
 * stroke, and the interaction source that a badged avatar needs; being a data class it offers
 * value equality and copy.
 */
package app.avatar.badge

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

data class AvatarBadgeOptions(
    val innerPadding: PaddingValues,
    val badgeBackgroundColor: Color,
    val badgeImagePainter: Painter,
    val badgeImageHeight: Dp,
    val borderShape: RoundedCornerShape,
    val shape: RoundedCornerShape,
    val borderColor: Color,
    val borderStroke: Dp,
    val mutableInteractionSource: MutableInteractionSource
)
