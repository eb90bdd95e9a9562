/*
 * Route key implementing NavKey with a shared INSTANCE. Equality checks only the type, the hash is
 * fixed, and toString returns "OnboardingProPurchase". Its kotlinx ObjectSerializer lives in a
 * publication-mode lazy created at class load and is built the first time serializer() is called.
 */
package app.navigation.routes;

import kotlinx.serialization.internal.ObjectSerializer;
import java.lang.annotation.Annotation;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.navigation3.runtime.NavKey;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class OnboardingProPurchase implements NavKey {
    public static final Object serializerLazy$delegate;

    public static final OnboardingProPurchase INSTANCE = new OnboardingProPurchase();

    static {
        // The lambda reads INSTANCE only when the lazy is first evaluated, which comes after the
        // field initializer has run. The serializer therefore holds the shared object, and
        // decoding returns it.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.OnboardingProPurchase", OnboardingProPurchase.INSTANCE, new Annotation[0]));
        serializerLazy$delegate = lazy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also covers null, so equals(null) is false.
        if (!(o instanceof OnboardingProPurchase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -747243462;
    }

    public final KSerializer<OnboardingProPurchase> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "OnboardingProPurchase";
    }
}
