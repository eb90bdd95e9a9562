/*
 * Function0 whose invoke() builds a fresh ObjectSerializer for NavigationNotification2.INSTANCE
 * under a long fixed serial name. Each call creates a new one, so caching is left to the lazy that
 * calls it.
 */
package app.navigation.routes;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class NavigationNotificationDescriptorProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsNotificationsNavigationRoute.NavigationNotification", NavigationNotification2.INSTANCE, new Annotation[0]);
    }
}
