/*
 * Ids 0 and 1 both return Unit, which makes such an instance a no-op callback. Any other id builds
 * the serializer for the OpenBridge settings-warnings route object.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import app.navigation.routes.OpenBridge;

public final class OpenBridgeRouteSupplier implements Function0 {
    public final int $r8$classId;

    public OpenBridgeRouteSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The preview in this package remembers OpenBridgeRouteSupplier(0) as one of its
                // do-nothing callbacks.
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.OpenBridge", OpenBridge.INSTANCE, new Annotation[0]);
        }
    }
}
