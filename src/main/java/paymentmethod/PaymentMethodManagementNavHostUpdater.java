/*
 * Recompose-restart lambda that calls PaymentMethodManagementNavHost again with the same modifier,
 * controller, callback, back handler and start destination captured from the original call. The
 * Composer arrives as the first argument, and the second argument is ignored.
 */
package paymentmethod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations;

public final class PaymentMethodManagementNavHostUpdater implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the changed flags of the original call, which are reused on every restart.
     */
    public final int $$changed;
    public final kotlin.jvm.functions.Function1 $callback;
    public final PaymentMethodManagementDestinations $destination;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final NavHostController $navController;
    public final Modifier $modifier;

    public PaymentMethodManagementNavHostUpdater(Modifier modifier, NavHostController navHostController, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, PaymentMethodManagementDestinations paymentMethodManagementDestinations, int i) {
        this.$modifier = modifier;
        this.$navController = navHostController;
        this.$callback = function1;
        this.$onBack = function0;
        this.$destination = paymentMethodManagementDestinations;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags get their lowest bit set and go through updateChangedFlags before being
        // passed on, rather than being forwarded unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PaymentMethodManagementNavHostKt.PaymentMethodManagementNavHost(this.$modifier, this.$navController, this.$callback, this.$onBack, this.$destination, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
