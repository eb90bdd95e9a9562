/*
 * Stateless route key: any two Other objects are equal, hash to one constant, and print "Other".
 * Its serializer comes from a lazy set up in the static block.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.OtherIncidentRouteSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class Other implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final Other INSTANCE = new Other();

    static {
        // serializer() casts the value of this OtherIncidentRouteSupplier initializer to
        // KSerializer on first access. PUBLICATION mode keeps the first value stored if threads
        // race.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new OtherIncidentRouteSupplier(1));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Other)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2087328982;
    }

    public final KSerializer<Other> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Other";
    }
}
