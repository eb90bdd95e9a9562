/*
 * WrongWayDriver is a stateless navigation route represented by one shared object. Equality and
 * hashing depend only on type, and its serializer is built lazily on first request by the
 * initializer stored in the static block.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.StateOrRouteFactory;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the Wrong way driver screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class WrongWayDriver implements MainNavigationRoute {
    /** The singleton instance of [WrongWayDriver]. */
    public static final WrongWayDriver INSTANCE;

    /**
     * Holds a kotlin Lazy as Object; serializer() casts it twice to return a typed KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // No fields exist, so any WrongWayDriver equals any other.
        if (!(obj instanceof WrongWayDriver)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps all WrongWayDriver objects hashing alike, as the type-only equals
        // requires.
        return -1491974032;
    }

    @Override
    public final String toString() {
        return "WrongWayDriver";
    }

    public final KSerializer<WrongWayDriver> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        WrongWayDriver wrongWayDriver = new WrongWayDriver();
        INSTANCE = wrongWayDriver;
        // Set after INSTANCE is assigned. The StateOrRouteFactory value is the lazy's initializer,
        // and its result must be a KSerializer or the cast in serializer() fails.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new StateOrRouteFactory(1));
    }
}
