/*
 * Shows the fab items as a horizontal lazy row, padded on the start side and aligned to the top,
 * with the regular spacing between rows. Each FabRow gets the FabOption tints and the item's
 * label, badge count and disabled flag. Its click handler calls the item's action and then stores
 * the toggled value in the shared expanded state.
 */
package app.fab

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions

internal class FabRowStart(
    private val items: List<FabItem>,
    private val colors: FabOption,
    private val expanded: MutableState<FabState>,
) : @Composable (AnimatedVisibilityScope) -> Unit by {
    LazyRow(
        modifier = Modifier
            .wrapContentSize()
            .padding(start = LocalDimensions.current.spacing.regular),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.regular),
        verticalAlignment = Alignment.Top,
    ) {
        // The list overload of items hands each FabItem straight to the content lambda, so no
        // index lookup is needed. Rows still default to position-based identity, and that position
        // is what the remembered interaction source is tied to.
        items(items) { item ->
            val interactionSource = remember { MutableInteractionSource() }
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
                interactionSource = interactionSource,
                disabled = item.disabled,
            )
        }
    }
}
