/*
 * When invoked, passes an empty string to the captured ActivationViewModel's setCode and returns
 * Unit, reusing the same view model instance on every call.
 */
package norsavex.navigation;

import app.feature.payment.ActivationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearErrorAction implements Function0 {
    public final ActivationViewModel viewModel;

    public ClearErrorAction(ActivationViewModel activationViewModel) {
        this.viewModel = activationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.setCode("");
        return Unit.INSTANCE;
    }
}
