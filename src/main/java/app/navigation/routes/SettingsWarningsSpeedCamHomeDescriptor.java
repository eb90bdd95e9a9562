/*
 * Creates the ObjectSerializer for SettingsWarningsSpeedCamHomeRoute when that route's lazy
 * serializer is first evaluated, binding the route's INSTANCE to the serial name below so that
 * decoding always yields that singleton.
 */
package app.navigation.routes;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class SettingsWarningsSpeedCamHomeDescriptor implements Function0<ObjectSerializer<SettingsWarningsSpeedCamHomeRoute>> {
    @Override
    public final ObjectSerializer<SettingsWarningsSpeedCamHomeRoute> invoke() {
        return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.SettingsWarningsSpeedCamNavigationRoute.Home", SettingsWarningsSpeedCamHomeRoute.INSTANCE, new Annotation[0]);
    }
}
