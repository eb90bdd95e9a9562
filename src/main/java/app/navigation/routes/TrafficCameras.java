/*
 * TrafficCameras is a stateless navigation route exposed as one shared instance. Equality and
 * hashing depend only on the type, and its serializer is made lazily by the initializer stored in
 * the static block.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.TrafficCamerasRouteSupplier;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the traffic cameras screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class TrafficCameras implements MainNavigationRoute {
    /** The singleton instance of [TrafficCameras]. */
    public static final TrafficCameras INSTANCE;

    /**
     * A Lazy held as Object; serializer() casts it to Lazy and then casts the value to
     * KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // No fields exist, so equality is just this type check.
        if (!(obj instanceof TrafficCameras)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant keeps all TrafficCameras objects hashing alike, as equals requires.
        return 1065923799;
    }

    @Override
    public final String toString() {
        return "TrafficCameras";
    }

    public final KSerializer<TrafficCameras> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        TrafficCameras trafficCameras = new TrafficCameras();
        INSTANCE = trafficCameras;
        // The TrafficCamerasRouteSupplier value is the lazy's initializer and runs on the first
        // serializer() call. Its result must be a KSerializer for the cast to succeed.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TrafficCamerasRouteSupplier(1));
    }
}
