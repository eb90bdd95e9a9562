/*
 * Norsavex2 is a stateless navigation route exposed as a single shared object. Its equality
 * depends on type only, and its serializer comes from a lazy whose initializer is set in the
 * static block and runs on first request.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.NorsavexRouteFactory;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the norsavex screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class Norsavex2 implements MainNavigationRoute {
    /** The singleton instance of [Norsavex2]. */
    public static final Norsavex2 INSTANCE;

    /**
     * Holds a kotlin Lazy as Object; serializer() casts it to get the cached KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type is the only test, because the class has no fields.
        if (!(obj instanceof Norsavex2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps all Norsavex2 objects hashing alike, as the type-only equals
        // requires.
        return 1587224344;
    }

    /**
     * Returns "Norsavex", without the 2 in the class name.
     */
    @Override
    public final String toString() {
        return "Norsavex";
    }

    public final KSerializer<Norsavex2> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        Norsavex2 norsavex2 = new Norsavex2();
        INSTANCE = norsavex2;
        // The NorsavexRouteFactory value is the lazy's initializer. Its result must be a
        // KSerializer, or the cast in serializer() fails on the first call.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NorsavexRouteFactory(3));
    }
}
