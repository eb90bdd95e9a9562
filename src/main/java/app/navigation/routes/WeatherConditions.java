/*
 * WeatherConditions is a navigation route with no state, held as one shared instance. Equality
 * depends only on type, and a lazy created during class initialization supplies the serializer
 * when it is first requested.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.WeatherConditionsRouteLambda;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** Route to the Weather conditions screen. */
@Serializable
@StabilityInferred(parameters = 1)
public final class WeatherConditions implements MainNavigationRoute {
    public static final WeatherConditions INSTANCE;

    /**
     * A Lazy typed as Object; serializer() casts it and returns the cached KSerializer.
     */
    public final static Object /* Lazy */ $cachedSerializer$delegate;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The type check alone decides equality, so a separately built WeatherConditions still
        // equals INSTANCE.
        if (!(other instanceof WeatherConditions)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant keeps every WeatherConditions hashing alike, matching equals.
        return 359603302;
    }

    @Override
    public final String toString() {
        return "WeatherConditions";
    }

    static {
        WeatherConditions weatherConditions = new WeatherConditions();
        INSTANCE = weatherConditions;
        // The WeatherConditionsRouteLambda value is the lazy's initializer and does not run until
        // serializer() is first called. Its result must be a KSerializer.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new WeatherConditionsRouteLambda(1));
    }

    public final KSerializer<WeatherConditions> serializer() {
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
