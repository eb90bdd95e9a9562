package theme3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.ui.dimens.LocalDimensions

/** Line height of the body text (as the typography's body style), as a spacing. */
@Composable @ReadOnlyComposable
fun bodyLineHeight(): Dp = with(LocalDensity.current) {
    (LocalDimensions.current.fontSizes().bodyMediumSize() * 1.5).toDp()
}

/** The size between medium and large text. */
@Composable @ReadOnlyComposable
fun fontSizeMediumLarge(): TextUnit = LocalDimensions.current.fontSizes().titleSmallSize()

/** The body text's size and line height as spacings, for padding that follows the text size. */
object BodyTextMetrics {
    @Composable @ReadOnlyComposable
    fun bodyLineHeight(): Dp = theme3.bodyLineHeight()

    @Composable @ReadOnlyComposable
    fun getBodyLineHeight(): Dp = theme3.bodyLineHeight()

    @Composable @ReadOnlyComposable
    fun bodyFontSize(): Dp = with(LocalDensity.current) {
        LocalDimensions.current.fontSizes().bodyMediumSize().toDp()
    }

    val bodyFontSize: Dp
        @Composable @ReadOnlyComposable get() = bodyFontSize()
}
