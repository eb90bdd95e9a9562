/*
 * Renders the extra-settings screen from the settings view model's state flow and passes its
 * one-shot events on to other view models. On each recomposition the pending event is handled
 * first: a restart confirmation is shown, the custom-route sheet is set to Ready, or the map-style
 * sheet is set to Loading. After any handled event, resetEvent is called so the same event is not
 * acted on again. The layout is a scrollable column holding a rounded group with one row per extra
 * option, shown as either a switch or a clickable text item.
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
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext

import app.bottomsheet.CustomRouteBottomSheetViewModel
import app.bottomsheet.MapStyleViewModel
import app.ui.composables3.styledTextItem
import app.ui.compose3.ThemeUtils
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.UnlockExtraDialogViewModel
import bledevices.ui.DrawUtils
import theme3.spacedByTheme
import language.stringResourceLocale
import rge.tech.usuarios.R
import app.ui.compose3.roundedClip
import app.settings.extra.SettingsViewModel.SettingsEvent
import ui.listitem.switchItemWithColors
import theme3.FMXTheme

@Composable
fun SettingsExtraContent(
    modifier: Modifier,
    extraSettingsViewModel: SettingsViewModel,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    unlockExtraDialogViewModel: UnlockExtraDialogViewModel,
    customRouteBottomSheetViewModel: CustomRouteBottomSheetViewModel,
    settingsMapStyleBottomSheetViewModel: MapStyleViewModel,
    onUserIsScrolling: (Boolean) -> Unit
) {
    // Remembered so the scroll position survives recompositions caused by state updates.
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val state = extraSettingsViewModel.uiStateFlow.collectAsState()
    // Reports true once the content is scrolled away from the top, so an offset of 0 gives false
    // and 12 gives true.
    onUserIsScrolling(scrollState.value > 0)

    // Events are handled during composition, so each acted-on branch must reset the event or it
    // would fire again on the next recomposition.
    when (state.value.event) {
        // Errors are only cleared; nothing is shown for them here.
        SettingsEvent.ErrorEvent -> {
            extraSettingsViewModel.resetEvent()
        }
        SettingsEvent.ResetEvent -> {
            // The confirm lambda is remembered per context, so the same instance is passed while
            // the context is unchanged; confirming invokes StopTrackingAction.
            confirmationDialogViewModel.showDialog(stringResourceLocale(R.string.common_restart), stringResourceLocale(R.string.common_restart_msg), buttonText = stringResourceLocale(R.string.action_ok), cancelButtonText = stringResourceLocale(R.string.close), onConfirm = remember(context) { { StopTrackingAction(context).invoke(); Unit } })
            extraSettingsViewModel.resetEvent()
        }
        SettingsEvent.ToggleEvent -> {
            // Copies the sheet state with only the route state replaced by Ready; all other fields
            // are kept.
            customRouteBottomSheetViewModel.mutableState.value = customRouteBottomSheetViewModel.mutableState.value.copy(state = CustomRouteBottomSheetViewModel.RouteState.Ready)
            extraSettingsViewModel.resetEvent()
        }
        SettingsEvent.LoadedEvent -> {
            // Same copy pattern, moving the map-style sheet to Loading.
            settingsMapStyleBottomSheetViewModel.state.value  = settingsMapStyleBottomSheetViewModel.state.value.copy(state = MapStyleViewModel.SheetState.Loading)
            extraSettingsViewModel.resetEvent()
        }
        // No pending event, so nothing is done and no reset is needed.
        SettingsEvent.IdleEvent -> {

        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.palette().section().color())
            .padding(horizontal = ThemeUtils.getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.roundedClip(),
            verticalArrangement = Arrangement.spacedByTheme(),
            horizontalAlignment = Alignment.Start
        ) {
            // Rows follow the order of extraOptions, and each title is resolved through
            // stringResourceLocale.
            state.value.extraOptions.forEach {
                val optionText = stringResourceLocale(it.titleResource)
                if (it.hasSwitch) {
                    // Keying on enabled rebuilds the switch whenever the flag flips, so it
                    // restarts from the new checked value.
                    key(it.enabled) {
                        switchItemWithColors(
                            Modifier,
                            title = optionText,
                            checked = it.enabled,
                            onCheckedChange = remember(extraSettingsViewModel, it) { it.toggleCallback }
                        )
                    }
                } else {
                    styledTextItem(
                        Modifier,
                        title = optionText,
                        clickAction = remember(extraSettingsViewModel, it) { ToggleCallbackAction(extraSettingsViewModel, it) }
                    )
                }
            }
        }
    }
}
