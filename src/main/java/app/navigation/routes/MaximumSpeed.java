/*
 * MaximumSpeed is a stateless navigation route exposed as one shared object. Equality is by type,
 * and its serializer is produced lazily on first request by the initializer set in the static
 * block.
 */
package app.navigation.routes;

import app.checkout.MaximumSpeedRouteFactory;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the maximum speed screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class MaximumSpeed implements MainNavigationRoute {
    /** The singleton instance of [MaximumSpeed]. */
    public static final MaximumSpeed INSTANCE;

    /**
     * A kotlin Lazy stored as Object; serializer() casts it to Lazy and its value to KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type alone decides equality because the class has no state.
        if (!(obj instanceof MaximumSpeed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every MaximumSpeed hashing alike, consistent with equals.
        return 79381293;
    }

    @Override
    public final String toString() {
        return "MaximumSpeed";
    }

    public final KSerializer<MaximumSpeed> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        MaximumSpeed maximumSpeed = new MaximumSpeed();
        INSTANCE = maximumSpeed;
        // The MaximumSpeedRouteFactory value serves as the lazy's initializer. Its result must be
        // a KSerializer, or the cast in serializer() fails on first use.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new MaximumSpeedRouteFactory(1));
    }
}
