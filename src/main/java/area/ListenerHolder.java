package area;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of the location tracker; safe to change while events are being delivered. */
public final class ListenerHolder {
    private final List<GeofenceListener> listeners = new CopyOnWriteArrayList<>();

    public List<GeofenceListener> getListeners() {
        return listeners;
    }
}
