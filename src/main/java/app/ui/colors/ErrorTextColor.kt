package app.ui.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import theme3.FMXTheme

/** The colour of an error text under a field or row: the theme's status error colour. */
@Composable
@ReadOnlyComposable
fun errorTextColor(): Color = FMXTheme.colors.content.status.error
