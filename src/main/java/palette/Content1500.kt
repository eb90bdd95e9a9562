package palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme3.FMXTheme

/** The page background behind grouped cards (a step below the cards' surface); also the gap colour between rows. */
@Composable
fun content1500(): Color = FMXTheme.colors.permissions.abstracts.lower
