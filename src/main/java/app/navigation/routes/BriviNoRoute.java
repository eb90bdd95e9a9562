/*
 * Represents the BriviNo warning-settings destination as a singleton route with no state. Its
 * object serializer is created the first time serializer() runs and is cached after that. equals
 * treats the type alone as identity.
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
public final class BriviNoRoute implements MainNavigationRoute {
    public static final BriviNoRoute INSTANCE = new BriviNoRoute();
    /**
     * In PUBLICATION mode, two threads may each build a serializer on the first call, but all
     * callers then see the single value that won.
     */
    public static final Lazy<KSerializer<BriviNoRoute>> $cachedSerializer$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.BriviNo", BriviNoRoute.INSTANCE, new Annotation[0]));

    public final KSerializer<BriviNoRoute> serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "BriviNo";
    }

    public int hashCode() {
        return -1677420;
    }

    /**
     * Equal to every BriviNoRoute, matching the constant hashCode.
     */
    public boolean equals(Object other) {
        // The identity check is only a shortcut. null is not an instance, so equals(null) returns
        // false.
        return this == other || other instanceof BriviNoRoute;
    }
}
