/*
 * Looks up the localized title of VibrateMode.NEVER on the calling thread. Then, on the sound view
 * model's scope, it runs VibrationChangedUpdate with that text.
 */
package app.settings.navigation

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.coroutines.getLocalizedContext
import app.model.options.VibrateMode
import composables.settings.sound.SoundViewModel
import composables.settings.sound.VibrationChangedUpdate
import kotlinx.coroutines.launch

class ResetNeverShownAction(private val receiver: SoundViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        // Resolved before launch, so the coroutine only needs the resulting string, not context.
        val localized = context.getLocalizedContext().getString(VibrateMode.NEVER.titleRes)
        receiver.viewModelScope.launch {
            composables.settings.sound.VibrationChangedUpdate(receiver, localized)()
        }
    }
}
