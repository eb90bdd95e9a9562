/*
 * When invoked, calls sendSms on the captured ActivationViewModel with true and a
 * ProfileRouteFactory(1). A new factory is created on every call.
 */
package norsavex.navigation;

import app.feature.payment.ActivationViewModel;
import app.parking.ui.ProfileRouteFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnableAction implements Function0 {
    public final ActivationViewModel viewModel;

    public EnableAction(ActivationViewModel activationViewModel) {
        this.viewModel = activationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.sendSms(true, new ProfileRouteFactory(1));
        return Unit.INSTANCE;
    }
}
