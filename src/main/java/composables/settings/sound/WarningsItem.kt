/*
 * Shows a three-option toggle for the spoken warning state, using the localized titles of OFF,
 * SILENT and ON from SpeechCommandsState. Every pick is sent to the view model as an
 * OnChangeSpeechCommandsState event.
 */
package composables.settings.sound

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.ui2.FMXMultiToggleButton
import language.stringResourceLocale
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState
import rge.tech.usuarios.R
import composables.settings.sound.SoundViewModel.SoundUIState
import composables.settings.sound.SoundViewModel.Event

class WarningsItem(
    private val state: SoundUIState,
    private val viewModel: SoundViewModel
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The current value comes from the passed-in state, not from the toggle. A pick therefore
        // only shows once the view model updates the state and this item is recomposed with it.
        // Its title uses the same lookup as the options.
        FMXMultiToggleButton(
            modifier = Modifier.semantics {
                contentDescriptionTextRes = R.string.warning_sound_state_a11y_desc
            },
            listOfItems = listOf(
                stringResourceLocale(SpeechCommandsState.OFF.title),
                stringResourceLocale(SpeechCommandsState.SILENT.title),
                stringResourceLocale(SpeechCommandsState.ON.title)
            ),
            currentValue = stringResourceLocale(state.speechCommandsState.title),
            onSelect = { viewModel.dispatch(Event.OnChangeSpeechCommandsState(it)) }
        )
    }
}
