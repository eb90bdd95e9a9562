/*
 * TimerTask that stops a SoundPlayer's MediaPlayer when the timer fires and then hands that player
 * to the sound player's completion handler.
 */
package app.device2;

import android.media.MediaPlayer;

import java.util.TimerTask;

public final class StopMediaTask extends TimerTask {
    public final SoundPlayer soundPlayer;

    public StopMediaTask(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    @Override
    public final void run() {
        MediaPlayer mediaPlayer = soundPlayer.player;
        // MediaPlayer.stop can throw, for example when the player is in a state that cannot be
        // stopped. The error is logged and swallowed so the completion step still runs.
        try {
            mediaPlayer.stop();
        } catch (Exception e) {
            AppAudioManager.Companion.getClass();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("[SoundPlayer] Error stopping media player: ");
            stringBuilder.append(e);
            AppAudioManager.AudioLog.logError(stringBuilder.toString());
        }
        // Runs after either outcome of stop, so the sound player's completion logic is reached
        // even when stopping failed.
        soundPlayer.onCompletion(mediaPlayer);
    }

}
