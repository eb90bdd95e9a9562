/*
 * Places the fab items in a horizontal lazy row, padded on the end side and centered vertically.
 * Each item is drawn as a FabRow with the FabOption tints, and its icon gets the greyscale color
 * matrix when the item is disabled. The delegated lambda is created once, when the instance is
 * constructed, so a new instance is needed to show a different list or palette.
 */
package app.fab

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions

internal class FabRowEnd(
    private val items: List<FabItem>,
    private val colors: FabOption,
    private val expanded: MutableState<FabState>,
) : @Composable (AnimatedVisibilityScope) -> Unit by {
    LazyRow(
        modifier = Modifier
            .wrapContentSize()
            .padding(end = LocalDimensions.current.spacing.regular),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.regular),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Items are built by index, so an empty list yields an empty row.
        items(items.size) {
            val item = items[it]
            val interactionSource = remember { MutableInteractionSource() }
            // Unlike the column variants, this row passes margin = true. A click first runs the
            // item's action, then writes the toggled FabState back to the shared expanded state,
            // which recomposes everything that reads it.
            FabRow(
                label = item.label,
                icon = {
                    Image(
                        painter = painterResource(item.iconId),
                        contentDescription = null,
                        colorFilter = if (item.disabled) ColorFilter.colorMatrix(greyscale) else null
                    )
                },
                contentColor = colors.iconTint,
                backgroundColor = colors.backgroundTint,
                badgeCount = item.badgeCount,
                onFabClicked = {
                    item.onFabClicked()
                    expanded.value = expanded.value.toggle()
                },
                margin = true,
                interactionSource = interactionSource,
                disabled = item.disabled,
            )
        }
    }
}
