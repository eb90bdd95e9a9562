/*
 * Draws a three-option segmented control for device volume, ordered SILENT, LOW, NORMAL, with the
 * selected option taken from volumeValue's tag. The control is enabled only when the device is
 * connected. Picking an option maps its tag back to a volume, writes that volume into volumeState
 * and then passes it to onVolumeChanged.
 */
package bledevices.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.models.enums.TalririxDeviceVolume
import selector.IconSegmentedControl

@Composable
fun RowScope.DeviceSettingsVolumeItem(
    volumeState: MutableStateFlow<TalririxDeviceVolume>,
    onVolumeChanged: (TalririxDeviceVolume) -> Unit,
    information: BleDeviceInformation?,
    volumeValue: State<Any?>,
) {
    val modifier: Modifier = Modifier.height(44.dp).fillMaxWidth()
    val options: List<String> = listOf(
        TalririxDeviceVolume.SILENT.tag,
        TalririxDeviceVolume.LOW.tag,
        TalririxDeviceVolume.NORMAL.tag,
    )
    val icons = listOf(
        TalririxDeviceVolume.SILENT.icon,
        TalririxDeviceVolume.LOW.icon,
        TalririxDeviceVolume.NORMAL.icon,
    )
    // volumeValue must hold a TalririxDeviceVolume; any other value, including null, makes the
    // cast throw.
    val tag: String = (volumeValue.value as TalririxDeviceVolume).tag
    val connected = information != null && information.isConnected == true
    val key = volumeState
    val f = onVolumeChanged
    // Remembered on the flow and the callback, so the control gets a stable handler; fromTag is
    // called once for the write and again for the callback.
    val onChanged: (String) -> Unit = remember(key, f) {
        { tagValue: String ->
            val companion = TalririxDeviceVolume.Companion
            volumeState.value = companion.fromTag(tagValue)
            onVolumeChanged(companion.fromTag(tagValue))
        }
    }
    // The selection shown comes from volumeValue, not volumeState, so writing volumeState changes
    // the selection only if volumeValue follows that flow.
    IconSegmentedControl(modifier, options, icons, tag, onChanged, connected)
}
