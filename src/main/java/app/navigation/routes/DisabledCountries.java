/*
 * Stateless route key whose instances are all equal, share a constant hash and print as
 * "DisabledCountries". serializer() returns one ObjectSerializer, built lazily from the lazy set
 * up in the static block.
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
public final class DisabledCountries implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final DisabledCountries INSTANCE = new DisabledCountries();

    static {
        // The serial name here is a long dotted path, not this class's qualified name, so encoded
        // routes carry that path and decoding matches only that exact string. Keep the string
        // unchanged when moving or renaming the class, or values encoded with the old string no
        // longer decode.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.SettingsWarningsBriviNoNavigationRoute.DisabledCountries", DisabledCountries.INSTANCE, new Annotation[0]));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisabledCountries)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1257767985;
    }

    public final KSerializer<DisabledCountries> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "DisabledCountries";
    }
}
