@file:JvmName("ThemeValues")

package content.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import theme2.FmxColors
import theme3.FMXTheme

/** The primary colour of the palette: the colour of primary text and icons. */
fun FmxColors.readValue(): Color = palette().primary().value()

@JvmName("readValueOf")
fun readValue(colors: FmxColors): Color = colors.readValue()

/** The primary colour of the secondary palette: the background the screens sit on. */
@Composable @ReadOnlyComposable
fun readThemeValue(): Color = FMXTheme.colors.secondaryPalette().primary().value()

/** The colour of a section's surface in the palette. */
@Composable @ReadOnlyComposable
fun readThemeColor(): Color = FMXTheme.colors.palette().section().color()
