package app.device2;

import android.speech.tts.UtteranceProgressListener;

/**
 * Done, both error forms and stop all fire the same callback, so playback is wrapped up whichever
 * way the utterance ends.
 */
public final class TtsProgressListener extends UtteranceProgressListener {
    public final PlaybackSuccessAction callback;
    public final TtsManager owner;

    public TtsProgressListener(TtsManager ttsManager, PlaybackSuccessAction playbackSuccessAction) {
        this.owner = ttsManager;
        this.callback = playbackSuccessAction;
    }

    @Override
    public final void onDone(String str) {
        owner.getClass();
        callback.invoke();
    }

    @Override
    public final void onError(String str) {
        owner.getClass();
        callback.invoke();
    }

    @Override
    public final void onError(String str, int i) {
        owner.getClass();
        callback.invoke();
    }

    @Override
    public final void onStart(String str) {
        // Start does not fire the callback, because it waits for the utterance to end.
        owner.getClass();
    }

    @Override
    public final void onStop(String str, boolean z) {
        // An interrupted or flushed utterance also counts as finished.
        owner.getClass();
        callback.invoke();
    }

}
