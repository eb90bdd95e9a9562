/*
 * Stateless route key: all Obstacle objects are equal, have one constant hash, and print
 * "Obstacle". serializer() returns an ObjectSerializer built on first use.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;
import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class Obstacle implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final Obstacle INSTANCE = new Obstacle();

    static {
        // Holding INSTANCE lets decoding return the shared object. The serial name
        // "app.navigation.routes.Obstacle" is fixed text, so renaming the class does not change
        // what is written.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.Obstacle", Obstacle.INSTANCE, new Annotation[0]));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Obstacle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash matches the type-only equals, so every instance lands in the same
        // bucket and is treated as one key.
        return -1680607479;
    }

    public final KSerializer<Obstacle> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Obstacle";
    }
}
