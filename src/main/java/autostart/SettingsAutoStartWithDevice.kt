/*
 * Renders the auto-start settings section, choosing between an on/off switch panel and a hardware
 * banner based on whether the state reports a device. SettingsAutoStartWithDevice is the entry
 * point: it reports the scroll position to the caller. When state.hasDevice is true it delegates
 * to SettingsAutoStartWithDeviceEnabled. Otherwise it shows SettingsHardwareBanner inside
 * ShowIfNotPro. Switch changes go straight to the caller's callback; the passed-in state, not this
 * code, decides what is shown as checked.
 */
package autostart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.ui.dimens.LocalDimensions
import app.ui.prostatus.ShowIfNotPro
import ui.listitem.headerItem
import ui.listitem.switchItem
import language.stringResourceLocale
import app.compose.widgets.FMOneBanner
import rge.tech.usuarios.R

@Composable
fun SettingsAutoStartWithDevice(
    modifier: Modifier = Modifier,
    onBannerClicked: () -> Unit,
    onAutoStartWithDeviceChanged: (Boolean) -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    state: AutoStartViewModel.AutoStartDeviceState,
    scrollState: ScrollState = rememberScrollState()
) {
    // Reading scrollState.value during composition subscribes to it, so this runs again as the
    // offset changes: an offset of 0 reports false and an offset of 40 reports true.
    onUserIsScrolling(scrollState.value > 0)
    if (state.hasDevice) {
        SettingsAutoStartWithDeviceEnabled(modifier, onAutoStartWithDeviceChanged, state)
    } else {
        // Without a device, whether anything appears at all depends on ShowIfNotPro.
        ShowIfNotPro {

            SettingsHardwareBanner(
                onBannerClicked = onBannerClicked,
                modifier = modifier
            )
        }
    }
}

@Composable
fun SettingsAutoStartWithDeviceEnabled(
    modifier: Modifier,
    onValueChanged: (Boolean) -> Unit,
    autoStartDeviceState: AutoStartViewModel.AutoStartDeviceState
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        headerItem(
            modifier = Modifier,
            title = autoStartDeviceState.content.first,
        )
        // The switch is controlled, so a tap only calls onValueChanged; it flips visually only
        // after the caller supplies a state with a new autoStartWithDeviceEnabled.
        switchItem(
            modifier = Modifier.clip(RoundedCornerShape(LocalDimensions.current.cornerRadius.medium)),
            onCheckedChanged = onValueChanged,
            checked = autoStartDeviceState.autoStartWithDeviceEnabled,
            title = autoStartDeviceState.content.second,
        )
        AnimatedVisibility(
            visible = autoStartDeviceState.autoStartWithDeviceEnabled
        ) {
            // The extra label built from the same content pair is present only while auto-start is
            // enabled, and it animates in and out when that flag changes.
            with(AutostartDeviceLabelVisibility(autoStartDeviceState.content)) { invoke() }
        }
    }
}

@Composable
fun SettingsHardwareBanner(
    modifier: Modifier,
    onBannerClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The inner string resource is passed as a format argument to the outer one, so the header
        // names the hardware inside the auto-start text.
        headerItem(
            modifier = Modifier,
            title = stringResourceLocale(
                R.string.autostart_with_device,
                stringResourceLocale(R.string.fm_one_and_two)
            ),
        )

        FMOneBanner(
            onClick = onBannerClicked
        )
    }
}
