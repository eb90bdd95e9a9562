/*
 * Stateless route key: all LookAhead objects are equal, hash to one constant and print
 * "LookAhead". Its serializer is the value of a lazy created during class initialization.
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
public final class LookAhead implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final LookAhead INSTANCE = new LookAhead();

    static {
        // The first call to serializer() runs this initializer and casts its result to
        // KSerializer. Later calls return the stored value without running it again.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new androidx.window.embedding.LookAheadRouteLambda(4));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LookAhead)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1304569425;
    }

    public final KSerializer<LookAhead> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "LookAhead";
    }
}
