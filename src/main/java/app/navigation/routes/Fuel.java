/*
 * Fuel is a navigation route with no state, exposed through one shared instance. Class
 * initialization also creates a lazy ObjectSerializer keyed by the route's serial name. That
 * serializer decodes back to the shared instance, and equality and hashing depend only on the
 * type.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the Fuel screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class Fuel implements MainNavigationRoute {
    /** The singleton instance of [Fuel]. */
    public static final Fuel INSTANCE;

    /**
     * Typed as Object but holds a Lazy; serializer() casts it and returns the single cached
     * KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality rests on the type alone, so any separately constructed Fuel still matches
        // INSTANCE.
        if (!(obj instanceof Fuel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2139984635;
    }

    @Override
    public final String toString() {
        return "Fuel";
    }

    public final KSerializer<Fuel> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        Fuel fuel = new Fuel();
        INSTANCE = fuel;
        // Built after INSTANCE is assigned so the lambda never reads a null. With PUBLICATION
        // mode, threads racing on the first call may each create a serializer, but all of them see
        // the first one stored.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.Fuel", Fuel.INSTANCE, new java.lang.annotation.Annotation[0]));
    }
}
