/*
 * Hotspot is a stateless navigation route held as one shared object, with a serializer built
 * lazily on first request. Its encoded form uses a serial name that differs from this class's own
 * package path.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** Route to the Hotspot screen. */
@Serializable
@StabilityInferred(parameters = 1)
public final class Hotspot implements MainNavigationRoute {
    public static final Hotspot INSTANCE;

    /**
     * A kotlin Lazy stored as Object; serializer() casts it and returns its cached KSerializer.
     */
    public final static Object /* Lazy */ $cachedSerializer$delegate;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any Hotspot object equals any other, because only the type is tested.
        if (!(other instanceof Hotspot)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2128439785;
    }

    @Override
    public final String toString() {
        return "Hotspot";
    }

    static {
        Hotspot hotspot = new Hotspot();
        INSTANCE = hotspot;
        // The serial name given to ObjectSerializer is this long dotted string rather than
        // app.navigation.routes.Hotspot. Encoding writes that name, and decoding matches on it and
        // returns INSTANCE. INSTANCE is already set when the lambda runs.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.Hotspot", Hotspot.INSTANCE, new Annotation[0]));
    }

    public final KSerializer<Hotspot> serializer() {
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
