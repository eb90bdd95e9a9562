/*
 * Draws a scrollable settings screen with one switch for the navigation alert and a text
 * explaining its current setting. The Boolean state from the view model drives both the switch
 * position and the choice of description. Each switch change goes to
 * onNavigationNotificationChanged, which saves the value to the repository asynchronously. The
 * switch shows a new position only once state emits a new value. The caller is told through
 * onUserIsScrolling whether the content has been scrolled away from the top.
 */
@file:JvmName("SettingsNavigationAlertKt")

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose3.ThemeUtils as Theme
import language.stringResourceLocale
import ui.listitem.switchItemWithColors
import rge.tech.usuarios.R
import theme3.spacedByTheme
import app.ui.compose3.bodyFontSize
import theme3.FMXTheme
import app.ui.compose3.roundedClip

@Composable
fun SettingsNavigationAlert(
    modifier: Modifier = Modifier,
    viewModel: SettingsNavigationAlertViewModel = hiltViewModel(),
    onUserIsScrolling: (Boolean) -> Unit
) {
    // collectAsState recomposes this function each time the state flow emits, so the switch and
    // text follow the view model rather than keeping their own UI state.
    val state = viewModel.state.collectAsState().value
    val scrollState = rememberScrollState()

    // Reading scrollState.value during composition makes this function recompose as the offset
    // changes, so the callback fires again while scrolling. At offset 0 it gets false, and at any
    // positive offset, for example 12 px, it gets true.
    onUserIsScrolling(scrollState.value > 0)

    Column (
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.palette().section().color())
            .padding(horizontal = Theme.spacing, vertical = 0.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The inner column clips the switch and the description to rounded corners and spaces them
        // by the theme, so they form one block inside the padded, scrolling outer column.
        Column (
            modifier = Modifier.roundedClip(),
            verticalArrangement = Arrangement.spacedByTheme(),
            horizontalAlignment = Alignment.Start
        ) {
            // Toggle for Start the Alert
            switchItemWithColors(
                onSwitchChanged = {
                    viewModel.onNavigationNotificationChanged(it)
                },
                title = R.string.navigation_instructions.stringResourceLocale(),
                switchState = state
            )


            // Description of the alert
            Text(
                text = if(state) {
                    // When state is true, this shows the description for the enabled alert; when
                    // false, the "_off" text for the disabled alert.
                    R.string.navigation_settings_alert_desc.stringResourceLocale()
                } else {
                    R.string.navigation_settings_alert_desc_off.stringResourceLocale()
                },
                modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
                color = FMXTheme.colors.textSecondary,
                fontSize = bodyFontSize(),
                fontWeight = FontWeight.Normal,
                lineHeight = 21.sp
            )
        }
    }
}
