package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.dimens.Dimensions
import theme2.FmxColors
import theme3.FMXTheme

object ThemeHelper {

    /** The theme's primary text colour; Java calls it as currentTextColor(Composer, int), the packed colour. */
    @JvmStatic
    val currentTextColor: Color
        @Composable @JvmName("currentTextColor") get() = FMXTheme.colors.textPrimary

    /** The same colour under its getter's name, as the switch row's Java reads it. */
    @JvmStatic
    @Composable
    @JvmName("getCurrentTextColor")
    fun getCurrentTextColor(): Color = currentTextColor

    /** The theme's colours and dimensions, as FMXTheme gives them. */
    val colors: FmxColors
        @Composable get() = FMXTheme.colors

    val dimensions: Dimensions
        @Composable get() = FMXTheme.dimensions
}
