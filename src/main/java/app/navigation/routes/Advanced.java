/*
 * Stateless route key: any two Advanced objects are equal, hash to the same constant and print as
 * "Advanced". The serializer comes from a lazy whose initializer is set up once in the static
 * block.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.EditNawRouteSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class Advanced implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final Advanced INSTANCE = new Advanced();

    static {
        // serializer() casts the value this EditNawRouteSupplier initializer yields to
        // KSerializer, so the first call throws ClassCastException if that value is of another
        // type.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new EditNawRouteSupplier(2));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Advanced)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2043397323;
    }

    public final KSerializer<Advanced> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Advanced";
    }
}
