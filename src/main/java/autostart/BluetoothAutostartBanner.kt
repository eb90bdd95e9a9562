/*
 * Renders a Bluetooth autostart settings screen as a scrollable column inside a BoxScope. It shows
 * a switch for starting on connection with its description. Only while that setting is on, it adds
 * a row for connecting devices. When paired devices exist, it also adds an auto-close switch and
 * the device list. Displayed values come from the AutoStartState and the autoStartEnabled State.
 * User actions leave through the constructor callbacks, directly or through a remembered
 * AutostartToggleHandler built from them.
 */
package autostart

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.valsaza.SpacingValsaZa
import app.ui.compose3.ThemeUtils
import app.ui.dialogs.ConfirmationDialogViewModel
import language.stringResourceLocale
import rge.tech.usuarios.R
import settings.components.SettingsPreferencesClick
import app.ui.compose3.descriptionFontSize
import autostart.AutoStartState
import theme3.AppTheme
import ui.listitem.headerItem
import ui.listitem.switchItemWithColors
import ui.listitem.switchItemWithPadding
import ui.shapes.ItemShapes
import theme3.FMXTheme
import theme3.spacedByTheme

/**
 * Holds only inputs and callbacks and keeps no state of its own, so the caller must supply a new
 * settings value for the screen to change after a callback runs.
 */
class BluetoothAutostartBanner(
    val modifier: Modifier,
    val scrollState: ScrollState,
    val settings: AutoStartState,
    val autoStartEnabled: State<Boolean>,
    val context: Context,
    val onToggleChanged: (Boolean) -> Unit,
    val bluetoothController: ConfirmationDialogViewModel,
    val onDeviceRemoved: (BluetoothDevices) -> Unit,
    val onDeviceSelected: (BluetoothDevices, Boolean) -> Unit,
    val onCloseAction: () -> Unit,
    val onConnectClick: () -> Unit,
    val onDeviceAction: (BluetoothDeviceItem) -> Unit,
    val onAutoCloseToggle: (Boolean) -> Unit,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // Modifier order matters here. The background comes before the padding, so it fills the
        // full area. The padding comes before verticalScroll, so the horizontal inset applies to
        // the viewport and the scrolled content keeps it on every row.
        Column(
            verticalArrangement = SpacingValsaZa.spacedArrangement(Arrangement),
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .fillMaxSize()
                .background(FMXTheme.colors.palette().section().color())
                .padding(horizontal = ThemeUtils.getSpacing(), vertical = 0.dp)
                .verticalScroll(state = scrollState, reverseScrolling = false)
        ) {
            Column(
                verticalArrangement = spacedByTheme(Arrangement),
                horizontalAlignment = Alignment.Start
            ) {
                val settingsAutostartSwitch = stringResourceLocale(R.string.setting_autostart_toggle)
                // Inverse of the enabled flag passed below: when autostart is unavailable (value
                // false), the switch is disabled and locked at once.
                val bluetoothOpenWithColors = !autoStartEnabled.value
                val pairedDevices = settings.pairedBluetoothDevices

                // The toggle handler is recreated whenever one of its captured values changes
                val onToggle = remember(
                    autoStartEnabled,
                    context,
                    settings,
                    onToggleChanged,
                    bluetoothController,
                    onDeviceRemoved,
                    onDeviceSelected,
                    onCloseAction
                ) {
                    AutostartToggleHandler(
                        context,
                        settings,
                        onToggleChanged,
                        bluetoothController,
                        onDeviceRemoved,
                        onDeviceSelected,
                        onCloseAction,
                        autoStartEnabled
                    )
                }

                // The checked position follows settings.autoStartOnConnect, so a tap only shows a
                // change once the handler leads to a new settings value.
                switchItemWithColors(
                    modifier = Modifier.clip(RoundedCornerShape(AppTheme.dimensions.corners.regular)),
                    onCheckedChange = onToggle,
                    title = settingsAutostartSwitch,
                    checked = settings.autoStartOnConnect,
                    enabled = autoStartEnabled.value,
                    trailingContent = AutostartSlots.toggleContent,
                    locked = bluetoothOpenWithColors,
                    showDivider = false
                )

                val sub = stringResourceLocale(R.string.autostart_auto_connect_text)
                Text(
                    text = sub,
                    modifier = Modifier,
                    color = FMXTheme.colors.textSecondary,
                    fontSize = descriptionFontSize(),
                    fontWeight = FontWeight.W400,
                    lineHeight = 21.sp
                )

                // The whole connect-and-auto-close section leaves the composition when
                // autoStartOnConnect is false, so its rows reappear only after the setting is on
                // again.
                if (settings.autoStartOnConnect) {
                    // Row for connecting bluetooth devices
                    SettingsPreferencesClick(
                        modifier = Modifier.clip(RoundedCornerShape(AppTheme.dimensions.corners.regular)),
                        title = stringResourceLocale(R.string.connect_bluetooth_devices),
                        subtitle = pluralStringResource(
                            id = R.plurals.x_devices_connected,
                            count = pairedDevices.size,
                            pairedDevices.size
                        ),
                        onClick = onConnectClick
                    )

                    // Show connected devices if any
                    if (pairedDevices.isNotEmpty()) {
                        // The outer small spacing separates the auto-close group from the device
                        // list, while the inner medium spacing separates the header from its
                        // switch.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.small),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.medium),
                                horizontalAlignment = Alignment.Start
                            ) {
                                val autoclose = stringResourceLocale(R.string.autoclose)
                                headerItem(modifier = Modifier, title = autoclose)
                                // The auto-close state is passed straight out through
                                // onAutoCloseToggle; checked reflects settings.autoCloseEnabled on
                                // the next composition.
                                switchItemWithPadding(
                                    modifier = ItemShapes.clipItem(Modifier),
                                    onCheckedChange = onAutoCloseToggle,
                                    title = AutostartSlots.autoCloseContent,
                                    checked = settings.autoCloseEnabled,
                                    showDivider = false
                                )
                            }

                            // List of connected devices (without header)
                            SettingsBluetoothAdvanced(null, settings, onDeviceAction)
                        }
                    }
                }
                // Adds 70 dp of fixed trailing space after the last item inside the scrollable
                // column, whether or not the device section is shown.
                Spacer(modifier = Modifier.height(70.dp))
            }
        }
    }
}
