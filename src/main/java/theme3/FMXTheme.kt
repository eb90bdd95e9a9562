/*
 * Exposes the colours, dimensions, typography, icon sheet and switch colours by reading their
 * composition locals, so every getter must run inside a composition. Each of colors, dimensions,
 * typography and switchColors also has a get-function twin returning the same value.
 */
package theme3

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.icons.DimensionsLocals
import app.icons.SheetHolder
import app.ui.dimens.Dimensions
import app.ui.dimens.LocalDimensions
import theme2.ColorResources
import theme2.FmxColors

/**
 * The theme's values where the screens read them: the colours, dimensions, typography and icons
 * that the nearest [FMXTheme] composable provides.
 */
object FMXTheme {
    /**
     * The JvmName keeps this getter from compiling to getColors(), which would clash with the
     * function below; dimensions, typography and switchColors do the same.
     */
    val colors: FmxColors
        @Composable @ReadOnlyComposable @JvmName("colors") get() = ColorResources.LocalFmxColors.current

    val dimensions: Dimensions
        @Composable @ReadOnlyComposable @JvmName("dimensions") get() = LocalDimensions.current

    val typography: Typography
        @Composable @ReadOnlyComposable @JvmName("typography") get() = AppTypography.LocalTypography.current

    val iconography: SheetHolder
        @Composable @ReadOnlyComposable get() = DimensionsLocals.DimensionsLocal.current

    /**
     * Unlike the other getters it is not marked read-only; it delegates to
     * AppTheme.getSwitchColors instead of reading a local.
     */
    val switchColors: SwitchColors
        @Composable @JvmName("switchColors") get() = AppTheme.getSwitchColors()

    @JvmStatic @Composable @ReadOnlyComposable
    fun getColors(): FmxColors = ColorResources.LocalFmxColors.current

    @JvmStatic @Composable @ReadOnlyComposable
    fun getDimensions(): Dimensions = LocalDimensions.current

    @JvmStatic @Composable @ReadOnlyComposable
    fun getTypography(): Typography = AppTypography.LocalTypography.current

    @JvmStatic @Composable
    fun getSwitchColors(): SwitchColors = AppTheme.getSwitchColors()
}
