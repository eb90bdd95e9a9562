package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme3.FMXTheme

/** The colour of a sheet's drag handle. */
@Composable
fun sheetHandleColor(): Color = FMXTheme.colors.background().handle().color()
