package app.content.signal

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import theme3.AppTheme

/**
 * The line height that goes with the theme's body text size (ThemeLongValsaZa.getThemeLong), one
 * and a half times it, as the typography's body styles have it. Java calls both forms as
 * (Composer, int) and gets the packed TextUnit.
 */
object BodyLineHeight {
    @JvmStatic
    @Composable
    fun getColor(): TextUnit = lineHeight()

    @JvmStatic
    @Composable
    fun lineHeight(): TextUnit = AppTheme.getDimensions().textSizes.bodySize * 1.5f
}
