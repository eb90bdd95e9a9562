/*
 * Defines the Vibration destination as a singleton route with no state, whose serializer comes
 * from a supplier that is evaluated lazily on the first serializer() call. All instances are equal
 * and share a constant hash.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.window.embedding.p1;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class VibrationRoute implements MainNavigationRoute {

    public static final VibrationRoute INSTANCE = new VibrationRoute();

    /**
     * The supplier object is cast to Function0 to match LazyKt.lazy, and the value it produces is
     * cast to KSerializer in serializer().
     */
    public static final Lazy<KSerializer<VibrationRoute>> $cachedSerializer$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (kotlin.jvm.functions.Function0) new p1(4));

    public final KSerializer<VibrationRoute> serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "Vibration";
    }

    public int hashCode() {
        return 1513685728;
    }

    public boolean equals(Object other) {
        // equals(null) returns false because the instanceof test fails.
        return this == other || other instanceof VibrationRoute;
    }
}
