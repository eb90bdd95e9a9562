/*
 * Vms is a stateless navigation route exposed as one shared object. Equality is by type, and its
 * serializer comes from a lazy initializer that runs on the first serializer() call.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.VmsRouteFactory;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the Vms screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class Vms implements MainNavigationRoute {
    /** The singleton instance of [Vms]. */
    public static final Vms INSTANCE;

    /**
     * A kotlin Lazy stored as Object; serializer() casts it to Lazy and casts the value to
     * KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the type is compared, so any Vms equals any other.
        if (!(obj instanceof Vms)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash is consistent with the type-only equals.
        return 1851403446;
    }

    @Override
    public final String toString() {
        // The display text is upper-case VMS, which differs from the class's simple name.
        return "VMS";
    }

    public final KSerializer<Vms> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        Vms vms = new Vms();
        INSTANCE = vms;
        // The VmsRouteFactory value is the lazy's initializer, and its result must be a
        // KSerializer.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new VmsRouteFactory(1));
    }
}
