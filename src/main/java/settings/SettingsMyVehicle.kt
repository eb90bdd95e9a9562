/*
 * Renders the My Vehicle settings screen as a scrollable themed column holding one rounded group
 * of two styled items: the vehicle type and the map icon. The screen collects the view model's UI
 * state, asks it to rebuild that state from the store on lifecycle events, and hands scrolling and
 * navigation back to the caller through its callbacks. Both item subtitles read the collected
 * State when they are drawn, so they follow each refresh.
 */
package settings

import app.settings.navigation.NavItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.bottomsheet.UserPinViewModel
import app.compose.defaults.OnLifecycleEvent
import app.ui.compose3.ThemeUtils
import app.ui.composables3.styledTextItem
import theme3.spacedByTheme
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.ui.compose3.roundedClip

object SettingsMyVehicle {

    @Composable
    fun Content(
        modifier: Modifier = Modifier,
        userPinViewModel: UserPinViewModel,
        viewModel: MyVehicleViewModel = hiltViewModel(),
        onScreenStateChanged: (screen: NavItem) -> Unit,
        onUserIsScrolling: (isScrolling: Boolean) -> Unit
    ) {
        // Get the state flow directly from the view model
        val uiState = viewModel.uiState.collectAsState()

        val context = LocalContext.current
        val scrollState = rememberScrollState()
        // This runs on every recomposition and reads the scroll offset, so the caller gets false
        // at offset 0 and true for any offset above it.
        onUserIsScrolling(scrollState.value > 0)

        // Both event arguments are ignored, so every event this reports calls refreshState, which
        // builds the whole UI state again from the stored profile and user pin.
        OnLifecycleEvent { _, _ -> viewModel.refreshState() }

        // The scroll modifier comes after the padding and background, so scrollState measures this
        // outer column and its content scrolls inside the padded area.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(FMXTheme.colors.palette().section().color())
                .padding(horizontal = ThemeUtils.getSpacing())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.padding(top = ThemeUtils.getSpacing()).roundedClip(),
                verticalArrangement = Arrangement.spacedByTheme(),
                horizontalAlignment = Alignment.Start,
            ) {
                // The subtitle is built from the context and the State object itself rather than
                // its current value.
                styledTextItem(
                    title = stringResourceLocale(R.string.type_of_vehicle),
                    subtitleProvider = { SettingsVehicleTextItem(context, uiState)() },
                    onClick = remember(onScreenStateChanged) {
                        {
                            onScreenStateChanged(NavItem.MyVehicle.SelectMyVehicle.INSTANCE)
                        }
                    }
                )

                // The click action is remembered per pair of view models, so recompositions reuse
                // the same UserPinOpenAction.
                styledTextItem(
                    title = stringResourceLocale(R.string.icon_on_map),
                    subtitleProvider = { VehicleTitleItem(uiState)() },
                    onClick = remember(userPinViewModel, viewModel) { UserPinOpenAction(userPinViewModel, viewModel) }
                )
            }
        }
    }
}
