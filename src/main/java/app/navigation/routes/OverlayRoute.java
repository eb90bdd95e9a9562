/*
 * Represents the Overlay destination as a single route instance with a serializer produced on
 * demand by an OverlayNavigationRouteProvider. Routes are equal whenever their class matches, with
 * a constant hash.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.OverlayNavigationRouteProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class OverlayRoute implements MainNavigationRoute {

    public static final OverlayRoute INSTANCE = new OverlayRoute();

    /**
     * The provider is evaluated once, on the first serializer() call, and the value is cast to
     * KSerializer there.
     */
    public static final Lazy<KSerializer<OverlayRoute>> $cachedSerializer$delegate =
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION, new OverlayNavigationRouteProvider(1));

    public final KSerializer<OverlayRoute> serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "Overlay";
    }

    public int hashCode() {
        return -625682625;
    }

    public boolean equals(Object other) {
        // null fails instanceof, so the result is false.
        return this == other || other instanceof OverlayRoute;
    }
}
