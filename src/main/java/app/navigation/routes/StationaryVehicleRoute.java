/*
 * A singleton route for the stationary-vehicle screen. All instances compare equal, share one hash
 * and print as "StationaryVehicle". Its serializer comes from StationaryVehicleRouteSupplier the
 * first time serializer() is called.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;

import app.parking.ui.StationaryVehicleRouteSupplier;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
@StabilityInferred(parameters = 1)
public final class StationaryVehicleRoute implements MainNavigationRoute {
    public static final StationaryVehicleRoute INSTANCE = new StationaryVehicleRoute();
    /**
     * Under PUBLICATION mode, several threads may run the supplier at once, but all of them
     * receive the first stored result.
     */
    public static final Object cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new StationaryVehicleRouteSupplier(1));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality by type alone keeps this object interchangeable with any deserialized copy.
        return other instanceof StationaryVehicleRoute;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so equal instances always share a hash, as equals requires.
        return 39181470;
    }

    @Override
    public final String toString() {
        return "StationaryVehicle";
    }

    public final KSerializer<StationaryVehicleRoute> serializer() {
        // A cast is needed because the lazy holder is stored as Object.
        return (KSerializer) ((Lazy) cachedSerializer).getValue();
    }
}
