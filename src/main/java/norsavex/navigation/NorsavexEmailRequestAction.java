package norsavex.navigation;

import androidx.navigation.NavHostController;

import app.feature.payment.ActivationViewModel;

public final class NorsavexEmailRequestAction implements kotlin.jvm.functions.Function0 {
    public final ActivationViewModel viewModel;
    public final NavHostController navController;

    public NorsavexEmailRequestAction(ActivationViewModel activationViewModel, NavHostController navHostController) {
        this.viewModel = activationViewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        // Kind 0 of NorsavexPopDispatchAction navigates to settings. That is where the sms callback
        // leads whenever it is invoked.
        NorsavexPopDispatchAction onSent = new NorsavexPopDispatchAction(this.navController, 0);
        this.viewModel.sendSms(false, onSent);
        return kotlin.Unit.INSTANCE;
    }
}
