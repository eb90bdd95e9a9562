/*
 * Route key that implements NavKey directly rather than MainNavigationRoute. All instances are
 * equal, hash to one constant and print "Landing". Its serializer is resolved once from a lazy set
 * up in the static block.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.navigation3.runtime.NavKey;
import app.parking.ui.OnboardingRouteSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class Landing implements NavKey {
    public static final Object serializerLazy$delegate;

    public static final Landing INSTANCE = new Landing();

    static {
        // The lazy is held in a local and then stored in the Object-typed field. serializer() must
        // cast it back to Lazy and then cast its value to KSerializer.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new OnboardingRouteSupplier(1));
        serializerLazy$delegate = lazy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Landing)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1895749854;
    }

    public final KSerializer<Landing> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Landing";
    }
}
