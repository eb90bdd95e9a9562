/*
 * SoundSettings is a stateless navigation route represented by one shared instance. Equality and
 * hashing depend only on type, and the serializer is built lazily on the first serializer() call
 * and reused afterwards.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.base.BaseActivityAction;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the sound settings screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class SoundSettings implements MainNavigationRoute {
    /** The singleton instance of [SoundSettings]. */
    public static final SoundSettings INSTANCE;

    /**
     * A Lazy typed as Object; serializer() casts it to Lazy and casts the value to KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any SoundSettings equals any other, since only the type is checked.
        if (!(obj instanceof SoundSettings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps every SoundSettings hashing alike, consistent with the type-only
        // equals.
        return 142248735;
    }

    @Override
    public final String toString() {
        return "SoundSettings";
    }

    public final KSerializer<SoundSettings> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        SoundSettings soundSettings = new SoundSettings();
        INSTANCE = soundSettings;
        // The BaseActivityAction value is passed as the lazy's initializer. Whatever it returns
        // must be a KSerializer for the cast in serializer() to hold.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new BaseActivityAction(1));
    }
}
