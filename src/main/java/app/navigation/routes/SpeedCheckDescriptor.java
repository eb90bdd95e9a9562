/*
 * Builds the ObjectSerializer for SpeedCheckRoute on the first read of that route's lazy
 * serializer, tying SpeedCheckRoute.INSTANCE to the serial name below so that decoding returns the
 * shared instance.
 */
package app.navigation.routes;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class SpeedCheckDescriptor implements Function0<ObjectSerializer<SpeedCheckRoute>> {
    @Override
    public final ObjectSerializer<SpeedCheckRoute> invoke() {
        return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.SpeedCheck", SpeedCheckRoute.INSTANCE, new Annotation[0]);
    }
}
