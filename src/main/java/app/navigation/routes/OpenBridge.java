/*
 * OpenBridge is a stateless navigation route represented by one shared object. Equality is by
 * type, and its serializer is made lazily on first request by the initializer set in the static
 * block.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.OpenBridgeRouteSupplier;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the open bridge screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class OpenBridge implements MainNavigationRoute {
    /** The singleton instance of [OpenBridge]. */
    public static final OpenBridge INSTANCE;

    /**
     * Holds a Lazy stored as Object; serializer() casts it and then casts its value to
     * KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality reduces to this type check, because the class carries no state.
        if (!(obj instanceof OpenBridge)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant keeps every OpenBridge hashing alike, matching equals.
        return 1030061337;
    }

    @Override
    public final String toString() {
        return "OpenBridge";
    }

    public final KSerializer<OpenBridge> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        OpenBridge openBridge = new OpenBridge();
        INSTANCE = openBridge;
        // The OpenBridgeRouteSupplier value runs as the lazy's initializer on the first getValue.
        // Its result must be a KSerializer for the cast in serializer() to succeed.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new OpenBridgeRouteSupplier(2));
    }
}
