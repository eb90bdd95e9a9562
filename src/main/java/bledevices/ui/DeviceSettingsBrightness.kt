/*
 * Draws the brightness section of device settings: a header, then a rounded row with a
 * soft-brightness icon, a slider and a hard-brightness icon. The slider shows the device's current
 * brightness and passes each new position to the caller, who decides what to do with it. The
 * composable keeps no state of its own, so the displayed value changes only when a new information
 * object is passed in.
 */
package bledevices.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import app.ui.compose3.headerTopSpacing
import app.ui.compose3.iconTint
import app.ui2.fmxSlider
import language.stringResourceLocale
import theme3.fmxTheme
import ui.listitem.headerItem
import app.ui.compose3.roundedClip
import theme2.ColorResources.LocalFmxColors
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.models.enums.Brightness
import rge.tech.usuarios.R

/**
 * A null information shows the default brightness in a disabled slider.
 */
@Composable
internal fun DeviceSettingsBrightness(information: BleDeviceInformation?, onBrightnessChanged: (Float) -> Unit) {
    headerItem(modifier = Modifier.padding(top = headerTopSpacing()), text = stringResourceLocale(id = R.string.dot_settings_brightness), false)

    // The row clips to rounded corners before drawing its background, so the item colour fills
    // only the rounded shape.
    Row(
        modifier = Modifier
            .roundedClip()
            .background(LocalFmxColors.current.surfaces.item.primary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Matching small spacers at both ends keep the icons inset by the same amount from the row
        // edges.
        Spacer(Modifier.width(fmxTheme().spacing.small))
        androidx.compose.material.Icon(
            painter = painterResource(R.drawable.ic_brightness_soft),
            contentDescription = null,
            modifier = Modifier.size(fmxTheme().icons.normal),
            tint = iconTint()
        )
        // Weight 1 gives the slider all width left over after the two fixed-size icons and
        // spacers.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With range 10 to 100 and 8 steps, there are 10 positions spaced (100 - 10) / (8 + 1)
            // = 10 apart: 10, 20, up to 100. The raw float is forwarded unchanged on every move,
            // not only when the drag ends. The slider is enabled only when isConnected is exactly
            // true, so both a null information and a disconnected device leave it read-only.
            fmxSlider(
                modifier = Modifier.semantics { },
                value = (information?.brightness ?: Brightness.BRIGHTNESS_50).value.toFloat(),
                valueRange = 10f..100f,
                thumb = {},
                onValueChange = { onBrightnessChanged(it) },
                steps = 8,
                enabled = information?.isConnected == true
            )
        }
        // The hard-brightness icon sits at the high end of the slider, mirroring the soft icon at
        // the low end.
        androidx.compose.material.Icon(
            painter = painterResource(R.drawable.ic_brightness_hard),
            contentDescription = null,
            modifier = Modifier.size(fmxTheme().icons.normal),
            tint = iconTint()
        )
        Spacer(Modifier.width(fmxTheme().spacing.small))
    }
}
