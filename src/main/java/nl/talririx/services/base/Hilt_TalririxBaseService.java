/*
 * Base Android service that lazily builds its dependency component and, on the first onCreate,
 * passes itself to that component's onServiceStartup before Service.onCreate runs. The component
 * manager is created at most once, even under concurrent calls.
 */
package nl.talririx.services.base;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.service.hooks.StartupEventListener;

public abstract class Hilt_TalririxBaseService extends Service implements GeneratedComponentManager {

    /**
     * volatile lets threads that skip the lock see a fully constructed manager.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Creates the component manager once, using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // The flag limits startup to one pass per instance.
        if (!injected) {
            injected = true;
            ((StartupEventListener) generatedComponent()).onServiceStartup((TalririxBaseService) this);
        }
        super.onCreate();
    }
}
