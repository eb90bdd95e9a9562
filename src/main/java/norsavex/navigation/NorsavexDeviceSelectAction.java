/*
 * Action with two behaviours picked by kind. Kind 0 navigates to the PaymentMethod screen and then
 * cancels the payment method view model's refresh job. Every other kind stores a
 * TripHistoryDeviceType in a MutableState. The payload and state are cast on invoke, so their
 * types must match the kind or the cast throws ClassCastException.
 */
package norsavex.navigation;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;
import app.feature.payment.PaymentMethodViewModel;

import nl.talririx.features.talvera.model.TripHistoryDeviceType;

import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;

public final class NorsavexDeviceSelectAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object payload;
    public final Object state;

    /**
     * Unlike NorsavexDispatchAction, kind comes first here. For kind 0, pass the nav controller
     * and then the view model; otherwise pass the device type and then the state.
     */
    public NorsavexDeviceSelectAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.state = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    NavHostController navHostController = (NavHostController) this.payload;
                    PaymentMethodViewModel paymentMethodViewModel = (PaymentMethodViewModel) this.state;
                    NavControllerKt.navigateSafelyToRoute(navHostController, NorsavexNavigationScreens.PaymentMethod.INSTANCE, null);
                    paymentMethodViewModel.cancelRefreshJob();
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    TripHistoryDeviceType deviceType = (TripHistoryDeviceType) this.payload;
                    ((MutableState) this.state).setValue(deviceType);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
