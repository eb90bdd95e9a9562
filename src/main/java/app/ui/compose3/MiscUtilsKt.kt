/*
 * Reads the theme's corner, colour and spacing tokens for the drop-down menu at composition time.
 */
package app.ui.compose3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import theme3.FMXTheme

/** The drop-down menu's defaults (app.dropdown.DropDownMenu): its shape, colour and spacing, from the theme. */
object MiscUtils {
    /**
     * JvmStatic lets Java callers call these as static methods on MiscUtils.
     */
    @JvmStatic @Composable
    fun shape(): Shape = RoundedCornerShape(FMXTheme.dimensions.shapes().corner())

    @JvmStatic @Composable
    fun backgroundColor(): Color = FMXTheme.colors.permissions.abstracts.low

    /**
     * Vertical padding and item spacing use the small spacing; horizontal padding uses the medium
     * one.
     */
    @JvmStatic @Composable
    fun verticalPadding(): Dp = FMXTheme.dimensions.spacing.small

    @JvmStatic @Composable
    fun horizontalPadding(): Dp = FMXTheme.dimensions.spacing.medium

    @JvmStatic @Composable
    fun itemSpacing(): Dp = FMXTheme.dimensions.spacing.small
}
