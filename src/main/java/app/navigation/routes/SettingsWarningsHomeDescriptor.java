/*
 * Builds the object serializer for SettingsWarningsHomeRoute when that route's lazy serializer is
 * first read, pairing its INSTANCE with the serial name below so that decoding returns the
 * singleton.
 */
package app.navigation.routes;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class SettingsWarningsHomeDescriptor implements Function0<ObjectSerializer<SettingsWarningsHomeRoute>> {
    @Override
    public final ObjectSerializer<SettingsWarningsHomeRoute> invoke() {
        return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.Home", SettingsWarningsHomeRoute.INSTANCE, new Annotation[0]);
    }
}
