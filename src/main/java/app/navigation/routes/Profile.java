/*
 * Profile is a navigation route with no fields, exposed as a single shared object. Its equality
 * depends on type alone, and its serializer is produced by a lazy set up during class
 * initialization.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.ProfileRouteFactory;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** Route to the Profile screen. */
@Serializable
@StabilityInferred(parameters = 1)
public final class Profile implements MainNavigationRoute {
    public static final Profile INSTANCE;

    /**
     * A kotlin Lazy typed as Object; serializer() casts it and reads the cached value.
     */
    public final static Object /* Lazy */ $cachedSerializer$delegate;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Only the type is compared, so any Profile equals INSTANCE.
        if (!(other instanceof Profile)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash is consistent with the type-only equals.
        return -1874311174;
    }

    @Override
    public final String toString() {
        return "Profile";
    }

    static {
        Profile profile = new Profile();
        INSTANCE = profile;
        // The ProfileRouteFactory value is the lazy's initializer and is not run until
        // serializer() is first called. Its result must be a KSerializer.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProfileRouteFactory(2));
    }

    public final KSerializer<Profile> serializer() {
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
