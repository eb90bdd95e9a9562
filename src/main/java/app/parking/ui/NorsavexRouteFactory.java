package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.Norsavex2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Ids 0, 1 and 2 return Unit. Only ids outside that range build the Norsavex2 serializer.
 */
public final class NorsavexRouteFactory implements Function0 {
    public final int id;

    public NorsavexRouteFactory(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                // The serializer is built fresh on each call and always decodes to the Norsavex2
                // singleton.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.MenuNavigationRoute.Norsavex",
                        Norsavex2.INSTANCE, new Annotation[0]);
        }
    }
}
