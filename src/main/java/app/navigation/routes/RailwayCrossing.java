/*
 * RailwayCrossing is a stateless navigation route held as one shared instance. Equality and
 * hashing depend only on type, and its serializer is created lazily on first request, then reused
 * for all later calls.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.RailwayCrossingRouteFactory;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the Railway crossing screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class RailwayCrossing implements MainNavigationRoute {
    /** The singleton instance of [RailwayCrossing]. */
    public static final RailwayCrossing INSTANCE;

    /**
     * A Lazy stored as Object; serializer() casts it twice to return a typed KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A type check alone decides equality, so a separately built RailwayCrossing still equals
        // INSTANCE.
        if (!(obj instanceof RailwayCrossing)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashCode in step with the type-only equals.
        return 647896569;
    }

    @Override
    public final String toString() {
        return "RailwayCrossing";
    }

    public final KSerializer<RailwayCrossing> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        RailwayCrossing railwayCrossing = new RailwayCrossing();
        INSTANCE = railwayCrossing;
        // Assigned after INSTANCE is set. The RailwayCrossingRouteFactory value is the lazy's
        // initializer, and its result must be a KSerializer or the cast in serializer() fails.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RailwayCrossingRouteFactory(1));
    }
}
