/*
 * Stateless route key: all WarningsNotification objects are equal, hash to one constant, and print
 * "WarningsNotification". Its serializer is held in a publication-mode lazy set up during class
 * initialization.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class WarningsNotification implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final WarningsNotification INSTANCE = new WarningsNotification();

    static {
        // Creating the lazy does not run its initializer. The first serializer() call does,
        // casting the result to KSerializer, and later calls return that stored value.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new androidx.compose.foundation.text.selection.z(2));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WarningsNotification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 645608237;
    }

    public final KSerializer<WarningsNotification> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "WarningsNotification";
    }
}
