/*
 * Stateless route key: all RoadClosure objects are equal, hash to one constant, and print
 * "RoadClosure". serializer() returns the value of a lazy created in the static block.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.ui.compose.RoadClosureRouteProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class RoadClosure implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final RoadClosure INSTANCE = new RoadClosure();

    static {
        // First access runs the RoadClosureRouteProvider initializer and casts its result to
        // KSerializer. With PUBLICATION mode a racing thread may run it too, but only the first
        // stored result is returned.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RoadClosureRouteProvider(1));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoadClosure)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -139325375;
    }

    public final KSerializer<RoadClosure> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "RoadClosure";
    }
}
