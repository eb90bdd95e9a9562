package autostart

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.compose3.roundedClip
import app.util3.findActivity
import app.ui2.fmxSlider
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme
import ui.listitem.headerItem
import ui.listitem.switchItemWithColors
import kotlin.math.roundToInt

/**
 * The movement auto-start screen inside its Pro banner: the switch and, while auto-start on
 * movement is on, the sensitivity section. Turning it on needs a phone that can detect movement
 * (otherwise the not-available dialog shows) and the permissions the view model asks for; without
 * Pro a tap opens the Pro banner. Sensitivity values go to the callers as whole numbers.
 */
@Composable
fun BoxScope.AutoStartOnMovementBanner(
    modifier: Modifier,
    scrollState: ScrollState,
    state: AutoStartViewModel.AutoStartOnMovementUIState,
    isPro: Boolean,
    context: Context,
    showNotAvailableDialog: (ConfirmationDialogViewModel) -> Unit,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    onAutostartChanged: (Boolean) -> Unit,
    enableAutostartIfPermissionsAreGiven: (Activity, ConfirmationDialogViewModel) -> Boolean,
    onDorneDorClicked: () -> Unit,
    onSensitivityChanged: (Int) -> Unit,
    onSensitivityChangedCompleted: (Int) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = FMXTheme.dimensions.spacing.medium)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium),
    ) {
        headerItem(modifier = Modifier, title = stringResourceLocale(R.string.motion_autostart_header))
        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            title = stringResourceLocale(R.string.turn_on_auto_start),
            checked = state.autoStartOnMovementEnabled,
            isProUser = isPro,
            onProClick = onDorneDorClicked,
            onCheckedChange = { enable ->
                val activity = context.findActivity()
                when {
                    !enable -> onAutostartChanged(false)
                    !state.deviceCompatible -> showNotAvailableDialog(confirmationDialogViewModel)
                    activity != null && enableAutostartIfPermissionsAreGiven(activity, confirmationDialogViewModel) ->
                        onAutostartChanged(true)
                }
            },
        )
        if (state.autoStartOnMovementEnabled) {
            SettingsOnMovementSensitivity(
                modifier = Modifier,
                autoStartOnMovementState = state,
                onSensitivityChanged = { onSensitivityChanged(it.roundToInt()) },
                onSensitivityChangedCompleted = { onSensitivityChangedCompleted(it.roundToInt()) },
            )
        }
    }
}

/** The sensitivity slider, 0 to 100; it follows the finger and reports the value it is let go at. */
@Composable
fun RowScope.SensitivitySlider(
    state: AutoStartViewModel.AutoStartOnMovementUIState,
    onSensitivityChangedCompleted: (Float) -> Unit,
    onSensitivityChanged: (Float) -> Unit,
) {
    var value by remember(state.autoStartSensitivity) { mutableFloatStateOf(state.autoStartSensitivity.toFloat()) }
    fmxSlider(
        modifier = Modifier.weight(1f),
        value = value,
        valueRange = 0f..100f,
        onValueChange = {
            value = it
            onSensitivityChanged(it)
        },
        onValueChangeFinished = { onSensitivityChangedCompleted(value) },
    )
}

/** The sensitivity as a number beside the slider. */
@Composable
fun RowScope.SensitivityLabel(state: AutoStartViewModel.AutoStartOnMovementUIState) {
    Text(text = state.autoStartSensitivity.toString(), color = FMXTheme.colors.textPrimary)
}
