/*
 * Handles a tap on the header's test-sound control. Pending header callbacks are dropped and the
 * test-sound dialog is shown. The label is switched to the playing text, and the label and icon
 * are dimmed to half alpha. The test sound plays only if the app audio manager reports nothing
 * playing.
 */
package app.settings3

import android.content.Context
import android.view.View
import app.audio.SoundManager
import app.databinding.SettingsHeaderBinding
import app.device2.AppAudioManager
import nl.talririx.views.settings.SettingsHeaderLayout
import rge.tech.usuarios.R

class TestSoundClickListener(val header: SettingsHeaderLayout, val viewHolder: SettingsHeaderBinding, val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = viewHolder
        val testSoundTextView = binding.tvTestSoundInfo
        // Removes every pending post, including a restore from an earlier play that has not run
        // yet.
        header.handler.removeCallbacksAndMessages(null)
        header.testSoundPlayer?.showDialog("settings test sound")
        testSoundTextView.text = context.getString(R.string.settings_test_sound_playing_new)
        testSoundTextView.alpha = 0.5f
        val testSoundIcon = binding.ivTestSound
        testSoundIcon.alpha = 0.5f
        val audioManager = AppAudioManager.getInstance(context)
        // If audio is already playing, no completion callback is registered, so the label and icon
        // stay dimmed.
        if (!audioManager.isPlaying) {
            SoundManager.getInstance(v.context).playTestSound {
                // When the sound ends, the label and icon come back at full alpha on the header's
                // (main-thread) handler.
                header.handler.post {
                    binding.tvTestSoundInfo.text = context.getString(R.string.settings_test_sound)
                    binding.tvTestSoundInfo.alpha = 1f
                    binding.ivTestSound.alpha = 1f
                }
            }
        }
    }
}
