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
