/*
 * Shows the volume header, a rounded column with a single control row, and a caption underneath
 * that describes the current volume. The shared volume flow is collected here. Both the flow and
 * the collected State go to DeviceSettingsVolumeItem, along with the change callback and the
 * device information. The caption reads the same collected State, so it follows each value the
 * flow emits.
 */
package bledevices.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.models.enums.TalririxDeviceVolume
import rge.tech.usuarios.R
import language.stringResourceLocale
import theme3.FMXTheme
import theme3.spacedByTheme
import ui.listitem.headerItem
import app.ui.compose3.bodyFontSize
import app.ui.compose3.primaryColor
import app.ui.compose3.roundedClip
import androidx.compose.material3.Text

@Composable internal fun DeviceSettingsVolume(
    information: BleDeviceInformation?,
    volumeState: MutableStateFlow<TalririxDeviceVolume>,
    onVolumeChanged: (TalririxDeviceVolume) -> Unit
) {
    // Collection is tied to the lifecycle and runs only while it is at least STARTED. Reading
    // volumeFlow.value below recomposes this function on each new value.
    val volumeFlow = volumeState.collectAsStateWithLifecycle()

    headerItem(
        modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.small),
        title = stringResourceLocale(id = R.string.dot_settings_volume),
    )
    Column(
        modifier = Modifier.roundedClip(),
        verticalArrangement = Arrangement.spacedByTheme(),
        horizontalAlignment = Alignment.Start
    ) {
        // The control sits inside a medium-padded item, so it gets the same rounded column styling
        // as the other settings rows.
        additionalContentItem(
            padding = FMXTheme.dimensions.spacing.medium,
            prefixContent = {
                DeviceSettingsVolumeItem(
                    volumeState = volumeState,
                    onVolumeChanged = onVolumeChanged,
                    information = information,
                    volumeValue = volumeFlow
                )
            }
        )
    }

    // The volume's description is passed as a string resource id, so each TalririxDeviceVolume
    // value must map to an existing string resource.
    Text(
        modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
        text = stringResourceLocale(id = volumeFlow.value.description),
        color = primaryColor(),
        fontSize = bodyFontSize(),
        lineHeight = 21.sp,
        fontWeight = FontWeight.W400
    )
}
