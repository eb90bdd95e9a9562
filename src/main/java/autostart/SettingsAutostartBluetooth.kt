/*
 * Builds the Bluetooth autostart settings screen in Jetpack Compose. The screen composable puts a
 * scrollable column inside SettingsDorneDor, and both share one scroll state. If the device
 * reports no default Bluetooth adapter, the column shows only a placeholder item; otherwise it
 * shows the device, connect, disconnect and advanced items. Every displayed setting comes from the
 * AutoStartState passed in, and every user action is forwarded to a caller-supplied callback, so
 * the caller owns persisting changes. SettingsBluetoothAdvanced renders the active-service switch
 * and its description from that same state.
 */
package autostart

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import app.compose.defaults.OnLifecycleEvent
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.ShowAutostartDialog
import app.ui.prostatus.rememberIsPro
import autostart.AutoStartViewModel.AutoStartState
import language.stringResourceLocale
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.ui.compose3.descriptionFontSize
import ui.listitem.headerItem
import ui.listitem.switchItemWithColors
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Holds no setting state of its own, only UI state: scroll position, a measured size, the DorneDor
 * state and the pro flag. A toggle only appears changed once the caller updates state and this
 * composable recomposes.
 */
@Composable
fun SettingsAutostartBluetooth(
    modifier: Modifier,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    onDialogClosed: () -> Unit,
    onOpenPairDialog: () -> Unit,
    onDorneDorClicked: () -> Unit,
    onActiveServiceChanged: (newValue: Boolean) -> Unit,
    enableAutostartIfPermissionsAreGiven: (Activity, ConfirmationDialogViewModel) -> Unit,
    showNotAvailableDialog: (descriptionId: Int) -> Unit,
    onAutoStartOnDisconnectChanged: (newValue: Boolean) -> Unit,
    onAutoStartOnConnectChanged: (newValue: Boolean) -> Unit,
    onScrollPositionChanged: (Boolean) -> Unit,
    onLifecycleEvent: (event: Lifecycle.Event) -> Unit,
    state: AutoStartState,
    autoStartViewModel: AutoStartViewModel,
) {
    // Used as a plain Context for the items and also cast with as? to Activity below, which gives
    // null when the composition's context is not an Activity.
    val context = LocalContext.current

    // The same scroll state drives the column's verticalScroll and is handed to SettingsDorneDor,
    // so both read one scroll position.
    val scrollState = rememberScrollState()
    // Reports whether the content has been scrolled away from the top
    onScrollPositionChanged(scrollState.value > 0)

    // Starts at 0x0 and is overwritten with whatever size SettingsDorneDor reports through
    // onPositioned after layout.
    val sheetConfig = remember { mutableStateOf(IntSize(0, 0)) }
    val rememberSettingsDorneDorState = rememberSettingsDorneDorState()
    // The same pro flag hides the SettingsDorneDor banner and is passed to each item that takes
    // isPro.
    val isPro = rememberIsPro()

    // Forwards every lifecycle event unchanged, so any filtering by event type is up to the
    // caller.
    OnLifecycleEvent { _, event -> onLifecycleEvent(event) }
    // The dialog gets its own ConfirmationDialogViewModel from hiltViewModel(), scoped to the
    // current ViewModelStoreOwner, not the confirmationDialogViewModel passed into this screen;
    // closing it goes through onDialogClosed.
    if (state.showPairDialog) {
        ShowAutostartDialog(
            Modifier,
            hiltViewModel(),
            autoStartViewModel,
            onDialogClosed,
        )
    }
    // The column below is passed as the content lambda, so all settings rows are laid out by
    // SettingsDorneDor together with its pro banner text.
    SettingsDorneDor(
        config = rememberSettingsDorneDorState.value,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = { sheetConfig.value = it },
        hidden = isPro.value,
        scrollState = scrollState,
        bodyText = stringResourceLocale(R.string.settings_pro_banner_body_text_auto_start),
        content = {
            Column(
                modifier = modifier
                    .verticalScroll(scrollState)
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.d12dp),
            ) {

                // getDefaultAdapter() returns null on hardware without Bluetooth, in which case
                // none of the switches are composed; the check runs again on each recomposition of
                // this lambda.
                if (BluetoothAdapter.getDefaultAdapter() == null) {
                    NoBluetoothDeviceItem()
                } else {
                    // The device row exists only while autostart on connect is on; turning it off
                    // removes the row on the next recomposition.
                    if (state.autoStartOnConnect) {
                        BluetoothDeviceItem(
                            isPro = isPro.value,
                            showNotAvailableDialog = showNotAvailableDialog,
                            confirmationDialogViewModel = confirmationDialogViewModel,
                            onDorneDorClicked = onDorneDorClicked,
                            context = context,
                            state = state,
                            onOpenPairDialog = onOpenPairDialog,
                        )
                    }
                    // The Activity may be null here, and this item receives it as a nullable
                    // value.
                    AutoStartBluetoothDeviceListItem(
                        isPro = isPro.value,
                        confirmationDialogViewModel = confirmationDialogViewModel,
                        autoStartOnConnect = state.autoStartOnConnect,
                        onAutoStartOnConnectChanged = onAutoStartOnConnectChanged,
                        enableAutoStartIfPermissionsAreGiven = enableAutostartIfPermissionsAreGiven,
                        onDorneDorClicked = onDorneDorClicked,
                        activity = context as? Activity,
                    )
                    // The switch is bound to state.autoCloseOnDisconnect, and changes go out
                    // through onAutoStartOnDisconnectChanged.
                    AutoStartBluetoothOnDisconnectListItem(
                        autoStartOnDisconnect = state.autoCloseOnDisconnect,
                        isPro = isPro.value,
                        context = context,
                        onDorneDorClicked = onDorneDorClicked,
                        onAutoStartOnDisconnectChanged = onAutoStartOnDisconnectChanged,
                    )
                    // Gets a plain Modifier rather than the screen's modifier, so the scroll and
                    // padding set on the column are not applied a second time.
                    SettingsBluetoothAdvanced(
                        modifier = Modifier,
                        state = state,
                        onActiveServiceChanged = onActiveServiceChanged,
                    )
                }
            }
        },
    )
}
/**
 * Suppresses the Lint StringFormatInvalid check for the strings in this function.
 */
@SuppressLint("StringFormatInvalid")
@Composable
fun SettingsBluetoothAdvanced(
    modifier: Modifier,
    state: AutoStartState,
    onActiveServiceChanged: (newValue: Boolean) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        headerItem(
            modifier = Modifier,
            header = stringResourceLocale(R.string.advanced)
        )
        // Reuses the caller's modifier, so anything it adds applies to both the outer and inner
        // column; the screen passes a plain Modifier.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.d12dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The checked value always comes from state.enableActiveService; the switch only
            // reports changes through onActiveServiceChanged and shows the new value once state
            // changes.
            switchItemWithColors(
                modifier = Modifier.clip(RoundedCornerShape(FMXTheme.dimensions.cornerRadius.listItem)),
                onCheckedChange = onActiveServiceChanged,
                checked = state.enableActiveService,
                title = stringResourceLocale(R.string.setting_bluetooth_active_service_title),
            )
            // Description under the switch, drawn in the secondary text color with a fixed 21sp
            // line height.
            Text(
                text = stringResourceLocale(R.string.setting_bluetooth_active_service_description),
                modifier = Modifier,
                color = FMXTheme.colors.textSecondary,
                fontSize = descriptionFontSize(),
                fontWeight = FontWeight.W400,
                lineHeight = 21.sp,
            )
        }
    }
}
