package app.valsaza

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme3.AppTheme

object ColorValsaZa {

    /** The theme's text tone; Java calls it as getThemeColorValue(Composer, int), the packed colour. */
    @JvmStatic
    @Composable
    @JvmName("getThemeColorValue")
    fun getThemeColorValue(): Color = AppTheme.getColors().scheme.tone.value

    /** The same colour as a property. */
    val themeColorValue: Color
        @Composable @JvmName("themeColorValue") get() = getThemeColorValue()
}
