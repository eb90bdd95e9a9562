package app.fab

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions

/** Colour matrix that draws a disabled item's icon in grey (saturation 0). */
val greyscale: ColorMatrix = ColorMatrix().apply { setToSaturation(0f) }

/**
 * One item of the multi fab: its label beside a mini fab holding the icon, with a badge while
 * badgeCount is above 0. A disabled item is drawn dimmed and ignores clicks. margin pads the row
 * on both sides.
 */
@Composable
fun FabRow(
    label: String,
    icon: @Composable () -> Unit,
    contentColor: Color,
    backgroundColor: Color,
    badgeCount: Int,
    onFabClicked: () -> Unit,
    disabled: Boolean,
    margin: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val dimens = LocalDimensions.current
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = if (margin) dimens.spacing.small else 0.dp),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, color = if (disabled) contentColor.copy(alpha = 0.5f) else contentColor)
        BadgedBox(badge = { if (badgeCount > 0) Badge { Text(badgeCount.toString()) } }) {
            FloatingActionButton(
                onClick = { if (!disabled) onFabClicked() },
                modifier = Modifier.size(dimens.sizes.miniFab),
                containerColor = if (disabled) backgroundColor.copy(alpha = 0.5f) else backgroundColor,
                contentColor = contentColor,
                interactionSource = interactionSource,
            ) {
                Box(contentAlignment = Alignment.Center) { icon() }
            }
        }
    }
}
