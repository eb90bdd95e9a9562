/*
 * Lays out a list of FabItem entries as a vertical lazy column of FabRow buttons. The column is
 * spaced and bottom-padded by the regular spacing from LocalDimensions. The class is a composable
 * function of AnimatedVisibilityScope that delegates to a lambda, so it can be passed wherever
 * such content is expected. Each row's click runs the item's own action and then replaces the
 * FabState in the shared expanded MutableState with its toggled value, so every row writes to the
 * same state.
 */
package app.fab

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions

internal class FabColumnBottom(
    private val items: List<FabItem>,
    private val colors: FabOption,
    private val expanded: MutableState<FabState>,
) : @Composable (AnimatedVisibilityScope) -> Unit by {
    LazyColumn(
        modifier = Modifier
            .wrapContentSize()
            .padding(bottom = LocalDimensions.current.spacing.regular),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.regular),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Rows are built by index, so items[it] always lies in 0 until items.size. With an empty
        // list the column draws nothing.
        items(items.size) {
            val item = items[it]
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
                disabled = item.disabled,
            )
        }
    }
}
