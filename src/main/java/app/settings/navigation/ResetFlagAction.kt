package app.settings.navigation

import autostart.AutoStartViewModel

internal class ResetFlagAction(private val receiver: AutoStartViewModel) : () -> Unit {
    /**
     * Only ever sets showPairDialog to true; this action never clears it.
     */
    override fun invoke() { receiver.showPairDialog.value = true }
}
