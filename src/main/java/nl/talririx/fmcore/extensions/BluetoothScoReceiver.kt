/*
 * Listens for Bluetooth SCO audio state broadcasts and reports one outcome to the supplied
 * ScoConnectedHandler: true once audio connects, or false when a connection attempt ends
 * disconnected or in error. Each final outcome also runs ScoReceiverUnregisterAction, so the
 * receiver stops after reporting. The wasConnecting flag links separate broadcasts, so a failure
 * is reported only after a connecting state has been seen.
 */
package nl.talririx.fmcore.extensions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

import app.core.coroutines.ScoReceiverUnregisterAction

import app.device2.AppAudioManager
import app.device2.ScoConnectedHandler

class BluetoothScoReceiver(val scoStateListener: ScoConnectedHandler) : BroadcastReceiver() {

    /**
     * Set by a connecting broadcast. Without it, disconnected and error states are only logged and
     * the receiver keeps listening.
     */
    var wasConnecting = false

    override fun onReceive(context: Context?, intent: Intent?) {
        val unregisterAction = ScoReceiverUnregisterAction(context, this)

        if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED == intent?.action) {
            // A broadcast lacking the state extra yields -1 and falls into the error branch.
            when (intent.getIntExtra(
                AudioManager.EXTRA_SCO_AUDIO_STATE,
                State.DEFAULT_SCO_STATE
            )) {
                AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                    AppAudioManager.AudioLog.log("Bluetooth Sco is connected.")
                    scoStateListener.invoke(true)
                    unregisterAction.invoke()
                }
                AudioManager.SCO_AUDIO_STATE_CONNECTING -> {
                    AppAudioManager.AudioLog.log("Bluetooth Sco is connecting.")
                    wasConnecting = true
                }
                AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> {
                    AppAudioManager.AudioLog.log("Bluetooth Sco is disconnected.")
                    if (wasConnecting) {
                        scoStateListener.invoke(false)
                        unregisterAction.invoke()
                    }
                }
                State.DEFAULT_SCO_STATE -> {
                    AppAudioManager.AudioLog.log("Bluetooth Sco is disconnected due to an audio state error")
                    if (wasConnecting) {
                        scoStateListener.invoke(false)
                        unregisterAction.invoke()
                    }
                }
            }
        }
    }

    object State {
        const val DEFAULT_SCO_STATE = -1
    }
}
