/*
 * Performs one of two no-argument actions picked by kind. The untyped target is read as an
 * ActivationViewModel for kind 0 and as a Function0 for any other kind.
 */
package app.parking.ui;

import app.feature.payment.ActivationViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final public class SwitchAction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {

        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0: {
                // A target of the wrong type for the kind fails here with ClassCastException.
                ActivationViewModel viewModel = (ActivationViewModel) target;
                viewModel.clearError();
                return Unit.INSTANCE;
            }
            default: {
                Function0 block = (Function0) target;
                // The block's own result is discarded and Unit is returned.
                block.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
