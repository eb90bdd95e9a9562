/*
 * TripHistory is a stateless navigation route held as one shared object. Equality and hashing
 * depend only on type, and its serializer is built lazily on first request by the initializer set
 * in the static block.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.window.embedding.TripHistoryRouteLambda;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the Trip history screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class TripHistory implements MainNavigationRoute {
    /** The singleton instance of [TripHistory]. */
    public static final TripHistory INSTANCE;

    /**
     * A kotlin Lazy stored as Object; serializer() casts it to reach the cached value.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any TripHistory equals INSTANCE, because only the runtime type is checked.
        if (!(obj instanceof TripHistory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant keeps all TripHistory objects hashing alike, as the type-only equals
        // requires.
        return 897790592;
    }

    @Override
    public final String toString() {
        return "TripHistory";
    }

    public final KSerializer<TripHistory> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        TripHistory tripHistory = new TripHistory();
        INSTANCE = tripHistory;
        // The TripHistoryRouteLambda value serves as the lazy's initializer. Its result must be a
        // KSerializer, or serializer() fails on its cast at first use.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TripHistoryRouteLambda(2));
    }
}
