package spacing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import theme3.FMXTheme

/** The spacing between texts that sit side by side. */
object TextSpacing {
    @Composable @ReadOnlyComposable
    fun small(): Dp = FMXTheme.dimensions.spacing.small
}
