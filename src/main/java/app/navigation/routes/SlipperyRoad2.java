/*
 * Stateless route key: every SlipperyRoad2 equals every other, all share one hash, and toString
 * returns "SlipperyRoad" without the trailing digit. The serializer is taken from a lazy created
 * at class load.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.SlipperyRoadRouteSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class SlipperyRoad2 implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final SlipperyRoad2 INSTANCE = new SlipperyRoad2();

    static {
        // The SlipperyRoadRouteSupplier initializer runs on first access only. serializer() casts
        // its result to KSerializer, and PUBLICATION mode keeps the first value if threads race.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SlipperyRoadRouteSupplier(1));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SlipperyRoad2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1295996682;
    }

    public final KSerializer<SlipperyRoad2> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "SlipperyRoad";
    }
}
