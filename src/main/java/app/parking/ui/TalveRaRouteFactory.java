package app.parking.ui;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import app.navigation.routes.TalveRaNotification;

/**
 * Variant 0 returns Unit. Every other value returns a serializer whose serial name identifies the
 * TalveRaNotification route, so that name must not change while encoded routes exist.
 */
public final class TalveRaRouteFactory implements Function0 {
    public final int variant;

    public TalveRaRouteFactory(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsNotificationsNavigationRoute.TalveRaNotification",
                        TalveRaNotification.INSTANCE, new Annotation[0]);
        }
    }
}
