/*
 * Builds the top-level display settings list, with an entry that opens the night mode screen and,
 * where supported, an entry for changing the app icon. It collects the view model's UI state for
 * the night mode entry's trailing content. It reports the scroll position to the caller on every
 * composition and attaches a lifecycle observer bound to the view model.
 */
package app.settings.display

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.defaults.OnLifecycleEvent
import app.ui.compose3.ThemeUtils
import app.ui.composables3.DefaultItem
import app.ui.composables3.CompositionLocals.LocalFormatter
import app.ui.prostatus.rememberIsPro
import app.bottomsheet.AppIconViewModel
import app.ui.compose3.roundedClip
import theme3.spacedByTheme
import app.listeners.FeatureFlags as Formatter
import app.settings.navigation.NavItem
import language.getString
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * The isPro parameter defaults to the remembered pro status, and viewModel defaults to one
 * obtained through hiltViewModel().
 */
@Composable
fun SettingsDisplays(
    modifier: Modifier = Modifier,
    appIconViewModel: AppIconViewModel,
    viewModel: DisplaysViewModel = hiltViewModel(),
    onScreenStateChanged: (NavItem) -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    onProFeatureClicked: () -> Unit,
    isPro: Boolean = rememberIsPro().value
) {
    val formatter: Formatter = LocalFormatter.current

    val state = viewModel.uiState.collectAsState()

    // Reading its value below during composition makes this function recompose as the offset
    // changes, so the callback fires repeatedly, for example with true on each scroll step past 0.
    val scrollState = rememberScrollState()

    // Lets the caller react once the content has been scrolled
    onUserIsScrolling(scrollState.value > 0)

    // Remembering by viewModel keeps one observer instance across recompositions and replaces it
    // only when a different view model is passed.
    OnLifecycleEvent(remember(viewModel) {
        DisplaysLifecycleObserver(viewModel)
    })

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.palette().section().color())
            .padding(horizontal = ThemeUtils.getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val nightModeLabel = getString(R.string.action_enable_nightmode)

        Column(
            modifier = Modifier.roundedClip(),
            verticalArrangement = Arrangement.spacedByTheme(),
            horizontalAlignment = Alignment.Start
        ) {

            // The trailing content gets the collected state rather than a snapshot, so it can read
            // the latest value itself.
            DefaultItem(
                text = nightModeLabel,
                trailingContent = { Row { TextItemContent(isPro, state)(this) } },
                onClick = { onScreenStateChanged(NavItem.Displays.NightMode.INSTANCE) }
            )

            // When this check fails, the app icon entry is left out entirely; when shown, its
            // click goes straight to appIconViewModel.
            if (formatter.isAppIconChangeSupported()) {
                val title = getString(R.string.app_icon)
                DefaultItem(text = title, onClick = appIconViewModel::onBtnAppIconClicked)
            }

        }
    }
}
