/*
 * Represents the SpeedCheck warning-settings destination as a field-less singleton route. Its
 * serializer is made by SpeedCheckDescriptor when serializer() is first called and cached after
 * that. Every SpeedCheckRoute compares equal and hashes to one constant.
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
public final class SpeedCheckRoute implements MainNavigationRoute {
    public static final SpeedCheckRoute INSTANCE;
    public static final Lazy<KSerializer<SpeedCheckRoute>> $cachedSerializer$delegate;

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this != obj) {
            // Another instance built with the implicit constructor still matches, and null fails
            // instanceof and yields false.
            return (obj instanceof SpeedCheckRoute);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1776365479;
    }

    public final KSerializer<app.navigation.routes.SpeedCheckRoute> serializer() {
        return (KSerializer) SpeedCheckRoute.$cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "SpeedCheck";
    }

    static {
        SpeedCheckRoute speedCheckRoute = new SpeedCheckRoute();
        INSTANCE = speedCheckRoute;
        // The order of assignments matters only for the descriptor, which reads INSTANCE when the
        // lazy is first evaluated, after this block has finished.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SpeedCheckDescriptor());
    }
}
