/*
 * Defines speech command modes with title and optional description strings, and looks a mode up by
 * title, defaulting to ON.
 */
package nl.talririx.fmcore.models.eventbuses

import android.content.Context
import androidx.annotation.StringRes
import app.core.coroutines.getLocalizedContext
import rge.tech.usuarios.R

enum class SpeechCommandsState(@StringRes val title: Int, @StringRes val description: Int?) {

    ON(title = R.string.common_on, null),
    OFF(title = R.string.common_off, R.string.settings_audio_off),
    SILENT(title = R.string.warnings, R.string.settings_audio_warnings);

    companion object {
        /**
         * Resolves each title through the localized context and needs an exact match; any other
         * text yields ON.
         */
        fun fromText(context: Context, text: String): SpeechCommandsState {
            val state = SpeechCommandsState.values()
                .firstOrNull { state ->
                    val title = getLocalizedContext(context).getString(state.title)
                    title == text
                }
            return state ?: return ON
        }

        /**
         * Compares resource ids directly, so no localization is involved.
         */
        fun fromText(@StringRes text: Int): SpeechCommandsState {
            val state = SpeechCommandsState.values().firstOrNull { it.title == text }
            return state ?: return ON
        }
    }
}
