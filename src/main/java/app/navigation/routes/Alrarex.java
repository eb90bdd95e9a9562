/*
 * Alrarex is a field-free navigation route exposed as one shared instance. Its equality depends on
 * type alone, and its serializer is created by a lazy on the first call to serializer() and reused
 * afterwards.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.AlrarexRouteFactory;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the Alrarex screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class Alrarex implements MainNavigationRoute {
    /** The singleton instance of [Alrarex]. */
    public static final Alrarex INSTANCE;

    /**
     * Stored as Object but always a kotlin Lazy; serializer() casts it twice to get a typed
     * KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Alrarex instance counts as equal.
        if (!(obj instanceof Alrarex)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every Alrarex hashing alike, as the type-only equals above requires.
        return 25853180;
    }

    @Override
    public final String toString() {
        return "Alrarex";
    }

    public final KSerializer<Alrarex> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        Alrarex alrarex = new Alrarex();
        INSTANCE = alrarex;
        // Set after INSTANCE so the shared object exists before any serializer does. The
        // AlrarexRouteFactory value is the lazy's initializer, and its result must be a
        // KSerializer or the cast in serializer() fails.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new AlrarexRouteFactory(1));
    }
}
