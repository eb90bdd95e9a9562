package app.ui.compose3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import theme3.FMXTheme

/** The theme's spacing and a few shared layout pieces, as the screens call them. */
object ThemeUtils {
    val spacing: Dp
        @Composable get() = FMXTheme.dimensions.spacing.medium

    val cornerRadius: Dp
        @Composable get() = FMXTheme.dimensions.radius.medium

    @Composable
    fun spacing(): Dp = FMXTheme.dimensions.spacing.medium

    @Composable
    fun getSpacing(): Dp = FMXTheme.dimensions.spacing.medium

    @Composable
    fun getThemeSpacing(): Dp = FMXTheme.dimensions.spacing.medium

    @Composable
    fun horizontalPadding(): Dp = FMXTheme.dimensions.spacing.medium

    @Composable
    fun buttonSpacing(): Dp = FMXTheme.dimensions.spacing.small

    @Composable
    fun titleFontSize(): TextUnit = FMXTheme.dimensions.fontSizes.title

    /** A gap of the theme's spacing between two items stacked vertically. */
    @Composable
    fun spacerHorizontal() {
        Spacer(Modifier.height(FMXTheme.dimensions.spacing.medium))
    }

    /** A zero-width spacer filling [fraction] of the available height. */
    @Composable
    fun spacerVertical(fraction: Float) {
        Spacer(Modifier.fillMaxHeight(fraction))
    }

    object Spacing {
        val medium: Dp
            @Composable get() = FMXTheme.dimensions.spacing.medium
    }
}
