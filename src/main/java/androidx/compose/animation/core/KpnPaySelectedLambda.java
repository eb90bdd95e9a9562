/*
 * Implements a no-argument callback whose behavior depends on the tag a. For any nonzero tag it
 * treats b_4 as the payment-method view model and c as the navigation controller. It records a
 * fixed PaymentMethod2 choice, enables that method on the view model, and routes to the
 * selected-payment-method screen.
 */
package androidx.compose.animation.core;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import app.core.coroutines.NavControllerKt;
import app.feature.payment.PaymentMethodViewModel;
import app.model.options.PaymentMethod2;
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;

public final class KpnPaySelectedLambda implements Function0 {
    public final int a;
    public final Object b_4;
    public final Object c;

    /**
     * Arguments come in the order tag, the object later cast to the view model, then the one cast
     * to the navigation controller; a mismatch surfaces only at invoke, as a ClassCastException.
     */
    public KpnPaySelectedLambda(int i, Object obj, Object obj2) {
        this.a = i;
        this.b_4 = obj;
        this.c = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException(); // the library's own lambda (the library runs its own); never built here
            // Every a other than 0 lands here. The selection is stored and enabled before
            // navigating to NorsavexNavigationScreens.SelectedPaymentMethod.
            default:
                PaymentMethodViewModel paymentMethodViewModel = (PaymentMethodViewModel) this.b_4;
                NavHostController navHostController = (NavHostController) this.c;
                paymentMethodViewModel.setSelectedPaymentMethod(PaymentMethod2.KPN_PAY);
                paymentMethodViewModel.enableKpnPay();
                NavControllerKt.navigateSafelyToRoute(navHostController, NorsavexNavigationScreens.SelectedPaymentMethod.INSTANCE, null);
                // Returns Unit because the Kotlin Function0 contract needs a value even when the
                // callback only has side effects.
                return kotlin.Unit.INSTANCE;
        }
    }
}
