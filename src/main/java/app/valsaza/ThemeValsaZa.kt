package app.valsaza

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import theme3.AppTheme

object ThemeValsaZa {

    /** The theme's padding. */
    @JvmStatic
    @Composable
    @JvmName("getThemeFloatDp")
    fun getThemeFloat(): Dp = AppTheme.getDimensions().spacing.padding

    /**
     * The theme's padding in dp as a Float, for callers that pass the composer themselves
     * (`getThemeFloat(currentComposer, 0).dp`), as the Java form `getThemeFloat(Composer, int)` did.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getThemeFloat(composer: Composer, changed: Int): Float =
        (padding as (Composer, Int) -> Dp).invoke(composer, changed).value

    private val padding: @Composable () -> Dp = { AppTheme.getDimensions().spacing.padding }
}
