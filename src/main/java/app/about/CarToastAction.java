/*
 * Shows a long "Car Toast" on the car screen while a car context is active, and does nothing when
 * none is.
 */
package app.about;

import androidx.car.app.CarContext;
import androidx.car.app.CarToast;

import nl.talririx.services.car.BaseCarAppService;

public final class CarToastAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        // activeCarContext is a static field shared with the car service; copying it into a local
        // makes the null check and the call use the same value.
        CarContext context = BaseCarAppService.activeCarContext;
        if (context != null) {
            CarToast.makeText(context, "Car Toast", CarToast.LENGTH_LONG).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
