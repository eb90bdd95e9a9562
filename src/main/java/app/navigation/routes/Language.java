/*
 * Stateless route key: any Language equals any other, the hash is fixed, and toString gives
 * "Language". The serializer comes from a publication-mode lazy created during class
 * initialization.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class Language implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final Language INSTANCE = new Language();

    static {
        // Nothing runs here beyond creating the lazy. The initializer object is invoked only at
        // the first serializer() call, whose cast to KSerializer then applies to its result.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new androidx.window.embedding.n0(4));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Language)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1356818027;
    }

    public final KSerializer<Language> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Language";
    }
}
