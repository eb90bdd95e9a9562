/*
 * MelsaVik is a navigation route held as a single shared object, with an ObjectSerializer built
 * lazily on first request. The serializer's serial name identifies the route in encoded form, and
 * decoding returns the shared object.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** Route to the Route suggestion screen. */
@Serializable
@StabilityInferred(parameters = 1)
public final class MelsaVik implements MainNavigationRoute {
    public static final MelsaVik INSTANCE;

    /**
     * A kotlin Lazy typed as Object; serializer() casts it and returns the cached KSerializer.
     */
    public final static Object /* Lazy */ $cachedSerializer$delegate;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Every MelsaVik instance is equal to every other.
        if (!(other instanceof MelsaVik)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, because every MelsaVik counts as equal and equal objects must
        // share a hash.
        return -1130167012;
    }

    @Override
    public final String toString() {
        return "MelsaVik";
    }

    static {
        MelsaVik melsaVik = new MelsaVik();
        INSTANCE = melsaVik;
        // Set after INSTANCE so the lambda never reads a null. PUBLICATION allows several threads
        // to run the lambda on a first-call race, but only the first stored result is handed out.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.MelsaVik", MelsaVik.INSTANCE, new java.lang.annotation.Annotation[0]));
    }

    public final KSerializer<MelsaVik> serializer() {
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
