/*
 * Defines the SlowVehicle destination as a singleton route whose serializer is created on demand
 * by a SlowVehicleNavigationRouteProvider. Equality depends only on the class, and hashCode is
 * constant, so every instance is interchangeable.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.SlowVehicleNavigationRouteProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class SlowVehicleRoute implements MainNavigationRoute {

    public static final SlowVehicleRoute INSTANCE = new SlowVehicleRoute();

    /**
     * Nothing is built during class initialisation; the provider runs on the first serializer()
     * call, and its result is cast to KSerializer there.
     */
    public static final Lazy<KSerializer<SlowVehicleRoute>> $cachedSerializer$delegate =
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION, new SlowVehicleNavigationRouteProvider(1));

    public final KSerializer<SlowVehicleRoute> serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "SlowVehicle";
    }

    public int hashCode() {
        return 1863309317;
    }

    public boolean equals(Object other) {
        // This returns false for null and for any other route type.
        return this == other || other instanceof SlowVehicleRoute;
    }
}
