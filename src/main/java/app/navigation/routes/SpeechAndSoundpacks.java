/*
 * SpeechAndSoundpacks is a navigation route with no state, held as one shared object. Its equality
 * depends on type alone, and its serializer is produced on first request by the lazy initializer
 * set during class initialization.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.SpeechRouteFactory;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the Speech and Soundpacks screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class SpeechAndSoundpacks implements MainNavigationRoute {
    /** The singleton instance of [SpeechAndSoundpacks]. */
    public static final SpeechAndSoundpacks INSTANCE;

    /**
     * A kotlin Lazy stored as Object; serializer() casts it and reads the cached value.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A type check is the whole test, so even a separately constructed instance still equals
        // INSTANCE.
        if (!(obj instanceof SpeechAndSoundpacks)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with the type-only equals.
        return -1911465907;
    }

    @Override
    public final String toString() {
        return "SpeechAndSoundpacks";
    }

    public final KSerializer<SpeechAndSoundpacks> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        SpeechAndSoundpacks speechAndSoundpacks = new SpeechAndSoundpacks();
        INSTANCE = speechAndSoundpacks;
        // Set after INSTANCE is assigned. The SpeechRouteFactory value runs as the initializer on
        // the first getValue, and under PUBLICATION only the first result is kept if threads race.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SpeechRouteFactory(1));
    }
}
