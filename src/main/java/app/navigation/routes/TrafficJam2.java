/*
 * TrafficJam2 is a stateless navigation route held as a single shared object. Equality is by type,
 * and its serializer is created lazily on first request and reused afterwards.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.TrafficJamRouteSupplier;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the traffic jam screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class TrafficJam2 implements MainNavigationRoute {
    /** The singleton instance of [TrafficJam2]. */
    public static final TrafficJam2 INSTANCE;

    /**
     * A kotlin Lazy typed as Object; serializer() casts it and returns the cached KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any TrafficJam2 equals any other, because only the type is tested.
        if (!(obj instanceof TrafficJam2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps every TrafficJam2 hashing alike, matching equals.
        return 563317119;
    }

    @Override
    public final String toString() {
        // The display text leaves off the trailing 2 of the class name.
        return "TrafficJam";
    }

    public final KSerializer<TrafficJam2> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        TrafficJam2 trafficJam2 = new TrafficJam2();
        INSTANCE = trafficJam2;
        // The TrafficJamRouteSupplier value is the lazy's initializer. Its result must be a
        // KSerializer.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TrafficJamRouteSupplier(1));
    }
}
