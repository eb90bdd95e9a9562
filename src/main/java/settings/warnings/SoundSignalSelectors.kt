package settings.warnings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.talririx.fmcore.models.enums.AlertSignalTypes

/**
 * The sound selector as the speed camera and speed trap contents call it: a choice between the
 * normal and the loud signal while [soundSelectionEnabled] (the signal can be loud), else a sound
 * on/off switch, showing [selectedSound]. A change goes to [onSoundSignalChange]; while the items
 * can't be used ([itemsClickable] false, no Pro) a tap goes to [onSelect].
 */
@Composable
fun soundSignalSelector(
    modifier: Modifier,
    onSoundSignalChange: (Boolean, AlertSignalTypes) -> Unit,
    onSelect: () -> Unit,
    itemsClickable: Boolean,
    itemsEnabled: Boolean,
    soundSelectionEnabled: Boolean,
    showSilentOption: Boolean,
    selectedSound: AlertSignalTypes,
) {
    SoundSignalSelector(
        modifier = modifier,
        onChange = onSoundSignalChange,
        callback = if (itemsClickable) null else onSelect,
        expanded = itemsEnabled,
        enabled = itemsClickable,
        isMultiToggle = soundSelectionEnabled,
        isExtended = !showSilentOption,
        types = selectedSound,
    )
}
