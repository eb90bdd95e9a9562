package bledevices.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import theme2.LocalFmxColors
import theme3.FMXTheme

/** The background of the device sheets. */
@Composable
internal fun sheetBackgroundColor(): Color = LocalFmxColors.current.background.sheet.primary

/** The colour of the device's name on its sheets. */
@Composable
internal fun deviceNameColor(): Color = FMXTheme.colors.textPrimary

/** The device's picture. */
@get:DrawableRes
internal val BleDeviceInformation.icon: Int get() = getIcon()

@get:DrawableRes
internal val BleDeviceInformation.batteryIcon: Int get() = getBatteryIcon()

@get:DrawableRes
internal val BleDeviceInformation.chargingIcon: Int? get() = getChargingIcon()
