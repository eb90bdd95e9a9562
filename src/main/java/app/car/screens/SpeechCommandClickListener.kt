/*
 * Moves the car speech command state on through CarAudioUtil, redraws the map screen, and reports
 * the new state in a long toast. For SILENT and ON it also speaks the same text aloud, so OFF
 * gives only the toast.
 */
package app.car.screens

import androidx.car.app.CarToast
import androidx.car.app.model.OnClickListener
import app.device2.AppAudioManager
import app.strings.StringResolver
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState
import nl.talririx.services.car.util.CarAudioUtil
import rge.tech.usuarios.R

/**
 * The user can switch between SILENT, ON and OFF.
 */
class SpeechCommandClickListener(private val screen: CarMapScreen) : OnClickListener {

    override fun onClick() {
        screen.skipPreferenceInvalidate = true

        CarAudioUtil.setNewAudioState(screen.carContext)
        screen.invalidate()
        // The state is read back after the change, so the message shows what setNewAudioState
        // produced; any state other than SILENT or OFF uses the ON text.
        val audioState = CarAudioUtil.getAudioState(screen.carContext)
        val messageId = when (audioState) {
            SpeechCommandsState.SILENT -> R.string.speech_command_silent
            SpeechCommandsState.OFF -> R.string.speech_command_off
            else -> R.string.speech_command_on
        }
        CarToast.makeText(screen.carContext, messageId, CarToast.LENGTH_LONG).show()

        if (audioState == SpeechCommandsState.SILENT || audioState == SpeechCommandsState.ON) {
            AppAudioManager.getInstance(screen.carContext).speak(StringResolver.resolve(screen.carContext, messageId))
        }
    }

}
