/*
 * Composable bodies for two screens, chosen by an int fixed at construction. Both branches follow
 * the same pattern: ask the composer whether the call may be skipped, open a trace section if
 * tracing is on, emit the content, then close the trace. When the call is skipped, the composer
 * jumps to the end of the group instead. ComposableLambdaHolder wraps the selector-0 instance as a
 * shared composable lambda.
 */
package app.composables4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.menu.compose.DefaultResultLambda;
import app.ui2.FmxSliderKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rge.tech.usuarios.R;

import norsavex.ui.EmptyAction;
import norsavex.ui.NorsavexHomeScreenKt;

/**
 * Composable lambda chosen by selector. 0 draws the default slider thumb. Any other value shows
 * NorsavexHomeScreen with fixed sample plates and payment method.
 */
public final class ComposableLambdaFactory implements Function2 {
    /**
     * Fixed at construction: 0 picks the slider-thumb branch, and every other value picks the
     * home-screen branch.
     */
    public final int selector;

    public ComposableLambdaFactory(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // The low two bits of the changed mask are 2 only when the arguments are known to
                // be unchanged and nothing forces the call, and only then may the composer skip;
                // bit 0 is passed as the force flag. For example, a mask of 2 allows skipping,
                // while 0 or 3 does not.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace start and end are each called only while tracing is in progress, so
                    // the pair stays balanced.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1570510123, intValue, -1, "nl.talririx.fmx.composables.testMeister.ComposableSingletons$TestMeisterDemoRouteSpeedKt.lambda$1570510123.<anonymous> (TestMeisterDemoRouteSpeed.kt:59)");
                    }
                    FmxSliderKt.defaultThumb(null, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skip must still move the composer past this group's slots so the groups
                    // after it stay aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer norsavexComposer = (Composer) p1;
                int norsavexChanged = ((Number) p2).intValue();
                // Same skip test as the other branch: a mask whose low bits are 2 lets the
                // composer skip, and bit 0 forces execution.
                if (norsavexComposer.shouldExecute((norsavexChanged & 3) != 2, norsavexChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1229225306, norsavexChanged, -1, "nl.talririx.features.common4411.norsavex.composables.ComposableSingletons$NorsavexHomeScreenKt.lambda$-1229225306.<anonymous> (NorsavexHomeScreen.kt:390)");
                    }
                    // Builds sample state from three fixed plate items, the first two with the
                    // fourth constructor flag true and the third with it false. The state is
                    // wrapped in a MutableStateFlow, which the screen takes as a flow.
                    kotlinx.coroutines.flow.MutableStateFlow licensePlateState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new LicensePlateViewModel.LicensePlateUiState(kotlin.collections.CollectionsKt.arrayListOf(new LicensePlateViewModel.LicensePlateItem[]{new LicensePlateViewModel.LicensePlateItem("", "AB-123-C", 0, true, false, null), new LicensePlateViewModel.LicensePlateItem("", "AB-456-C", 0, true, false, null), new LicensePlateViewModel.LicensePlateItem("", "AB-789-C", 0, false, false, null)}), false));
                    // Payment state passes the credit-card string resource id as an Integer,
                    // alongside three fixed booleans.
                    kotlinx.coroutines.flow.MutableStateFlow paymentMethodState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PaymentMethodViewModel.UiState(false, true, true, Integer.valueOf(R.string.payment_method_credit_card)));
                    // Each rememberedValue call reads the next slot. On first composition the slot
                    // holds Composer.Empty, so a callback is built and stored, and later
                    // compositions get that same instance back. The six reads must keep this order
                    // because slots are matched by position.
                    Object firstCallback = norsavexComposer.rememberedValue();
                    if (firstCallback == Composer.Companion.getEmpty()) {
                        firstCallback = (Function0) () -> Unit.INSTANCE;
                        norsavexComposer.updateRememberedValue(firstCallback);
                    }
                    Object changeCallback = norsavexComposer.rememberedValue();
                    if (changeCallback == Composer.Companion.getEmpty()) {
                        changeCallback = (Function1) it -> Unit.INSTANCE;
                        norsavexComposer.updateRememberedValue(changeCallback);
                    }
                    Object secondCallback = norsavexComposer.rememberedValue();
                    if (secondCallback == Composer.Companion.getEmpty()) {
                        secondCallback = (Function0) () -> Unit.INSTANCE;
                        norsavexComposer.updateRememberedValue(secondCallback);
                    }
                    Object thirdCallback = norsavexComposer.rememberedValue();
                    if (thirdCallback == Composer.Companion.getEmpty()) {
                        thirdCallback = new DefaultResultLambda(1);
                        norsavexComposer.updateRememberedValue(thirdCallback);
                    }
                    Object fourthCallback = norsavexComposer.rememberedValue();
                    if (fourthCallback == Composer.Companion.getEmpty()) {
                        fourthCallback = new EmptyAction();
                        norsavexComposer.updateRememberedValue(fourthCallback);
                    }
                    Object fifthCallback = norsavexComposer.rememberedValue();
                    if (fifthCallback == Composer.Companion.getEmpty()) {
                        fifthCallback = (Function0) () -> Unit.INSTANCE;
                        norsavexComposer.updateRememberedValue(fifthCallback);
                    }
                    // Hands over the remembered callbacks and both state flows; the two trailing
                    // ints are passed through as they stand.
                    NorsavexHomeScreenKt.NorsavexHomeScreen(null, true, (Function0) firstCallback, (Function1) changeCallback, licensePlateState, paymentMethodState, (Function0) secondCallback, (Function0) thirdCallback, (Function0) fourthCallback, (Function0) fifthCallback, norsavexComposer, 920128944, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, no sample state is rebuilt and no remembered slot is read in
                    // this pass.
                    norsavexComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
