package app.location;

import push.core.WarningInfo;

/**
 * Notified by WwdTracker on the thread that runs onMessage.
 */
public interface WwdStateListener {
    /**
     * Called when the evaluated state changes.
     */
    public void onWwdStateChanged(WarningInfo state);
}
