/*
 * Zero-argument Kotlin function whose behaviour is chosen by kind. Kind 0 builds a new update
 * EventBus, and any other value shows a test alert on the active car context, if one is set.
 */
package nl.talririx.parking.domain.bus;

import androidx.car.app.CarContext;

import nl.talririx.services.car.BaseCarAppService;
import nl.talririx.services.car.util.CarAlertUtilKt;

import kotlin.Unit;

public final class BusAction implements kotlin.jvm.functions.Function0 {
    /**
     * Zero selects the bus case; every other value, including negatives, selects the alert case.
     */
    public final int kind;

    public BusAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Parking4411BusKt.newBus4411Update();
            default:
                CarContext carContext = BaseCarAppService.activeCarContext;
                // With no active car context, nothing is shown and Unit is still returned.
                if (carContext != null) {
                    CarAlertUtilKt.showTestAlert(carContext);
                }
                return Unit.INSTANCE;
        }
    }
}
