package host;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.TriggerEventListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The host's trigger sensors (significant motion): Robolectric's sensor manager keeps only the listeners of
 * continuous sensors and leaves requestTriggerSensor to the platform's native event queue, which this host has not.
 * Here a trigger listener is kept until it is cancelled or fires once, when the phone moves ({@link #trigger()}).
 */
@Implements(SensorManager.class)
public class ShadowTriggerSensors extends ShadowSensorManager {
    private static final Map<TriggerEventListener, Sensor> requested = new LinkedHashMap<>();

    @Implementation
    protected boolean requestTriggerSensor(TriggerEventListener listener, Sensor sensor) {
        requested.put(listener, sensor);
        return true;
    }

    @Implementation
    protected boolean cancelTriggerSensor(TriggerEventListener listener, Sensor sensor) {
        return requested.remove(listener) != null;
    }

    /** The phone moved: each waiting trigger listener gets its one event. */
    public static void trigger() {
        ArrayList<TriggerEventListener> listeners = new ArrayList<>(requested.keySet());
        requested.clear();
        for (TriggerEventListener listener : listeners) listener.onTrigger(null);
    }

    @Resetter
    public static void reset() {
        ShadowSensorManager.reset();
        requested.clear();
    }
}
