/*
 * Draws the main screen's bottom app bar with FMXTheme colors and padding, and fills its actions
 * slot with MainNavigationBarContent, handing on the four click callbacks and the current tab.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme3.FMXTheme

/**
 * A bottom navigation bar for main screen
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainNavigationBar(
    modifier: Modifier = Modifier,
    onMenuClicked: () -> Unit,
    onDashboardClicked: () -> Unit,
    onMapClicked: () -> Unit,
    onSettingsClicked: () -> Unit,

    tab: ScreenState
) {
    // Arguments reach MainNavigationBarContent by position in its own order (menu, settings, tab,
    // dashboard, map), not this function's order, so both signatures must change together.
    BottomAppBar(
        actions = {
            MainNavigationBarContent(
                onMenuClicked,
                onSettingsClicked,
                tab,
                onDashboardClicked,
                onMapClicked
            )
        },
        modifier = modifier,

        // All colors
        containerColor = FMXTheme.colors.background.primary.color,
        contentColor = FMXTheme.colors.textPrimary,

        contentPadding = PaddingValues(
            horizontal = getSpacing(),
            vertical = FMXTheme.dimensions.spacing.small
        ),
    )
}
