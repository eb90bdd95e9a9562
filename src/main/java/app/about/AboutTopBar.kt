/*
 * Draws the top app bar of the about screens on gray200, set both as the modifier background and
 * as the container colour. The navigation slot shows at most one icon button: back wins when
 * showBackButton and showCloseButton are both true, close appears only when back is off, and
 * neither appears when both flags are false. The actions slot stays empty.
 */
package app.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.defaults.DefaultTopAppBar
import app.compose.defaults.defaultTopAppBarColors
import theme3.currentDimensions
import androidx.compose.ui.unit.dp
import theme3.FMXTheme

/**
 * AboutTopBar displays the top app bar with consistent colors and actions.
 *
 * @param topBarText The title text to display in the top bar
 */
@Composable
fun AboutTopBar(
    topBarText: String,
    showBackButton: Boolean,
    showCloseButton: Boolean,
    onBackClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {
    DefaultTopAppBar(
        modifier = Modifier.background(FMXTheme.colors.colorResources.neutral.gray200),
        title = topBarText,
        colors = defaultTopAppBarColors(
            containerColor = FMXTheme.colors.colorResources.neutral.gray200
        ),
        navigationIcon = {
            if (showBackButton) {
                // Back button: medium start padding only, sized to the theme's icon size; a click
                // calls onBackClick, which by default does nothing.
                IconButton(
                    modifier = Modifier
                        .padding(start = FMXTheme.dimensions.spacing.medium)
                        .size(FMXTheme.dimensions.sizes.icon),
                    onClick = { onBackClick() }
                ) {
                    PrimaryIcon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back"
                    )
                }
            } else if (showCloseButton) {
                // Close button: medium padding on both sides, with its icon size read through
                // currentDimensions() rather than FMXTheme.dimensions.
                IconButton(
                    modifier = Modifier
                        .padding(start = FMXTheme.dimensions.spacing.medium, end = FMXTheme.dimensions.spacing.medium)
                        .size(currentDimensions().sizes.icon),
                    onClick = { onCloseClick() }
                ) {
                    PrimaryIcon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close"
                    )
                }
            }
        },
        actions = {}
    )
}
