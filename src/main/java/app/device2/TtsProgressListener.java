package app.device2;

import android.speech.tts.UtteranceProgressListener;

/**
 * Done, both error forms and stop all run the ended utterance's done action, so playback is wrapped
 * up whichever way the utterance ends.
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
        invokeFor(str);
    }

    @Override
    public final void onError(String str) {
        owner.getClass();
        invokeFor(str);
    }

    @Override
    public final void onError(String str, int i) {
        owner.getClass();
        invokeFor(str);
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
        invokeFor(str);
    }

    // The listener is shared by all utterances in the engine, so each end runs its own utterance's
    // action, once.
    private void invokeFor(String utteranceId) {
        PlaybackSuccessAction action = owner.getPendingUtterances().remove(utteranceId);
        if (action != null) {
            action.invoke();
        }
    }

}
