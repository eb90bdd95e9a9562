/*
 * Stateless route key: every PersonOnRoad equals every other, all share one hash, and each prints
 * "PersonOnRoad". The serializer is resolved once from a lazy built during class initialization.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.RouteSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class PersonOnRoad implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final PersonOnRoad INSTANCE = new PersonOnRoad();

    static {
        // The RouteSupplier initializer runs only at the first serializer() call, whose cast
        // requires its result to be a KSerializer. Later calls reuse the stored value.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSupplier(1));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PersonOnRoad)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 347038926;
    }

    public final KSerializer<PersonOnRoad> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "PersonOnRoad";
    }
}
