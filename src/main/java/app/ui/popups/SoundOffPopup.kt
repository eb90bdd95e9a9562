/*
 * Builds the content of the "sound is off" popup and reads which sound state is saved.
 * SoundOffPopupComposable seeds its selection from savedSoundOffState, which parses the
 * speech-command preference from JSON with Gson and maps it to a SoundOffState. A pick in the
 * toggle is mapped from its label back to an entry by position, updates the selection and goes to
 * action. The close icon calls onDismiss.
 */
@file:JvmName("SoundOffPopupKt")

package app.ui.popups

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.preference.PreferenceManager
import app.progress.PrefKeys
import app.ui2.FMXMultiToggleButton
import com.google.gson.Gson
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState
import rge.tech.usuarios.R
import theme3.FMXTheme

/** The popup's content: the sound states to pick from (the saved speech setting selected) and a close button. */
@Composable
fun SoundOffPopupComposable(context: Context, action: (SoundOffState) -> Unit, onDismiss: () -> Unit) {
    // Because of remember, the preference is read only on first composition. After that, the
    // selection follows picks made in this popup.
    val selected = remember { mutableStateOf(savedSoundOffState(context)) }
    // Labels are built in entries order, so a label's index equals its entry's ordinal. The
    // lookups below depend on this. If two entries had the same text, indexOf would always map
    // that text to the first of them.
    val labels = SoundOffState.entries.map { context.getString(it.stateName) }
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = FMXTheme.colors.surfaceColors.popup.background,
    ) {
        Column(Modifier.padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                IconButton(onClick = onDismiss) {
                    Icon(painterResource(R.drawable.ic_close), contentDescription = null, tint = FMXTheme.colors.textPrimary)
                }
            }
            // currentValue goes from state to label by ordinal, and onSelect goes back from label
            // to state by index. For example, picking the third label gives entries[2].
            FMXMultiToggleButton(
                modifier = Modifier.fillMaxWidth(),
                listOfItems = labels,
                currentValue = labels[selected.value.ordinal],
                onSelect = { label ->
                    val state = SoundOffState.entries[labels.indexOf(label)]
                    selected.value = state
                    action(state)
                },
            )
        }
    }
}

/** The sound state the saved speech setting stands for (silent is the warnings-only state). */
private fun savedSoundOffState(context: Context): SoundOffState {
    val preference = PrefKeys.fmSpeechCommandState
    // If the key has never been written, getString returns the default value serialised to JSON,
    // and Gson parses it straight back.
    val saved = Gson().fromJson(
        PreferenceManager.getDefaultSharedPreferences(context).getString(preference.key, Gson().toJson(preference.defaultValue)),
        SpeechCommandsState::class.java,
    )
    // OFF maps to OFF and SILENT maps to WARNING. Any other value, including a null result from
    // Gson, maps to ON.
    return when (saved) {
        SpeechCommandsState.OFF -> SoundOffState.OFF
        SpeechCommandsState.SILENT -> SoundOffState.WARNING
        else -> SoundOffState.ON
    }
}
