/*
 * Stateless route key whose instances compare equal by type, share a fixed hash and print
 * "Mapview". The serializer is obtained from a lazy that the static block creates.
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
public final class Mapview implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final Mapview INSTANCE = new Mapview();

    static {
        // The lazy is created here but left unevaluated. serializer() triggers the initializer
        // once, and PUBLICATION mode keeps whichever result is stored first.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new androidx.window.embedding.MapviewRouteLambda(3));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Mapview)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1421750130;
    }

    public final KSerializer<Mapview> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Mapview";
    }
}
