/*
 * Variant 0 returns Unit; every other variant returns a kotlinx serializer for the Vms singleton
 * route object.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import app.navigation.routes.Vms;

public final class VmsRouteFactory implements Function0 {
    public final int variant;

    public VmsRouteFactory(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                // The serial name ends in VMS, not in the class name Vms, and encoded routes are
                // matched against this exact string.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.VMS",
                        Vms.INSTANCE, new Annotation[0]);
        }
    }
}
