/*
 * Shows the troubleshoot screen from TroubleshootViewModel's two flows: `uiState` decides which
 * permission rows appear, and `locationProviderEnabled` drives the switch. Each ON_RESUME calls
 * `refreshState`, so a permission or exemption granted in the system settings hides its row when
 * the user comes back. The scroll offset is reported to the caller on every recomposition.
 */
package app.settings.extra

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.compose.defaults.OnLifecycleEvent
import app.ui.compose3.ThemeUtils
import app.ui.compose3.roundedClip
import app.ui.composables3.DefaultItem
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme
import theme3.spacedByTheme
import ui.listitem.switchItemWithColors

/**
 * The fix-problems screen: the alternative location provider switch, and, while they are still needed, the
 * background location permission and the battery optimisation exemption, each a tap away.
 */
@Composable
fun TroubleshootScreen(
    modifier: Modifier = Modifier,
    viewModel: TroubleshootViewModel = hiltViewModel(),
    onUserIsScrolling: (Boolean) -> Unit,
) {
    // Kept as a key of the remembered background-location click handler, so a new context gives a
    // new handler.
    val context = LocalContext.current
    // Each flow is collected as Compose state, so a write from `refreshState` or
    // `setAltLocationProvider` recomposes the screen.
    val state by viewModel.uiState.collectAsState()
    val altLocationProvider by viewModel.locationProviderEnabled.collectAsState()
    val scrollState = rememberScrollState()
    // Reading `scrollState.value` here recomposes on every scroll step; the caller gets false only
    // at the very top, for example true at offset 1.
    onUserIsScrolling(scrollState.value > 0)
    // Resume is when the user returns from system settings, so only then can a grant have changed.
    OnLifecycleEvent(onEvent = { _, event -> if (event == Lifecycle.Event.ON_RESUME) viewModel.refreshState() })

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.palette().section().color())
            .padding(horizontal = ThemeUtils.getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedByTheme(),
    ) {
        // `setAltLocationProvider` saves the preference and then sets the flow, so the switch
        // flips at once.
        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            title = stringResourceLocale(id = R.string.bad_gps_title),
            description = stringResourceLocale(id = R.string.bad_gps_description),
            checked = altLocationProvider,
            onCheckedChange = viewModel::setAltLocationProvider,
        )
        // The row goes away only after a resume re-reads the permission.
        if (!state.backgroundLocationGranted) {
            // Remembered so the handler is not rebuilt each recomposition; the action's result is
            // discarded and Unit is returned.
            DefaultItem(
                text = stringResourceLocale(id = R.string.android10_background_location_permission_needed),
                desc = stringResourceLocale(id = R.string.android10_background_location_permission_needed_desc),
                onClick = remember(context, viewModel) { { BackgroundLocationRequestAction(context, viewModel).invoke(); Unit } },
            )
        }
        // The row hides once `isIgnoringBatteryOptimizations` reports true on a later refresh.
        if (!state.batteryOptimizationIgnored) {
            DefaultItem(
                text = stringResourceLocale(id = R.string.disable_battery_optimization),
                desc = stringResourceLocale(id = R.string.disable_battery_optimization_dialog_description),
                onClick = viewModel::openBatteryOptimizationSettings,
            )
        }
    }
}
