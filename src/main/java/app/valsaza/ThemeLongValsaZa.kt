package app.valsaza

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import theme3.AppTheme

object ThemeLongValsaZa {

    /** The theme's body text size; Java calls it as getThemeLong(Composer, int), the packed size. */
    @JvmStatic
    @Composable
    @JvmName("getThemeLong")
    fun getThemeLong(): TextUnit = AppTheme.getDimensions().textSizes.bodySize

    /** The body text size under the name the auto-start sheet reads it by. */
    @Composable
    fun bodyFontSize(): TextUnit = getThemeLong()
}
