package autostart

import android.app.Activity
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import app.ui.compose3.descriptionFontSize
import app.ui.compose3.roundedClip
import app.ui.composables3.styledTextItem
import app.ui.dialogs.ConfirmationDialogViewModel
import autostart.AutoStartViewModel.AutoStartState
import composables.texts.ProLabels.ProLabel
import composables.texts.TextFont
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme
import ui.listitem.switchItemWithColors

/** The Pro label beside a row's title for users without Pro. */
internal val AutoStartProIcon: @Composable () -> Unit = {
    ProLabel(font = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize))
}

/** Shown instead of the Bluetooth rows on a phone without Bluetooth. */
@Composable
fun NoBluetoothDeviceItem() {
    styledTextItem(
        modifier = Modifier.roundedClip(),
        title = stringResourceLocale(R.string.screen_settings_autostart_description_no_bluetooth),
        showArrow = false,
    )
}

/**
 * The row that opens the dialog of paired Bluetooth devices, with how many of them start the app.
 * Without Pro it opens the Pro banner instead.
 */
@Composable
fun BluetoothDeviceItem(
    isPro: Boolean,
    showNotAvailableDialog: (descriptionId: Int) -> Unit,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    onDorneDorClicked: () -> Unit,
    context: Context,
    state: AutoStartState,
    onOpenPairDialog: () -> Unit,
) {
    val count = state.pairedBluetoothDevices.size
    styledTextItem(
        modifier = Modifier.roundedClip(),
        title = stringResourceLocale(R.string.connect_bluetooth_devices),
        descriptionCaption = pluralStringResource(R.plurals.x_devices_connected, count, count),
        titleIconDrawable = if (!isPro) AutoStartProIcon else null,
        onClick = { if (isPro) onOpenPairDialog() else onDorneDorClicked() },
    )
}

/**
 * The switch that starts the app when a chosen Bluetooth device connects. Turning it on asks for
 * the permissions it needs (background location); without Pro a tap opens the Pro banner.
 */
@Composable
fun AutoStartBluetoothDeviceListItem(
    isPro: Boolean,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    autoStartOnConnect: Boolean,
    onAutoStartOnConnectChanged: (Boolean) -> Unit,
    enableAutoStartIfPermissionsAreGiven: (Activity, ConfirmationDialogViewModel) -> Unit,
    onDorneDorClicked: () -> Unit,
    activity: Activity?,
) {
    switchItemWithColors(
        modifier = Modifier.roundedClip(),
        title = stringResourceLocale(R.string.setting_autostart_toggle),
        checked = autoStartOnConnect,
        isProUser = isPro,
        onProClick = onDorneDorClicked,
        onCheckedChange = { enable ->
            if (enable && activity != null) enableAutoStartIfPermissionsAreGiven(activity, confirmationDialogViewModel)
            onAutoStartOnConnectChanged(enable)
        },
    )
    Text(
        text = stringResourceLocale(R.string.autostart_auto_connect_text),
        color = FMXTheme.colors.textSecondary,
        fontSize = descriptionFontSize(),
    )
}

/** The switch that closes the app when the Bluetooth device disconnects; without Pro a tap opens the Pro banner. */
@Composable
fun AutoStartBluetoothOnDisconnectListItem(
    autoStartOnDisconnect: Boolean,
    isPro: Boolean,
    context: Context,
    onDorneDorClicked: () -> Unit,
    onAutoStartOnDisconnectChanged: (Boolean) -> Unit,
) {
    switchItemWithColors(
        modifier = Modifier.roundedClip(),
        title = stringResourceLocale(R.string.setting_autoclose_toggle),
        checked = autoStartOnDisconnect,
        isProUser = isPro,
        onProClick = onDorneDorClicked,
        onCheckedChange = onAutoStartOnDisconnectChanged,
    )
}
