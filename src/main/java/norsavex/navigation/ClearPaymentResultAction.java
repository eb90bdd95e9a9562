/*
 * Deletes the license plate held in a Compose state through the view model, then clears that
 * state. Invoking it runs the whole step and returns Unit.
 */
package norsavex.navigation;

import androidx.compose.runtime.MutableState;

import app.feature.payment.LicensePlateViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearPaymentResultAction implements Function0 {
    public final LicensePlateViewModel paymentHandler;
    public final MutableState resultState;

    public ClearPaymentResultAction(MutableState resultState, LicensePlateViewModel paymentHandler) {
        this.resultState = resultState;
        this.paymentHandler = paymentHandler;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = resultState;
        LicensePlateViewModel.LicensePlateItem plateItem = ((LicensePlateViewModel.LicensePlateItem) mutableState.getValue());
        // A null value means no plate is pending, so nothing is deleted and only the state is
        // reset.
        if (plateItem != null) {
            paymentHandler.deleteLicensePlate(plateItem);
        }
        // The state is cleared even when nothing was deleted, so a second invoke finds null and
        // deletes nothing.
        mutableState.setValue(null);
        return Unit.INSTANCE;
    }
}
