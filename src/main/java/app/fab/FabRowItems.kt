/*
 * Adds one FabRow per FabItem to whatever LazyListScope it is invoked with, so the caller chooses
 * the enclosing lazy row or column and its spacing. It uses the list overload of items and passes
 * margin = true. Each item gets its own remembered interaction source, and disabled items have
 * their icon greyed by the greyscale matrix.
 */
package app.fab

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

/**
 * Invoking it with a scope only registers item content; the rows compose later, when the lazy list
 * lays them out.
 */
private class FabRowItems(
    private val items: List<FabItem>,
    private val colors: FabOption,
    private val expanded: MutableState<FabState>,
): (LazyListScope) -> Unit by { scope ->
    scope.items(items, itemContent = {
        val interactionSource = remember { MutableInteractionSource() }
        FabRow(
            label = it.label,
            icon = {
                Image(
                    painter = painterResource(it.iconId),
                    contentDescription = null,
                    colorFilter = if (it.disabled) ColorFilter.colorMatrix(greyscale) else null
                )
            },
            contentColor = colors.iconTint,
            backgroundColor = colors.backgroundTint,
            badgeCount = it.badgeCount,
            onFabClicked = {
                it.onFabClicked()
                expanded.value = expanded.value.toggle()
            },
            margin = true,
            interactionSource = interactionSource,
            disabled = it.disabled,
        )
    })
}
