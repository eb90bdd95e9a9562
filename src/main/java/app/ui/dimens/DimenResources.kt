package app.ui.dimens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp

/** The theme's spacings under the names the sheets use for their paddings. */
object DimenResources {
    @Composable @ReadOnlyComposable
    fun padding(): Dp = LocalDimensions.current.spacing.medium

    @Composable @ReadOnlyComposable
    fun topSpacing(): Dp = LocalDimensions.current.spacing.large
}
