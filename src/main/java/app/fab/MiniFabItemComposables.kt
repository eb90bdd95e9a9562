/*
 * Draws one FabItem as a small floating action button, centered in a wrap-content row and sized
 * from the current dimension set. A click hands the whole FabItem back through the given callback,
 * and the icon content comes from MiniFabIconContent with the tint's value.
 */
@file:JvmName("MiniFabItemComposables")

package app.fab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.dimens.LocalDimensions

@Composable
@JvmName("miniFabItem")
fun miniFabItem(
    item: FabItem,
    tint: Color,
    backgroundColor: Color,
    onFabItemClicked: (FabItem) -> Unit,
) {
    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val dimens = LocalDimensions.current
        // The click lambda is remembered per callback and item, so recomposition keeps the same
        // onClick until either one changes.
        FloatingActionButton(
            modifier = Modifier.size(dimens.sizes.miniFab),
            onClick = remember(onFabItemClicked, item) { { onFabItemClicked(item) } },
            backgroundColor = backgroundColor,
        ) {
            (MiniFabIconContent(item, tint.value.toLong()) as @Composable () -> Unit)()
        }
    }
}
