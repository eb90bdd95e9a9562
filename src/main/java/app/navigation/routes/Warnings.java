/*
 * Stateless route key: equality is by type, the hash is fixed, and toString gives "Warnings".
 * serializer() resolves a lazy created at class load.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.WarningsRouteFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class Warnings implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final Warnings INSTANCE = new Warnings();

    static {
        // The lazy goes into a local and then into the Object-typed field. serializer() casts it
        // back to Lazy and, on first use, casts the value from the WarningsRouteFactory
        // initializer to KSerializer.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new WarningsRouteFactory(1));
        serializerLazy$delegate = lazy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Warnings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -826468502;
    }

    public final KSerializer<Warnings> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Warnings";
    }
}
