/*
 * Stateless route key: any two instances are equal, hash to one constant, and print
 * "TalveRaNotification". Its serializer comes from a publication-mode lazy built in the static
 * block.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.TalveRaRouteFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class TalveRaNotification implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final TalveRaNotification INSTANCE = new TalveRaNotification();

    static {
        // The TalveRaRouteFactory initializer is invoked at the first serializer() call, not here.
        // Its result is cast to KSerializer and returned on every later call.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TalveRaRouteFactory(1));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TalveRaNotification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 96017754;
    }

    public final KSerializer<TalveRaNotification> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "TalveRaNotification";
    }
}
