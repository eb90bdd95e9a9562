/*
 * Injects this receiver's dependencies on its first onReceive, using the component taken from the
 * delivering context; the cast to TripActionNotificationReceiver means only that subclass can
 * extend it, and @CallSuper requires overrides to call this first.
 */
package nl.talririx.features.talvera.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.EntryPointAccessors;

import receiverinjection.TripActionNotificationReceiver_GeneratedInjector;

public abstract class Hilt_TripActionNotificationReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object componentLock = new Object();

    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked locking: the volatile flag lets later broadcasts skip the lock, and the
        // recheck inside stops two concurrent first deliveries from both injecting.
        if (!injected) {
            synchronized (componentLock) {
                if (!injected) {
                    TripActionNotificationReceiver_GeneratedInjector injector = ((TripActionNotificationReceiver_GeneratedInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context));
                    TripActionNotificationReceiver broadcastReceiver = (TripActionNotificationReceiver) this;
                    injector.injectTripActionNotificationReceiver(broadcastReceiver);
                    // Set only after injection returns, so an injection that throws is tried again
                    // on the next broadcast.
                    injected = true;
                }
            }
        }
    }
}
