/*
 * Stateless route key with a shared INSTANCE: all FocusMode objects are equal, share one hash and
 * print "FocusMode". Its kotlinx ObjectSerializer is created on demand and then reused.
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
public final class FocusMode implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final FocusMode INSTANCE = new FocusMode();

    static {
        // PUBLICATION mode lets the lambda run on several threads at once during first access, but
        // every caller receives the first serializer stored.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.FocusMode", FocusMode.INSTANCE, new Annotation[0]));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FocusMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals, which treats all instances alike, so these
        // objects behave as a single key in maps and sets.
        return -778213912;
    }

    public final KSerializer<FocusMode> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "FocusMode";
    }
}
