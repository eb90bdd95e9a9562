/*
 * Dismiss callback that writes false into the showDialog MutableState and then calls clearError on
 * the ActivationViewModel, in that order, returning Unit.
 */
package app.parking.ui;

import androidx.compose.runtime.MutableState;

import app.feature.payment.ActivationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    public final MutableState showDialog;
    public final ActivationViewModel viewModel;

    public DismissDialogAction(ActivationViewModel activationViewModel, MutableState mutableState) {
        this.viewModel = activationViewModel;
        this.showDialog = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Writing to a MutableState notifies any composable that read it during composition.
        this.showDialog.setValue(Boolean.FALSE);
        this.viewModel.clearError();
        return Unit.INSTANCE;
    }
}
