package app.launcher.routing;

import android.net.Uri;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import app.settings5.PreferenceKeys;

import nl.talririx.launcher.presentation.LauncherActivity;

public final class InstallReferrerResultHandler {
    public final InstallReferrerClient client;
    public final LauncherActivity activity;

    public InstallReferrerResultHandler(InstallReferrerClient client, LauncherActivity launcherActivity) {
        this.client = client;
        this.activity = launcherActivity;
    }

    /**
     * Only code 0 (InstallReferrerResponse.OK) has any effect.
     */
    public final void handleResult(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            ReferrerDetails details;
            try {
                // A RemoteException ends the connection and returns early.
                details = this.client.getInstallReferrer();
            } catch (RemoteException e) {
                e.printStackTrace();
                this.client.endConnection();
                return;
            }
            // The referrer is a query string; a dummy host makes it parse as a URI.
            final String referrer = ("www.example.com?" + details.getInstallReferrer());
            final LauncherActivity launcherActivity = this.activity;
            // The campaign is stored on the UI thread, but the preference is set at once on this
            // thread.
            launcherActivity.runOnUiThread(() -> {
                String campaign = Uri.parse(referrer).getQueryParameter("utm_campaign");
                PreferenceKeys.referrerCampaign.set(launcherActivity, campaign != null ? campaign : "");
            });
            PreferenceKeys.installReference.set(launcherActivity, true);
            this.client.endConnection();
        }
    }
}
