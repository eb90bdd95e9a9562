/*
 * Holds the colors and placement direction used by a multi-FAB.
 */
package app.fab

import androidx.compose.ui.graphics.Color

data class FabOption(
    val iconTint: Color,
    val backgroundTint: Color,
    val showType: FabShowType
)
