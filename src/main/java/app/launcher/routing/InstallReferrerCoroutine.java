/*
 * Ties a LauncherActivity to an InstallReferrerClient. run() builds the result handler, then
 * starts the connection with a listener that forwards the setup response code to that handler.
 */
package app.launcher.routing;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import nl.talririx.launcher.presentation.LauncherActivity;

/**
 * Connects the install referrer client; the setup result goes to InstallReferrerResultHandler,
 * which acts on a successful connection only.
 */
public final class InstallReferrerCoroutine {
    public final LauncherActivity activity;
    public final InstallReferrerClient client;

    public InstallReferrerCoroutine(LauncherActivity launcherActivity, InstallReferrerClient client) {
        this.activity = launcherActivity;
        this.client = client;
    }

    public final void run() {
        // A new handler is built on every run() call and captured by the listener, so each call
        // starts another connection on the same client with its own handler.
        final InstallReferrerResultHandler installReferrerResultHandler = new InstallReferrerResultHandler(this.client, this.activity);
        this.client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                installReferrerResultHandler.handleResult(responseCode);
            }

            // Disconnects are ignored, and no reconnect is attempted here.
            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
