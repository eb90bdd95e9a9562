package app.listeners2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.task.BaseBackgroundService;

/**
 * Keeps a synchronized set of background services registered as listeners.
 */
public abstract class ListenerRegistry {

    public final Set<BaseBackgroundService> listeners;
    public final Object lock = new Object();

    public ListenerRegistry(){
        listeners = Collections.synchronizedSet(new HashSet<>());
    }

    /**
     * Removing an equal entry before adding replaces it with the new instance, because HashSet.add
     * leaves an existing equal element in place; the lock makes the two steps atomic.
     */
    public final void register(BaseBackgroundService listener) {
        synchronized (lock) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
            listeners.add(listener);
        }
    }
}
