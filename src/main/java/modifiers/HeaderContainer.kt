package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme3.FMXTheme

/**
 * The container of a screen's header: the surface colour behind it and the theme's padding
 * around its content.
 */
@Composable
fun Modifier.headerContainer(): Modifier =
    background(FMXTheme.colors.background.surface.primary).padding(FMXTheme.dimensions.spacing.medium)
