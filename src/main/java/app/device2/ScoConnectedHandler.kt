package app.device2

import android.media.AudioAttributes

class ScoConnectedHandler(
    private val manager: AppAudioManager,
    private val attributes: AudioAttributes?
) : (Boolean) -> Unit {
    /**
     * Configures the audio manager once Bluetooth SCO is connected, otherwise falls back to the default settings.
     */
    override fun invoke(isConnected: Boolean) {
        when (isConnected) {
            true -> {
                AppAudioManager.audioLog.info("Bluetooth Sco connected, configuring audio manager.")
                // The `!!` throws when this handler was built with null attributes and SCO
                // connects. The failure branch never touches attributes.
                manager.configureAudioManager(attributes!!, 0)
            }
            false -> {
                AppAudioManager.audioLog.error("Bluetooth Sco could not connect, falling back to the default settings")
                // A failed SCO connection resets the manager rather than keeping partial Bluetooth
                // settings.
                manager.reset()
            }
        }
    }
}
