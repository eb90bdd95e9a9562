/*
 * Renders the fab items as a vertical lazy column of FabRow buttons, with top padding and spacing
 * taken from the regular dimension and colors from the shared FabOption tints. Like its
 * bottom-padded counterpart, it is a composable over AnimatedVisibilityScope that delegates to a
 * lambda. Each row's click runs the item action before replacing the expanded state with its
 * toggled value.
 */
package app.fab

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions

internal class FabColumnTop(
    private val items: List<FabItem>,
    private val colors: FabOption,
    private val expanded: MutableState<FabState>,
) : @Composable (AnimatedVisibilityScope) -> Unit by {
    LazyColumn(
        modifier = Modifier
            .wrapContentSize()
            .padding(top = LocalDimensions.current.spacing.regular),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.regular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        items(items.size) {
            val item = items[it]
            // Remembered inside the item slot, so each row keeps one interaction source across
            // recompositions. Because rows are indexed without keys, the source stays with the
            // position rather than the item if the list changes.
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
