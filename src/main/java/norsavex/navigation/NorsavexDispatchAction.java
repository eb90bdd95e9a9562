package norsavex.navigation;

import androidx.navigation3.runtime.NavBackStack;

import app.ui.dialogs.ConfirmationDialogViewModel;

/**
 * Kind 0 hides the confirmation dialog. Any other kind treats target as a NavBackStack, and a
 * target of another type throws ClassCastException.
 */
public final class NorsavexDispatchAction implements nc.a_2 {
    public final int kind;
    public final Object target;

    public NorsavexDispatchAction(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ConfirmationDialogViewModel) this.target).hideDialog();
                return yb.b0_2.a;
            default:
                zb.u.G((NavBackStack) this.target);
                return yb.b0_2.a;
        }
    }
}
