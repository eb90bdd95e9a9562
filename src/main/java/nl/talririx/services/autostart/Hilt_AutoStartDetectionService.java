/*
 * Base class of AutoStartDetectionService. It creates its ServiceComponentManager on first use
 * and, in onCreate, has that component inject the service once, before the platform's onCreate
 * runs.
 */
package nl.talririx.services.autostart;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AutoStartDetectionService extends Service implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked with the volatile field and the lock, so only one manager is ever
        // created, even when two threads ask at the same time.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Injects before super.onCreate, so the fields are set when the service's own onCreate runs.
     */
    @CallSuper
    @Override
    public void onCreate() {
        // The flag makes injection run at most once per service instance.
        if (!injected) {
            injected = true;
            ((AutoStartDetectionService_GeneratedInjector) generatedComponent()).injectAutoStartDetectionService((AutoStartDetectionService) this);
        }
        // Runs after injection, so a subclass that calls super.onCreate first already has its
        // fields set.
        super.onCreate();
    }
}
