/*
 * Renders the trip-logging notification setting: one switch bound to a Boolean state from the
 * settings view model, and a description whose wording depends on that Boolean. Toggling calls
 * toggleDraraRexNotification with the new value, and the next emitted state updates both the
 * switch and the description. It reports whether the content is scrolled on each recomposition.
 */
package app.settings.alerts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose3.ThemeUtils
import theme3.spacedByTheme
import language.stringResourceLocale
import rge.tech.usuarios.R
import app.ui.typography.TextSizes
import ui.listitem.switchItemWithColors
import theme3.FMXTheme
import app.ui.compose3.roundedClip

@Composable
fun SettingsTalveRaAlert(
    modifier: Modifier = Modifier,
    settingsViewModel: SettingsViewModel = hiltViewModel(),
    onUserIsScrolling: (Boolean) -> Unit
) {
    // Here the whole state is a single Boolean, used directly as the switch's checked value and to
    // pick the description string.
    val uiState by settingsViewModel.state.collectAsState()
    val scroll = rememberScrollState()
    // Reading scroll.value here recomposes on scroll, so the caller gets true for any offset above
    // 0.
    onUserIsScrolling(scroll.value > 0)
    val theme = FMXTheme.colors.palette().section().color()
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(theme)
            .padding(horizontal = ThemeUtils.getSpacing(), vertical = 0.dp)
            .verticalScroll(scroll),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the switch sits inside the rounded clip, and the description stays outside it.
        Column(
            modifier = Modifier.roundedClip(),
            verticalArrangement = Arrangement.spacedByTheme,
            horizontalAlignment = Alignment.Start
        ) {
            // Trip notification toggle
            switchItemWithColors(
                checked = uiState,
                onCheckedChange = { settingsViewModel.toggleDraraRexNotification(it) },
                label = stringResourceLocale(R.string.trip_logging_notification_settings)
            )
        }

        // Description
        val desc = stringResourceLocale(
            if (uiState) R.string.settings_trip_logging_alert_desc
            else R.string.settings_trip_logging_alert_desc_off
        )

        // Unlike the parking description, this text is always shown and switches between the on
        // and off wording. Its size comes from TextSizes.body() with a fixed 21.sp line height.
        Text(
            text = desc,
            color = FMXTheme.colors.textSecondary,
            fontSize = TextSizes.body(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp,
            modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium)
        )
    }
}
