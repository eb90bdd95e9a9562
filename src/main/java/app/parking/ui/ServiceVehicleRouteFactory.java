/*
 * Factory keyed by id. Id 0 returns Unit, and any other id returns a new ObjectSerializer that
 * always decodes to the ServiceVehicle2 singleton.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.ServiceVehicle2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ServiceVehicleRouteFactory implements Function0 {
    public final int id;

    public ServiceVehicleRouteFactory(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            default:
                // The serializer decodes to ServiceVehicle2.INSTANCE even though its serial name
                // ends in ServiceVehicle; the name string and the instance are set separately
                // here.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.ServiceVehicle",
                        ServiceVehicle2.INSTANCE, new Annotation[0]);
        }
    }
}
