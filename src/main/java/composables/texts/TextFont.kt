/*
 * Sealed choices of text sizing. Legacy pairs an optional Dp size with its text. CustomFont picks
 * a FontSize whose height is 56, 28, 14 or 8 dp; only Medium accepts another height.
 */
package composables.texts

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class TextFont {

    data class Legacy(val size: Dp?, val text: String): TextFont() {


    }

    data class CustomFont(val size: FontSize): TextFont() {

        sealed class FontSize {

            abstract val height: Dp

            object LargeFontSize :FontSize() {
                override val height: Dp
                    get() = 56.dp
            }

            data class Medium(override val height: Dp = 28.dp): FontSize()

            object SmallFontSize :FontSize() {
                override val height: Dp
                    get() = 14.dp
            }

            object TinyFontSize :FontSize() {
                override val height: Dp
                    get() = 8.dp
            }

        }
    }

}
