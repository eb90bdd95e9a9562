package app.valsaza

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import app.crypto.KeyData
import theme3.AppTheme

object ThemeValsaZa {

    /** The theme's padding; Java calls it as getThemeFloat(Composer, int), the unboxed Dp. */
    @JvmStatic
    @Composable
    @JvmName("getThemeFloat")
    fun getThemeFloat(): Dp = AppTheme.getDimensions().spacing.padding

    @JvmStatic
    fun concatenateWithValue(prefix: String, keyData: KeyData?, suffix: String): String =
        // keyData is appended as its toString() text between prefix and suffix. A null keyData
        // adds "null".
        StringBuilder(prefix).append(keyData).append(suffix).toString()

    @JvmStatic
    fun lineAndClosePath(builder: PathBuilder, verticalLine1: Float, lineTo2: Float, verticalLine3: Float): List<PathNode> {
        builder.verticalLineToRelative(verticalLine1)
        builder.lineTo(lineTo2, verticalLine3)
        builder.close()
        return builder.nodes
    }
}
