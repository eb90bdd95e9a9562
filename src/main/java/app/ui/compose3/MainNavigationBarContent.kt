/*
 * Lays out the bar's content as one full-width row: a menu icon at the start, a middle group of
 * two tab buttons, and a settings icon at the end. The current ScreenState decides which tab
 * button can be pressed: only the button for the tab not shown is enabled, and the shown tab's
 * button takes the disabled colors, so it reads as the selected one. The dashboard button shows
 * the listTabButtonContent label, while the map button shows a drawable icon.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import theme3.FMXTheme
import rge.tech.usuarios.R
import theme3.spacedByTheme

/**
 * Declared on RowScope, so callers need a row scope such as the BottomAppBar actions slot.
 */
@Composable
internal fun RowScope.MainNavigationBarContent(
    onMenuClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    tab: ScreenState,
    onDashboardClicked: () -> Unit,
    onMapClicked: () -> Unit
) {
    // With three children, fillMaxWidth plus SpaceBetween pins the menu icon to the start edge and
    // the settings icon to the end edge, and leaves the tab group centered between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Start menu button.
        IconButton(onClick = onMenuClicked) {
            Icon(
                imageVector = Icons.Default.Menu,
                contentDescription = null
            )
        }

        // Row for the list button and the map button.
        Row(
            horizontalArrangement = spacedByTheme(Arrangement),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A tab button is disabled while its tab is shown.
            FilledTonalButton(
                onClick = onDashboardClicked,
                enabled = tab == ScreenState.Map,
                shape = RoundedCornerShape(size = FMXTheme.dimensions.cornerRadius.small),
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = FMXTheme.colors.content.primary.color,
                    disabledContainerColor = FMXTheme.colors.background.primary.color,
                    disabledContentColor = FMXTheme.colors.textSecondary
                ),
                content = listTabButtonContent
            )

            // Enabled only when tab is Dashboard, mirroring the dashboard button above: with tab
            // == Map the dashboard button is enabled and this one disabled. If tab is neither Map
            // nor Dashboard, both tab buttons are disabled.
            FilledTonalButton(
                onClick = onMapClicked,
                enabled = tab == ScreenState.Dashboard,
                shape = RoundedCornerShape(size = FMXTheme.dimensions.cornerRadius.small),
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = FMXTheme.colors.content.primary.color,
                    disabledContainerColor = FMXTheme.colors.background.primary.color,
                    disabledContentColor = FMXTheme.colors.textSecondary
                ),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.av_fai_ic_white_24dp),
                        contentDescription = null
                    )
                }
            )

        }

        // End button, opens the settings.
        IconButton(onClick = onSettingsClicked) {
            Icon(
                imageVector = Icons.Default.Settings,
                contentDescription = null
            )
        }

    }
}
