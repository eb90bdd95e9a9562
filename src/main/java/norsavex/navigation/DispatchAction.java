/*
 * One Function0 class serves two callbacks, chosen by kind. Kind 0 selects bank transfer and
 * navigates to DoneRoute. Any other kind runs a dialog's close callback and then a follow-up
 * action. What first and second must hold depends on kind.
 */
package norsavex.navigation;

import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;
import app.feature.payment.PaymentMethodViewModel;
import app.model.options.PaymentMethod2;
import app.ui.dialogs.ConfirmationDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import norsavex.routes.DoneRoute;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A mismatched pairing, such as kind 0 with a dialog content in first, fails with
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                PaymentMethodViewModel paymentMethodViewModel = (PaymentMethodViewModel) this.first;
                NavHostController navHostController = (NavHostController) this.second;
                // The selection is stored on the view model before navigating to DoneRoute.
                paymentMethodViewModel.setSelectedPaymentMethod(PaymentMethod2.BANK_TRANSFER);
                NavControllerKt.navigateSafelyToRoute(navHostController, DoneRoute.INSTANCE, null);
                return Unit.INSTANCE;
            default:
                ConfirmationDialogViewModel.ConfirmationDialogContent confirmationDialogContent = (ConfirmationDialogViewModel.ConfirmationDialogContent) this.first;
                Function0 function0 = (Function0) this.second;
                Function0<Unit> function02 = confirmationDialogContent.closeCallback;
                // closeCallback may be null. The follow-up in second still runs in that case, and
                // it always runs after the close callback.
                if (function02 != null) {
                    function02.invoke();
                }
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
