package app.parking.ui;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import app.navigation.routes.SolvotixRoute;

/**
 * Id 0 is a no-op returning Unit. Any other id builds the serializer for the Solvotix route
 * object.
 */
public final class MenuRouteSupplier implements Function0 {
    public final int $r8$classId;

    public MenuRouteSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            default:
                // This serial name identifies the route and must stay stable.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.MenuNavigationRoute.Solvotix", SolvotixRoute.INSTANCE, new Annotation[0]);
        }
    }
}
