package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import theme3.AppTheme

/** Text metrics of a list row's secondary content. */
object ContentColor {
    /** The size of a row's secondary line (a destination's details, an item's text). */
    @Composable
    fun textSize(): TextUnit = AppTheme.dimensions.textSizes.textSize
}
