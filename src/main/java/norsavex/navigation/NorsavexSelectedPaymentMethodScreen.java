/*
 * Composable content for the selected-payment-method destination. On each composition it asks the
 * view model to refresh the user's payment method. It combines four of the view model's state
 * flows through a PaymentMethodState function into one PaymentMethodInfo and collects that result
 * as lifecycle-aware state. It then remembers two callbacks and hands the info and callbacks to
 * SelectedPaymentMethodScreen.
 */
package norsavex.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavHostController;

import app.checkout.PaymentMethodInfo;
import app.checkout.SelectedPaymentMethodScreenKt;
import app.feature.payment.PaymentMethodViewModel;
import app.norsavex.ui.NorsavexViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class NorsavexSelectedPaymentMethodScreen implements Function4 {
    public final PaymentMethodViewModel               viewModel;
    public final NavHostController   navController;
    public final NorsavexViewModel paymentHandler;

    public NorsavexSelectedPaymentMethodScreen(
            final PaymentMethodViewModel viewModel,
            final NavHostController navController,
            final NorsavexViewModel paymentHandler
    ) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.paymentHandler = paymentHandler;
    }


    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        Composer composer = (Composer) o3;
        final int i = ((Number) o4).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(188871482, i, -1, "nl.talririx.features.common4411.norsavex.navigation.norsavexGraph.<anonymous> (NorsavexNavigation.kt:803)");
        }
        final PaymentMethodViewModel paymentMethodViewModel = this.viewModel;
        // Not wrapped in an effect, so this call repeats on every recomposition of this lambda,
        // not just the first.
        paymentMethodViewModel.refreshUserPaymentMethodAsLongAsNeeded();
        final MutableStateFlow paymentMethod = paymentMethodViewModel.selectedPaymentMethod;
        final MutableStateFlow previousMethod = paymentMethodViewModel.paymentMethod;
        final MutableStateFlow previousName = paymentMethodViewModel.ibanOrCardNumber;
        final MutableStateFlow previousEmail = paymentMethodViewModel.expiry;
        // Remembered with no keys, so one PaymentMethodState is kept for the life of this
        // composition. Its invoke builds a fresh instance per emission, so this one only serves as
        // the factory.
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new PaymentMethodState(5, null);
            composer.updateRememberedValue(rememberedValue);
        }
        // Until the combined flow emits, the screen sees the default-constructed PaymentMethodInfo
        // given as the initial value. Mask 14 leaves the owner, minimum state and context at their
        // defaults.
        final PaymentMethodInfo paymentMethodInfo = (PaymentMethodInfo) FlowExtKt.collectAsStateWithLifecycle(
                FlowKt.combine(paymentMethod, previousMethod, previousName, previousEmail, (Function5) rememberedValue),
                (Object) new PaymentMethodInfo(null, null, null, false, false, 31, null), (LifecycleOwner) null, (Lifecycle.State) null,
                (CoroutineContext) null, composer, 0, 14).getValue();
        final NavHostController navController3 = this.navController;
        final PaymentMethodViewModel paymentMethodViewModel4 = this.viewModel;
        // The Function0 is rebuilt when either the nav controller or the view model instance
        // changes.
        boolean changed = composer.changedInstance(navController3) | composer.changedInstance(paymentMethodViewModel4);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new NorsavexDeviceSelectAction(0, navController3, paymentMethodViewModel4);
            composer.updateRememberedValue(rememberedValue2);
        }
        final NorsavexViewModel norsavexViewModel2 = this.paymentHandler;
        // The second callback depends only on paymentHandler, so navigation or view model changes
        // do not rebuild it.
        boolean changedInstance = composer.changedInstance(norsavexViewModel2);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new ForwardBooleanAction(norsavexViewModel2);
            composer.updateRememberedValue(rememberedValue3);
        }
        // The first remembered value goes in as the Function0 and the second as the Function1; the
        // positional order must match the screen's parameters.
        SelectedPaymentMethodScreenKt.SelectedPaymentMethodScreen(
                null,
                paymentMethodInfo,
                false,
                null,
                (Function0) rememberedValue2,
                (Function1) rememberedValue3,
                composer,
                384,
                9
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
