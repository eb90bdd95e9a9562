/*
 * Draws a scrollable settings screen with one switch for the warnings alert and a text that
 * explains the current choice. The view model's Boolean state sets the switch and selects the
 * description. Toggling the switch calls onWarningsAlertChanged, which saves the value to the
 * repository in a coroutine. The switch moves only once state emits a new value. onUserIsScrolling
 * reports whether the list is scrolled past its top.
 */
@file:JvmName("SettingsWarningsAlertKt")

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
fun SettingsWarningsAlert(
    modifier: Modifier = Modifier,
    viewModel: SettingsWarningsAlertViewModel = hiltViewModel(),
    onUserIsScrolling: (Boolean) -> Unit
) {
    // collectAsState makes this function recompose each time the state flow emits, so the switch
    // and text follow the view model's value.
    val state = viewModel.state.collectAsState().value
    val scrollState = rememberScrollState()

    // Because scrollState.value is read during composition, scrolling triggers recomposition and
    // this callback runs again. Offset 0 reports false, and any positive offset, for example 40
    // px, reports true.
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
        // Rounded clipping and theme spacing group the switch and the description into one block
        // inside the scrolling column.
        Column (
            modifier = Modifier.roundedClip(),
            verticalArrangement = Arrangement.spacedByTheme(),
            horizontalAlignment = Alignment.Start
        ) {
            // Toggle for Start the Alert
            switchItemWithColors(
                onSwitchChanged = {
                    viewModel.onWarningsAlertChanged(it)
                },
                title = R.string.warnings.stringResourceLocale(),
                switchState = state
            )


            // Description of the alert
            Text(
                text = if(state) {
                    // A true state shows the text for the enabled warnings alert, and false shows
                    // the "_off" variant.
                    R.string.warnings_settings_alert_desc.stringResourceLocale()
                } else {
                    R.string.warnings_settings_alert_desc_off.stringResourceLocale()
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
