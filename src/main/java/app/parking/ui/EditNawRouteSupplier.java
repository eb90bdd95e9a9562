/*
 * Chooses between Unit and a newly created ObjectSerializer for one of two singleton routes on
 * each invoke call, keyed by the integer captured at construction.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.Advanced;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;

final public class EditNawRouteSupplier implements Function0 {
    public final int routeId;

    public EditNawRouteSupplier(int routeId) {
        this.routeId = routeId;
    }

    @Override
    public final Object invoke() {
        // Id 0 gives Unit, and id 1 gives the ActivateEditNAW screen serializer. Every other id,
        // including negative ones, gives the Advanced settings route serializer.
        switch (routeId) {
            case 0: {
                // The result type depends on routeId, so this case hands back Unit instead of a
                // serializer.
                return Unit.INSTANCE;
            }
            case 1: {
                return new ObjectSerializer<>("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateEditNAW", NorsavexNavigationScreens.ActivateEditNAW.INSTANCE, new Annotation[0]);
            }
            default: {
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.Advanced", Advanced.INSTANCE, new Annotation[0]);
            }
        }
    }
}
