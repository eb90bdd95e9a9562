/*
 * Supplies a value on demand from a captured integer. A routeId of 0 yields Kotlin's Unit, and any
 * other id yields a new ObjectSerializer for the Accident2 route singleton.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.Accident2;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final public class AccidentRouteSupplier implements Function0 {
    public final int routeId;

    public AccidentRouteSupplier(int routeId) {
        this.routeId = routeId;
    }

    @Override
    public final Object invoke() {
        // Only an exact 0 is special, so negative ids also take the serializer path.
        if (routeId == 0) {
            return Unit.INSTANCE;
        }
        // The serializer takes its serial name from the string and gets no class annotations
        // because the array is empty; deserializing with it returns the Accident2 INSTANCE.
        return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.SettingsWarningsIncidentsNavigationRoute.Accident", Accident2.INSTANCE, new Annotation[0]);
    }
}
