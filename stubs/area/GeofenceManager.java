// Stand-in for the wrong-way-driver SDK's area monitor (its hotspot zones come from the SDK's own
// server and data, which are not in this tree and are not rebuilt): it keeps its listeners and its
// started state; it tracks no zone, so no area entry, exit or sensor event is sent to them.
package area;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GeofenceManager {
    public final Context context;
    /** The country codes whose hotspot zones the SDK would monitor. */
    public final String[] countries;
    public final List<GeofenceListener> listeners = new CopyOnWriteArrayList<>();
    public boolean started;

    public GeofenceManager(Context context, String[] countries) {
        this.context = context;
        this.countries = countries;
    }

    /** Starts monitoring; a first fix and the looper for location callbacks may be null. */
    public synchronized void start(Location lastKnownLocation, Looper looper) {
        started = true;
    }

    public synchronized void stop() {
        started = false;
    }
}
