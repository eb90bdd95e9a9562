package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme3.FMXTheme

// More theme token reads, under the names their callers use (see ThemeTokens.kt).

@Composable @ReadOnlyComposable
fun headerTopSpacing(): Dp = FMXTheme.dimensions.spacing.large

@Composable @ReadOnlyComposable
fun iconTint(): Color = FMXTheme.colors.iconTint

@Composable @ReadOnlyComposable
fun getPrimaryColor(): Color = FMXTheme.colors.accentPrimary

/** Horizontal padding of a screen's content. */
object ContentPadding {
    @Composable @ReadOnlyComposable
    fun horizontal(): Dp = FMXTheme.dimensions.spacing.medium

    @Composable @ReadOnlyComposable
    fun medium(): Dp = FMXTheme.dimensions.spacing.medium
}

/** The resting positions of the main content sheet. */
enum class ContentState { Expanded, Peek, Collapsed }

/** Which main screen the content shows. */
enum class ScreenState { Dashboard, Map }
