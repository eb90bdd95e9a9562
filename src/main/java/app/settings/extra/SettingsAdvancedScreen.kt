/*
 * Renders the advanced settings page as a scrolling column of rounded entries. These are grouped
 * links to the social media blocker and troubleshooting, a privacy link, the exit-alert switch,
 * and an extra-functions link when the view model allows it. Links report navigation through
 * onScreenStateChanged, either as a NavItem or via an ActionDispatcher. The switch writes through
 * MainDispatchAction. A lifecycle callback re-reads pro status on resume, and the scroll offset is
 * reported upward on each recomposition.
 */
package app.settings.extra

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import app.settings.navigation.NavItem
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.defaults.OnLifecycleEvent
import app.main.ui.ActionDispatcher
import app.main.ui.MainDispatchAction
import app.ui.compose3.ThemeUtils
import app.ui.composables3.styledTextItem
import theme3.spacedByTheme
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTheme
import ui.listitem.switchItemWithColors
import theme3.FMXTheme
import app.ui.compose3.roundedClip

@Composable
fun SettingsAdvancedScreen(
    modifier: Modifier = Modifier,
    viewModel: SettingsAdvancedViewModel = hiltViewModel(),
    onScreenStateChanged: (Any?) -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
) {
    val scrollState = rememberScrollState()
    // Holds the confirm-exit preference from isProFlow and reads true until its first emission, so
    // the switch starts checked.
    val isProState by viewModel.isProFlow.collectAsStateWithLifecycle(initialValue = true)

    // Runs during composition, and reading scrollState.value recomposes the screen as the offset
    // changes. Any offset above zero counts as scrolling.
    onUserIsScrolling(scrollState.value > 0)
    // Kind 0 picks the resume handler. Remembering by viewModel keeps one callback object across
    // recompositions.
    OnLifecycleEvent(remember(viewModel) { AdvancedCallback(viewModel, 0) })
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = FMXTheme.colors.palette().section().color())
            .padding(horizontal = ThemeUtils.getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.roundedClip(),
            verticalArrangement = spacedByTheme(Arrangement),
            horizontalAlignment = Alignment.Start
        ) {
            // Remembered by onScreenStateChanged, so a new lambda from the caller rebuilds the
            // dispatcher.
            styledTextItem(
                text = stringResourceLocale(stringId = R.string.screen_settings_advanced_social_media_blocker),
                onScreenStateChanged = remember(onScreenStateChanged) { ActionDispatcher(onScreenStateChanged, 1) }
            )
            styledTextItem(
                text = stringResourceLocale(stringId = R.string.fix_problems),
                onScreenStateChanged = remember(onScreenStateChanged) {
                    { onScreenStateChanged(NavItem.Advanced.Troubleshoot.INSTANCE) }
                }
            )
        }
        styledTextItem(
            modifier = Modifier.roundedClip(),
            text = stringResourceLocale(stringId = R.string.privacy),
            onScreenStateChanged = remember(onScreenStateChanged) {
                { onScreenStateChanged(NavItem.Advanced.Privacy2.INSTANCE) }
            }
        )
        // Each toggle builds a fresh MainDispatchAction of kind 1 and passes it the new value. The
        // switch only moves once the preference flow emits.
        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            onChecked = remember(viewModel) { { enabled: Boolean -> MainDispatchAction(viewModel, 1)(enabled); Unit } },
            text = stringResourceLocale(stringId = R.string.alert_on_exit_title),
            checked = isProState,
        )
        // showExtraFunctions is computed once when the view model is created, so this entry does
        // not appear or vanish while the screen is open.
        if (viewModel.showExtraFunctions) {
            styledTextItem(
                modifier = Modifier.roundedClip(),
                text = stringResourceLocale(stringId = R.string.settings_advanced_extra_functions),
                onScreenStateChanged = remember(onScreenStateChanged) { { onScreenStateChanged(NavItem.Advanced.Extra.INSTANCE) } }
            )
        }
        // Adds the theme's bottom spacing after the last entry, inside the scrolling area.
        Spacer(modifier = Modifier.height(AppTheme.getDimensions().spacing().bottom()))
    }
}
