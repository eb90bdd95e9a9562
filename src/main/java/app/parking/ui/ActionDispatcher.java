/*
 * Wraps two unrelated no-argument actions behind one Function0, and kind picks which one runs.
 * Kind 0 clears the error on an ActivationViewModel target. Any other kind posts SELECTING to the
 * selection mode of a TripOverviewFragment target's view model.
 */
package app.parking.ui;

import app.feature.payment.ActivationViewModel;
import app.drararex.ui.SettingsViewModel;
import app.drararex.ui.TripOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target is cast to the type that its kind expects, so a mismatched pair throws
        // ClassCastException when invoked.
        switch (kind) {
            case 0:
                ((ActivationViewModel) target).clearError();
                return Unit.INSTANCE;
            default:
                ((TripOverviewFragment) target).getViewModel().getSelectionMode().postValue(SettingsViewModel.SelectionMode.SELECTING);
                return Unit.INSTANCE;
        }
    }
}
