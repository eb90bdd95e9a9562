/*
 * Provides the SpeedCam destination as one shared route object with a serializer obtained lazily
 * from a SpeedCamRouteSupplier. Instances are equal by class and hash to a single constant.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.SpeedCamRouteSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class SpeedCamRoute implements MainNavigationRoute {

    public static final SpeedCamRoute INSTANCE = new SpeedCamRoute();

    /**
     * The supplier runs once, on the first getValue(); later serializer() calls return the same
     * cached object, cast to KSerializer.
     */
    public static final Lazy<KSerializer<SpeedCamRoute>> $cachedSerializer$delegate =
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION, new SpeedCamRouteSupplier(2));

    public final KSerializer<SpeedCamRoute> serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "SpeedCam";
    }

    public int hashCode() {
        return -302062034;
    }

    public boolean equals(Object other) {
        // A SpeedCamRoute made outside INSTANCE still counts as equal.
        return this == other || other instanceof SpeedCamRoute;
    }
}
