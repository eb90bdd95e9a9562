/*
 * Represents the About destination as one shared route object with no state. Equality depends only
 * on the runtime type and the hash is a fixed constant, so all instances behave alike in maps and
 * back stacks. The serializer is built once, on the first serializer() call, by AboutDescriptor.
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
public final class AboutRoute implements MainNavigationRoute {
    public static final AboutRoute INSTANCE;

    public static final Lazy<KSerializer<AboutRoute>> $cachedSerializer$delegate;

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this != obj) {
            // Reached only for a different reference; another AboutRoute made with the implicit
            // constructor still counts as equal, and null fails instanceof and gives false.
            return (obj instanceof AboutRoute);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1920187874;
    }

    public final KSerializer<AboutRoute> serializer() {
        return $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "About";
    }

    static {
        AboutRoute aboutRoute = new AboutRoute();
        INSTANCE = aboutRoute;
        // INSTANCE is assigned first because AboutDescriptor reads it, and it does so only when
        // the lazy is first read. Under PUBLICATION, racing threads may each build a serializer,
        // but every caller gets the one value that was published first.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new AboutDescriptor());
    }
}
