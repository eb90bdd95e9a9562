package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.Alrarex;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Id 0 returns Unit. Any other id returns a fresh serializer that always decodes to the Alrarex
 * singleton.
 */
public final class AlrarexRouteFactory implements Function0 {
    public final int id;

    public AlrarexRouteFactory(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.Alrarex",
                        Alrarex.INSTANCE, new Annotation[0]);
        }
    }
}
