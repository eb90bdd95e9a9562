package app.valsaza

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import theme3.AppTheme

object ThemeValsaZa {

    /** The theme's padding; Java calls it as getThemeFloat(Composer, int), the unboxed Dp. */
    @JvmStatic
    @Composable
    @JvmName("getThemeFloat")
    fun getThemeFloat(): Dp = AppTheme.getDimensions().spacing.padding
}
