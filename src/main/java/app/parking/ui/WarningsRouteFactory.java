/*
 * Unlike the sibling route factories, only variant 1 yields the Warnings route serializer; variant
 * 0 and every other value return Unit.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import app.navigation.routes.Warnings;

public final class WarningsRouteFactory implements Function0 {
    public final int variant;

    public WarningsRouteFactory(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // The serial name identifies the Warnings route when it is encoded, so it must
                // stay exactly as written.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.Warnings",
                        Warnings.INSTANCE, new Annotation[0]);
            default:
                return Unit.INSTANCE;
        }
    }
}
