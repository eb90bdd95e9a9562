package app.launcher.routing;

import android.os.RemoteException;
import android.util.Log;

import androidx.media3.common.util.h_2;

import app.settings5.PreferenceKeys;

import nl.talririx.launcher.presentation.LauncherActivity;

public final class InstallReferrerResultHandler {
    public final m0.a_2 client;
    public final LauncherActivity activity;

    public InstallReferrerResultHandler(m0.a_2 client, LauncherActivity launcherActivity) {
        this.client = client;
        this.activity = launcherActivity;
    }

    /**
     * Only code 0 has any effect.
     */
    public final void handleResult(int responseCode) {
        if (responseCode == 0) {
            m0.b details;
            try {
                // A RemoteException returns early, leaving the client state and binding unchanged.
                details = this.client.A0();
            } catch (RemoteException e) {
                e.printStackTrace();
                return;
            }
            String referrer = ("www.example.com?" + details.a.getString("install_referrer"));
            int defaultState = LauncherActivity.DEFAULT_STATE;
            final LauncherActivity launcherActivity = this.activity;
            // The referrer goes to the UI thread, but the preference is set at once on this
            // thread.
            launcherActivity.runOnUiThread(new h_2(1, launcherActivity, referrer));
            PreferenceKeys.installReference.set(launcherActivity, true);
            // State 3 marks the client closed, and the connection is unbound and cleared.
            this.client.a = 3;
            if (this.client.d != null) {
                Log.isLoggable("InstallReferrerClient", 2);
                this.client.b.unbindService(this.client.d);
                this.client.d = null;
            }
            this.client.c = null;
        }
    }
}
