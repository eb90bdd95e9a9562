package palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme3.themeColors

/** The theme's default text colour, for texts that set no colour of their own. */
@Composable
fun defaultTextColor(): Color = themeColors().content.primary.color
