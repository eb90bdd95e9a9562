/*
 * Supplies a reusable row-slot lambda that draws the standard pro icon, with the shared horizontal
 * icon spacing on both sides.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import composables.texts.ProLabels
import composables.texts.Proicon

/**
 * This is a single top-level value, so every use shares one lambda instance.
 */
val PaddedIconItem: @Composable RowScope.() -> Unit = {
    Proicon(
        modifier = Modifier.padding(horizontal = LocalDimensions.current.spacing.iconHorizontal),
        ProLabels.Icon(ProLabels.Icon.Variant.Standard),
    )
}
