/*
 * NightMode is a stateless navigation route held as one shared instance. A lazy ObjectSerializer
 * is set up during class initialization and built on the first serializer() call. Decoding returns
 * the same instance, and equality is decided by type alone.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the night mode screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class NightMode implements MainNavigationRoute {
    /** The singleton instance of [NightMode]. */
    public static final NightMode INSTANCE;

    /**
     * A Lazy typed as Object; serializer() casts it to Lazy and then casts the value to
     * KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A NightMode created through the implicit constructor still equals INSTANCE, because only
        // the type is checked.
        if (!(obj instanceof NightMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1160042410;
    }

    @Override
    public final String toString() {
        return "NightMode";
    }

    public final KSerializer<NightMode> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        NightMode nightMode = new NightMode();
        INSTANCE = nightMode;
        // The lambda reads INSTANCE only on first use, after this block has set it. Under
        // PUBLICATION, concurrent first calls may each construct a serializer, but every caller
        // receives the first one stored.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.NightMode", NightMode.INSTANCE, new java.lang.annotation.Annotation[0]));
    }
}
