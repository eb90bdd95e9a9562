/*
 * Defines the Calendar destination as a single route instance with a lazily created serializer
 * that comes from a NavigationRouteSupplier. The route has no fields, so equality is by type and
 * the hash is a constant.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.NavigationRouteSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class CalendarRoute implements MainNavigationRoute {

    public static final CalendarRoute INSTANCE = new CalendarRoute();

    /**
     * The supplier is invoked once, on the first serializer() call; its result is cast to
     * KSerializer there, and later calls return the cached value.
     */
    public static final Lazy<KSerializer<CalendarRoute>> $cachedSerializer$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationRouteSupplier(3));

    public final KSerializer<CalendarRoute> serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "Calendar";
    }

    public int hashCode() {
        return 1370539567;
    }

    public boolean equals(Object other) {
        // This also returns true for a separately constructed CalendarRoute, and false for null.
        return this == other || other instanceof CalendarRoute;
    }
}
