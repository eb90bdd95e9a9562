/*
 * The right-to-be-forgotten destination, as a singleton route with type-based equality, a constant
 * hash and the string "RightToBeForgotten". Its serializer is created lazily and always decodes
 * back to the same INSTANCE.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
@StabilityInferred(parameters = 1)
public final class RightToBeForgottenRoute implements MainNavigationRoute {
    public static final RightToBeForgottenRoute INSTANCE = new RightToBeForgottenRoute();
    /**
     * ObjectSerializer takes the fully qualified class name as its serial name and encodes no
     * fields. Decoding therefore yields INSTANCE itself, and an empty annotation array is passed.
     */
    public static final Object cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.RightToBeForgottenRoute", RightToBeForgottenRoute.INSTANCE, new java.lang.annotation.Annotation[0]));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any RightToBeForgottenRoute is equal to any other, consistent with the fixed hash below.
        return other instanceof RightToBeForgottenRoute;
    }

    @Override
    public final int hashCode() {
        return -1492275189;
    }

    @Override
    public final String toString() {
        return "RightToBeForgotten";
    }

    public final KSerializer<RightToBeForgottenRoute> serializer() {
        // Cast from the Object-typed field. The lambda above runs at most once per stored result
        // under PUBLICATION mode.
        return (KSerializer) ((Lazy) cachedSerializer).getValue();
    }
}
