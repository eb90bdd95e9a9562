/*
 * Runnable that PlaybackSuccessAction posts to the audio manager's handler, so a request's onDone
 * callback runs on that handler's thread.
 */
package app.device2;

import kotlin.jvm.functions.Function0;

public final class OnDoneRunnable implements Runnable {
    public final AppAudioManager.PlaybackRequest owner;

    public OnDoneRunnable(AppAudioManager.PlaybackRequest playbackRequest) {
        this.owner = playbackRequest;
    }

    @Override
    public final void run() {
        AppAudioManager.PlaybackRequest playbackRequest = owner;
        // A null onDone means the request has no completion callback, and run then does nothing.
        Object obj = playbackRequest.onDone;
        if (obj != null) {
            ((Function0) obj).invoke();
        }
    }

}
