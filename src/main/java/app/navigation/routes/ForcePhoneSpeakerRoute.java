/*
 * Models the ForcePhoneSpeaker destination as one shared route instance with no state. Its
 * ObjectSerializer is created on the first serializer() call and returns INSTANCE when decoding.
 * Two ForcePhoneSpeakerRoute objects always compare equal, and hashCode returns a single constant.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class ForcePhoneSpeakerRoute implements MainNavigationRoute {
    public static final ForcePhoneSpeakerRoute INSTANCE = new ForcePhoneSpeakerRoute();

    /**
     * The serial name passed in becomes the descriptor's name, and the lazy defers building the
     * serializer until it is first needed, after INSTANCE exists.
     */
    public static final Lazy<KSerializer<ForcePhoneSpeakerRoute>> $cachedSerializer$delegate =
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.ForcePhoneSpeakerRoute", ForcePhoneSpeakerRoute.INSTANCE, new java.lang.annotation.Annotation[0]));

    public final KSerializer<ForcePhoneSpeakerRoute> serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "ForcePhoneSpeaker";
    }

    public int hashCode() {
        return -301917302;
    }

    public boolean equals(Object other) {
        // null and objects of other classes yield false.
        return this == other || other instanceof ForcePhoneSpeakerRoute;
    }
}
