/*
 * Supplies a value chosen by kind when it is invoked. Kinds 2 and above return
 * kotlinx.serialization ObjectSerializers that are built fresh on each call.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.ContactsRoute;

import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;

public final class NavigationRouteProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public NavigationRouteProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kinds 0 and 1 return the same shared value; 2 gives NorsavexEditNAW; any other kind gives
        // ContactsRoute.
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                // Builds a serializer for the NorsavexEditNAW singleton, using its full serial
                // name and no annotations.
                return new kotlinx.serialization.internal.ObjectSerializer<>("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.NorsavexEditNAW", NorsavexNavigationScreens.NorsavexEditNAW.INSTANCE, new Annotation[0]);
            default:
                // Each call creates a new serializer instance rather than reusing one.
                return new kotlinx.serialization.internal.ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsAdvancedNavigationRoute.Contacts", ContactsRoute.INSTANCE, new Annotation[0]);
        }
    }
}
