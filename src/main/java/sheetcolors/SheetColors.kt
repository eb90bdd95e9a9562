package sheetcolors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import theme2.FmxColors
import theme2.LocalAppColors

/** Background of the app's bottom sheets. */
@Composable @ReadOnlyComposable
fun sheetContainerColor(): Color = LocalAppColors.current.surfaces.sheet.background

/** Text colour on the app's bottom sheets. */
fun sheetTextColor(colors: FmxColors): Color = colors.textPrimary
