/*
 * Supplies a kotlinx.serialization ObjectSerializer for one of two route objects, chosen by index.
 * Index 0 yields the PaymentMethodRoute serializer; any other index yields the ParkingRoute
 * serializer.
 */
package norsavex.navigation;

import java.lang.annotation.Annotation;

import app.navigation.routes.ParkingRoute;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import norsavex.routes.PaymentMethodRoute;

public final class RouteProvider2 implements Function0 {
    public final int index;

    public RouteProvider2(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new serializer is created on each call. It carries no annotations and always
        // deserializes to the same singleton instance it was given.
        switch (this.index) {
            case 0:
                return new ObjectSerializer<>("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.PaymentMethod",
                        PaymentMethodRoute.INSTANCE, new Annotation[0]);
            default:
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.Parking",
                        ParkingRoute.INSTANCE, new Annotation[0]);
        }
    }
}
