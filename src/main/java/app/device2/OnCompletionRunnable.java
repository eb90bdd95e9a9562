/*
 * Runnable that runs a PlaybackRequest's onDone callback and does nothing when that callback is
 * null.
 */
package app.device2;

import kotlin.jvm.functions.Function0;

public final class OnCompletionRunnable implements Runnable {
    public final AppAudioManager.PlaybackRequest owner;

    public OnCompletionRunnable(AppAudioManager.PlaybackRequest playbackRequest) {
        this.owner = playbackRequest;
    }

    @Override
    public final void run() {
        AppAudioManager.PlaybackRequest playbackRequest = owner;
        // The field is read when run executes, not at construction, so the runnable uses whatever
        // callback the request holds at that moment.
        Object obj = playbackRequest.onDone;
        if (obj != null) {
            ((Function0) obj).invoke();
        }
    }

}
