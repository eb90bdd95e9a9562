/*
 * Route key implementing NavKey: every Login equals every other, all share one hash, and each
 * prints "Login". serializer() returns a single ObjectSerializer created lazily.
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
public final class Login implements NavKey {
    public static final Object serializerLazy$delegate;

    public static final Login INSTANCE = new Login();

    static {
        // The ObjectSerializer is given INSTANCE and no annotations. Decoding therefore produces
        // the shared object, and encoding writes only the serial name with an empty structure.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.Login", Login.INSTANCE, new Annotation[0]));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any object of this class matches, including ones made through the implicit public
        // constructor, so they are interchangeable with INSTANCE.
        if (!(o instanceof Login)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 806851568;
    }

    public final KSerializer<Login> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Login";
    }
}
