/*
 * Stateless route key with a shared INSTANCE: equality needs only a matching type, the hash is a
 * constant, and toString returns "SettingsHome". The ObjectSerializer is built the first time
 * serializer() is called and kept.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;
import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class SettingsHome implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final SettingsHome INSTANCE = new SettingsHome();

    static {
        // INSTANCE is set by its field initializer before this block, and the lambda reads it only
        // on first evaluation, so the serializer wraps the shared object. The local is then stored
        // in the Object-typed field that serializer() casts back to Lazy.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.SettingsHome", SettingsHome.INSTANCE, new Annotation[0]));
        serializerLazy$delegate = lazy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingsHome)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 155938101;
    }

    public final KSerializer<SettingsHome> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "SettingsHome";
    }
}
