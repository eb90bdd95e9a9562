package composables.texts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import theme3.FMXTheme

/** The banner's own colour (its shadow is tinted with it): the theme's banner surface. */
@Composable @ReadOnlyComposable
fun currentBannerColor(): Color = FMXTheme.colors.surfaces.banner.color

/** The banner text's colour: the theme's primary text. */
@Composable @ReadOnlyComposable
fun dorneDorTextColor(): Color = FMXTheme.colors.textPrimary
