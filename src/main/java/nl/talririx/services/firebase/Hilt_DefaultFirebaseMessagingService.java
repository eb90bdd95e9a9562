/*
 * Messaging service base that lazily creates its dependency component and, on the first onCreate,
 * injects the DefaultFirebaseMessagingService subclass through FirebaseServiceComponent before
 * FirebaseMessagingService's own setup runs.
 */
package nl.talririx.services.firebase;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;

import app.firebase.FirebaseServiceComponent;

public abstract class Hilt_DefaultFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {

    /**
     * volatile lets callers that skip the lock see a fully constructed manager.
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
    public final void onCreate() {
        // The flag limits injection to one pass per instance, and an object that is not a
        // DefaultFirebaseMessagingService fails the cast with ClassCastException.
        if (!injected) {
            injected = true;
            ((FirebaseServiceComponent) generatedComponent()).inject((DefaultFirebaseMessagingService) this);
        }
        super.onCreate();
    }
}
