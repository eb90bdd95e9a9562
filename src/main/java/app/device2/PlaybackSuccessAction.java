/*
 * Completion action for a spoken request: it logs success, posts the request's onDone callback to
 * the manager's handler, and then updates audio focus with the stored attributes and stream type.
 * TtsProgressListener invokes it when an utterance ends.
 */
package app.device2;

import android.media.AudioAttributes;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PlaybackSuccessAction implements Function0 {
    public final AudioAttributes audioAttributes;
    public final int streamType;
    public final AppAudioManager.PlaybackRequest owner;
    public final AppAudioManager player;

    public PlaybackSuccessAction(int i, AudioAttributes audioAttributes, AppAudioManager.PlaybackRequest playbackRequest, AppAudioManager audioManager) {
        this.player = audioManager;
        this.audioAttributes = audioAttributes;
        this.streamType = i;
        this.owner = playbackRequest;
    }

    @Override
    public final Object invoke() {
        AppAudioManager.Companion.getClass();
        AppAudioManager.AudioLog.log("TTS played successfully");
        // Posting rather than calling the callback directly moves onDone onto the handler's
        // thread. The focus update on the next line runs right away and does not wait for it.
        player.handler.post(new OnDoneRunnable(owner));
        player.updateAudioFocus(audioAttributes, streamType, false);
        return Unit.INSTANCE;
    }

}
