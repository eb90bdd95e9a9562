/*
 * Maps a captured route id to either Unit or an ObjectSerializer for one of two singleton routes.
 * A new serializer is built on every invoke call, so the object works as a deferred serializer
 * factory that is keyed once at construction.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.MainNavigationRoute;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;

final public class ActivateAddLicensePlateRouteSupplier implements Function0 {
    public final int routeId;

    public ActivateAddLicensePlateRouteSupplier(int routeId) {
        this.routeId = routeId;
    }

    @Override
    public final Object invoke() {
        switch (routeId) {
            // 0 returns Unit rather than a route, so callers must not cast the result without
            // checking. 1 is the norsavex add-plate route; any other value gives Settings.
            case 0 -> {
                return Unit.INSTANCE;
            }
            case 1 -> {
                // The serializer's descriptor uses this string as its serial name and carries no
                // class annotations. Deserializing with it always produces the given INSTANCE.
                return new ObjectSerializer<>(
                        "nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateAddLicensePlate",
                        NorsavexNavigationScreens.ActivateAddLicensePlate.INSTANCE, new Annotation[0]);
            }
            default -> {
                // Negative ids land here too, because only 0 and 1 are matched explicitly.
                return new ObjectSerializer<>(
                        "nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.Settings",
                        MainNavigationRoute.SettingsRoute.INSTANCE, new Annotation[0]);
            }
        }
    }

}
