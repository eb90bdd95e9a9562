/*
 * A stateless navigation destination with one shared INSTANCE. Equality is by type and the hash is
 * constant, so any two instances act as the same route key. Its serializer is built on first use.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;

import app.parking.ui.NorsavexRouteSupplier;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
@StabilityInferred(parameters = 1)
public final class NavigationRoute2 implements MainNavigationRoute {
    public static final NavigationRoute2 INSTANCE = new NavigationRoute2();
    /**
     * PUBLICATION mode lets concurrent first callers each run the supplier, but only the first
     * finished value is kept and returned to everyone.
     */
    public static final Object cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NorsavexRouteSupplier(2));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type-only equality matches the constant hashCode, so hash-based collections treat every
        // instance as one key.
        return other instanceof NavigationRoute2;
    }

    @Override
    public final int hashCode() {
        return 271213671;
    }

    @Override
    public final String toString() {
        return "Navigation";
    }

    public final KSerializer<NavigationRoute2> serializer() {
        // The field is typed Object, so it is cast to Lazy. The first call runs the supplier, and
        // later calls return the stored serializer.
        return (KSerializer) ((Lazy) cachedSerializer).getValue();
    }
}
