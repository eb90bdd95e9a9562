/*
 * Keeps the Hilt base of the pairing activity and calls its inject every time a context becomes
 * available; whether a second call injects again is left to inject itself.
 */
package ble.screens;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.features.bledevices.views.activities.Hilt_TalririxDevicePairingActivity;

/**
 * Runs the pairing activity's injection as soon as its context becomes available.
 */
public final class PairingContextListener implements OnContextAvailableListener {
    public final Hilt_TalririxDevicePairingActivity<?> activity;

    public PairingContextListener(Hilt_TalririxDevicePairingActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
