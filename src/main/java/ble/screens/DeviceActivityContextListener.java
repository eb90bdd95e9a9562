/*
 * Registered on the Hilt base of DeviceActivity and run when its context becomes available. The
 * injected flag makes only the first call do anything; that call casts the component and the
 * activity, and a mismatched type fails there with a ClassCastException.
 */
package ble.screens;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.features.bledevices.views.activities.DeviceActivity;
import nl.talririx.features.bledevices.views.activities.Hilt_DeviceActivity;

public final class DeviceActivityContextListener implements OnContextAvailableListener {
    public final Hilt_DeviceActivity activity;

    public DeviceActivityContextListener(Hilt_DeviceActivity activity) {
        this.activity = activity;
    }

    /**
     * Injects once; DeviceActivity has no injected fields, so only the component's type is checked.
     */
    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            BleScreensEntryPoint injector = (BleScreensEntryPoint) activity.generatedComponent();
            // This cast throws if the Hilt base is not actually a DeviceActivity.
            DeviceActivity deviceActivity = (DeviceActivity) activity;
            injector.getClass();
        }
    }
}
