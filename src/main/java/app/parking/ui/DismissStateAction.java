/*
 * Deletes the license plate held in state, if there is one, through the view model, then clears
 * the state.
 */
package app.parking.ui;

import androidx.compose.runtime.MutableState;

import app.feature.payment.LicensePlateViewModel;

public final class DismissStateAction implements kotlin.jvm.functions.Function0 {
    public final LicensePlateViewModel callback;
    public final MutableState state;

    public DismissStateAction(MutableState state, LicensePlateViewModel callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        LicensePlateViewModel.LicensePlateItem licensePlateItem = (LicensePlateViewModel.LicensePlateItem) this.state.getValue();
        // An empty state skips deletion but still reaches the reset below.
        if (licensePlateItem != null) {
            this.callback.deleteLicensePlate(licensePlateItem);
        }
        // Cleared on both paths, so a second invoke finds null and deletes nothing.
        this.state.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
