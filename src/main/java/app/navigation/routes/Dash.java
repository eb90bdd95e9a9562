/*
 * Dash is a stateless navigation route held as a single shared object. Its equality depends only
 * on type, and its serializer comes from a lazy created during class initialization and filled on
 * first use.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.DashRouteSupplier;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** Route to the DASH screen. */
@Serializable
@StabilityInferred(parameters = 1)
public final class Dash implements MainNavigationRoute {
    public static final Dash INSTANCE;

    /**
     * A kotlin Lazy typed as Object; serializer() casts it and calls getValue.
     */
    public final static Object /* Lazy */ $cachedSerializer$delegate;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Dash)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, so every Dash hashes the same, matching the type-only equals.
        return -2140094783;
    }

    @Override
    public final String toString() {
        // The display text is upper-case DASH, which differs from the class's simple name.
        return "DASH";
    }

    static {
        Dash dash = new Dash();
        INSTANCE = dash;
        // The DashRouteSupplier value is the lazy's initializer, and whatever it returns must be a
        // KSerializer for serializer()'s cast to succeed.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DashRouteSupplier(1));
    }

    public final KSerializer<Dash> serializer() {
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
