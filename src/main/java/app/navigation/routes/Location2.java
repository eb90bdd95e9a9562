/*
 * Route key implementing NavKey, with a shared INSTANCE, type-based equality and a constant hash.
 * toString returns "Location", without the trailing digit in the class name, so logs show that
 * label. The serializer is taken from a lazy set up at class load.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.navigation3.runtime.NavKey;
import app.parking.ui.OnboardingLocationRouteSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class Location2 implements NavKey {
    public static final Object serializerLazy$delegate;

    public static final Location2 INSTANCE = new Location2();

    static {
        // The OnboardingLocationRouteSupplier initializer runs only on first access, and
        // PUBLICATION mode keeps the first result if threads race.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new OnboardingLocationRouteSupplier(2));
        serializerLazy$delegate = lazy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Location2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2138514994;
    }

    public final KSerializer<Location2> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Location";
    }
}
