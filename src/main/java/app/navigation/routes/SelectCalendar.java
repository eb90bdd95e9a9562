/*
 * SelectCalendar is a navigation route with no state, kept as one shared instance for
 * kotlinx.serialization. Class initialization stores the instance and then a lazy ObjectSerializer
 * that maps the route's serial name to it. Equality and hashing depend only on the type.
 */
package app.navigation.routes;

import kotlinx.serialization.internal.ObjectSerializer;
import java.lang.annotation.Annotation;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the select calendar screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class SelectCalendar implements MainNavigationRoute {
    /** The singleton instance of [SelectCalendar]. */
    public static final SelectCalendar INSTANCE;

    /**
     * A kotlin Lazy typed as Object; serializer() casts it and returns the serializer built on
     * first access.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // No fields exist, so any SelectCalendar equals any other and this type check is the whole
        // test.
        if (!(obj instanceof SelectCalendar)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps all SelectCalendar objects hashing alike, as equals requires.
        return -610523993;
    }

    @Override
    public final String toString() {
        return "SelectCalendar";
    }

    public final KSerializer<SelectCalendar> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        SelectCalendar selectCalendar = new SelectCalendar();
        INSTANCE = selectCalendar;
        // The lambda reads INSTANCE only when first run, after this block has set it. PUBLICATION
        // lets racing threads each build a serializer, but all of them receive the first one
        // stored.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.SelectCalendar", SelectCalendar.INSTANCE, new Annotation[0]));
    }
}
