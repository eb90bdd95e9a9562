/*
 * Shows a three-option toggle for relative volume, using the localized texts of LOWER, NORMAL and
 * LOUDER. The label string that is picked goes unchanged to onVolumeSelected, so the receiver has
 * to map the text back to a volume type.
 */
package composables.settings.sound

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.ui2.FMXMultiToggleButton
import language.stringResourceLocale
import nl.talririx.fmcore.models.enums.RelativeVolumeType
import rge.tech.usuarios.R
import composables.settings.sound.SoundViewModel.SoundUIState

class RelativeVolumeItem(
    private val state: SoundUIState,
    private val onVolumeSelected: (String) -> Unit
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // currentValue goes through the same string lookup as the options. It therefore equals one
        // option's text whenever relativeVolume is one of these three types.
        FMXMultiToggleButton(
            modifier = Modifier.semantics {
                contentDescriptionTextRes = R.string.sound_relative_volume_a11y_desc
            },
            listOfItems = listOf(
                stringResourceLocale(RelativeVolumeType.LOWER.text),
                stringResourceLocale(RelativeVolumeType.NORMAL.text),
                stringResourceLocale(RelativeVolumeType.LOUDER.text)
            ),
            currentValue = stringResourceLocale(state.relativeVolume.text),
            onSelect = onVolumeSelected
        )
    }
}
