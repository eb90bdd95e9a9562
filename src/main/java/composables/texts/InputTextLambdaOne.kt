/*
 * Composable callable: with constructor value 0 it casts its argument to String and shows it as
 * input-sized Inter text in the theme's readValue color. Any other value only casts the argument
 * to RowScope and draws nothing.
 */
package composables.texts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import content.presentation.readValue
import rge.tech.usuarios.R
import theme2.LocalThemeColors

class InputTextLambdaOne(private val arity: Int) {
    @Composable
    operator fun invoke(p1: Any) {
        when(arity){
            0 -> {
                // Throws ClassCastException when p1 is not a String.
                p1 as String
                val textSize = LocalDimensions.current.fontSizes.input
                // The font family is rebuilt from the inter resource on every recomposition of
                // this branch.
                val font = FontFamily(Font(R.font.inter))
                // The line height is fixed at 27 sp, but the font size comes from the dimensions.
                Text(
                    text = p1,
                    color = LocalThemeColors.current.readValue(),
                    fontSize = textSize,
                    fontWeight = FontWeight.W500,
                    fontFamily = font,
                    lineHeight = 27.sp,
                )
            }
            else -> {p1 as RowScope}
        }
    }
}
