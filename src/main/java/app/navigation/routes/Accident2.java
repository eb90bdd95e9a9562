/*
 * Route key of the MainNavigationRoute kind with no instance state: every Accident2 equals every
 * other, all share one hash code, and each prints as "Accident" without the trailing digit. Its
 * serializer comes from a lazy that is created during class initialization and resolved on the
 * first serializer() call.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.AccidentRouteSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class Accident2 implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final Accident2 INSTANCE = new Accident2();

    static {
        // With PUBLICATION mode, threads racing on first access may each run the
        // AccidentRouteSupplier initializer, but only the first value stored is returned from then
        // on.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new AccidentRouteSupplier(1));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Accident2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 109221513;
    }

    public final KSerializer<Accident2> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Accident";
    }
}
