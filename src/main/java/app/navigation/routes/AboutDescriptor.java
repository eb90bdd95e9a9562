/*
 * Builds the object serializer for AboutRoute when AboutRoute's lazy serializer is first read,
 * binding the singleton INSTANCE to the fixed serial name below so that decoding returns that same
 * instance.
 */
package app.navigation.routes;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class AboutDescriptor implements Function0<ObjectSerializer<AboutRoute>> {
    @Override
    public final ObjectSerializer<AboutRoute> invoke() {
        return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.MenuNavigationRoute.About", AboutRoute.INSTANCE, new Annotation[0]);
    }
}
