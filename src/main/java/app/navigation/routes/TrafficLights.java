/*
 * TrafficLights is a navigation route with no state, represented by one shared instance. Its
 * equality depends on type alone, and its serializer comes from a lazy initializer that runs on
 * the first serializer() call.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.NavigationRouteProvider2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the traffic lights screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class TrafficLights implements MainNavigationRoute {
    /** The singleton instance of [TrafficLights]. */
    public static final TrafficLights INSTANCE;

    /**
     * Holds a Lazy as Object; serializer() casts it to Lazy and casts its value to KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check alone decides equality, since no fields exist to compare.
        if (!(obj instanceof TrafficLights)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every TrafficLights object hashing alike, consistent with equals.
        return 1407638036;
    }

    @Override
    public final String toString() {
        return "TrafficLights";
    }

    public final KSerializer<TrafficLights> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        TrafficLights trafficLights = new TrafficLights();
        INSTANCE = trafficLights;
        // The NavigationRouteProvider2 value is the lazy's initializer. PUBLICATION may run it
        // more than once under contention, but only the first result is returned to callers.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationRouteProvider2(1));
    }
}
