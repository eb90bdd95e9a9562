/*
 * A boot-completed receiver subclass inherits this onReceive. The first call looks up the
 * application's component from the context and passes the receiver to it through
 * BootReceiverRegistrar. Later broadcasts see the flag already set and skip the lookup. A subclass
 * must let this run before it touches its injected fields.
 */
package nl.talririx.receivers.bootcompleted;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import app.overlays.host.BootReceiverRegistrar;

/**
 * Injects BootCompletedBroadcastReceiver on its first broadcast, from the application's component.
 */
public abstract class Hilt_BootCompletedBroadcastReceiver extends BroadcastReceiver {
    /**
     * Volatile, so a thread that reads true also sees the registration that happened before it was
     * set.
     */
    public volatile boolean injected = false;
    /**
     * Serialises the first injection if onReceive runs on more than one thread at once.
     */
    public final Object componentLock = new Object();

    /**
     * An overriding onReceive must call this first, or its injected fields stay unset.
     */
    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (componentLock) {
                // Checked again under the lock, so a thread that waited does not register the
                // receiver a second time.
                if (!injected) {
                    BootReceiverRegistrar injector = (BootReceiverRegistrar) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context);
                    // The cast holds only when this object is a BootCompletedBroadcastReceiver;
                    // any other subclass fails here with a ClassCastException.
                    injector.registerBootReceiver((BootCompletedBroadcastReceiver) this);
                    // Set only after registration returns, so if registration throws, the flag
                    // stays false and the next broadcast tries again.
                    injected = true;
                }
            }
        }
    }
}
