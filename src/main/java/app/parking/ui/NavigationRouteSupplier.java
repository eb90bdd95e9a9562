/*
 * Returns a value chosen by kind: Unit for kinds 0 and 1, and for any other kind a
 * kotlinx.serialization serializer for a singleton route object.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.CalendarRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;

public final class NavigationRouteSupplier implements Function0 {
    public final int kind;

    public NavigationRouteSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                // Each call builds a new ObjectSerializer with this serial name, the
                // SelectedPaymentMethod instance it always decodes to, and no annotations.
                return new ObjectSerializer<>("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.SelectedPaymentMethod",
                        NorsavexNavigationScreens.SelectedPaymentMethod.INSTANCE, new Annotation[0]);
            default:
                // Any kind other than 0, 1 or 2 lands here and yields the CalendarRoute
                // serializer.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsAdvancedNavigationRoute.Calendar",
                        CalendarRoute.INSTANCE, new Annotation[0]);
        }
    }
}
