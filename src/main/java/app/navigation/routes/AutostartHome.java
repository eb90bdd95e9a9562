/*
 * AutostartHome is a navigation route with no fields, represented by one shared instance. Any two
 * AutostartHome objects compare equal and hash the same, and its serializer is made lazily on
 * first request.
 */
package app.navigation.routes;

import androidx.compose.animation.core.o0_2;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the autostart home screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class AutostartHome implements MainNavigationRoute {
    /** The singleton instance of [AutostartHome]. */
    public static final AutostartHome INSTANCE;

    /**
     * A kotlin Lazy kept as Object; each serializer() call casts it and returns the cached value
     * after the first build.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the runtime type is checked because the class carries no state to compare.
        if (!(obj instanceof AutostartHome)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1114003836;
    }

    @Override
    public final String toString() {
        return "AutostartHome";
    }

    public final KSerializer<AutostartHome> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        AutostartHome autostartHome = new AutostartHome();
        INSTANCE = autostartHome;
        // The o0_2 object is passed as the lazy's initializer and is not run until the first
        // getValue. Under PUBLICATION, concurrent first calls may each run it, but one result wins
        // for all callers.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new o0_2(3));
    }
}
