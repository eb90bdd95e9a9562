/*
 * Restart lambda that calls PaymentMethodManagementBottomSheet again with the modifier, navigate
 * callback and destination captured from the first call, so Compose can recompose that scope on
 * its own.
 */
package paymentmethod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations;

import kotlin.Unit;

public final class PaymentMethodBottomSheetContent implements Function2 {
    public final PaymentMethodManagementDestinations $destination;
    public final int $$dirty;
    public final Modifier $modifier;
    public final Function0 $onNavigate;

    public PaymentMethodBottomSheetContent(Modifier modifier, Function0 function0, PaymentMethodManagementDestinations paymentMethodManagementDestinations, int i) {
        this.$modifier = modifier;
        this.$onNavigate = function0;
        this.$destination = paymentMethodManagementDestinations;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 sets the lowest bit, which forces the restarted call to run rather than skip,
        // and updateChangedFlags turns the captured flags into the changed value passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
        PaymentMethodManagementBottomSheetKt.PaymentMethodManagementBottomSheet(this.$modifier, this.$onNavigate, this.$destination, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
