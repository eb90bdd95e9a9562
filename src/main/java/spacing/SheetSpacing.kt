package spacing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import app.ui.dimens.LocalDimensions

/** Corner radius of the top corners of the app's bottom sheets. */
@Composable @ReadOnlyComposable
fun sheetCornerRadius(): Dp = LocalDimensions.current.radius.sheet
