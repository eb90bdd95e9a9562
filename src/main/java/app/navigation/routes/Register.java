/*
 * Route key implementing NavKey: equality depends only on type, the hash is fixed, and toString
 * returns "Register". Its serializer comes from a publication-mode lazy set up at class load.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.navigation3.runtime.NavKey;
import app.parking.ui.OnboardingRegisterRouteSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class Register implements NavKey {
    public static final Object serializerLazy$delegate;

    public static final Register INSTANCE = new Register();

    static {
        // The OnboardingRegisterRouteSupplier initializer is not run here. serializer() runs it
        // once and casts the result to KSerializer, keeping the first value if threads race.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new OnboardingRegisterRouteSupplier(2));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Register)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -434804548;
    }

    public final KSerializer<Register> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Register";
    }
}
