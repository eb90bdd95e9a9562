/*
 * Picks a result by the id set at construction: 0 gives Unit, 1 creates a new EventBus with a
 * fixed name and a 0 argument, and any other id builds the serializer for the onboarding Register
 * route object.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.eventbus.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import app.navigation.routes.Register;

public final class OnboardingRegisterRouteSupplier implements Function0 {
    public final int $r8$classId;

    public OnboardingRegisterRouteSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new EventBus<>("GasStationPopup", 0);
            default:
                // A new serializer instance is returned on every call.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.OnboardingNavigationRoute.Register", Register.INSTANCE, new Annotation[0]);
        }
    }
}
