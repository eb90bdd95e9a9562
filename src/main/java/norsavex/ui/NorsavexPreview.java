/*
 * Builds sample inputs for NorsavexHomeScreen and renders it in a preview composition. The inputs
 * are a state flow holding three plate entries, a flow with an all-false payment state, and six
 * remembered no-op callbacks. The callbacks are created once per composition slot and reused on
 * recomposition, while the flows are created anew each time the body runs.
 */
package norsavex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.menu.compose.NoOpAction;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Preview content that feeds NorsavexHomeScreen fixed sample state and no-op callbacks.
 */
public final class NorsavexPreview implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The key matches the norsavexPreview registration key in ComposableLambdas.
                ComposerKt.traceEventStart(-719525316, intValue, -1, "nl.talririx.features.common4411.norsavex.composables.ComposableSingletons$NorsavexHomeScreenKt.lambda$-719525316.<anonymous> (NorsavexHomeScreen.kt:441)");
            }
            // The plate state starts with 2 and three items that differ only in plate text and the
            // fourth flag, which is true, true, then false. This flow is not remembered.
            MutableStateFlow plates = StateFlowKt.MutableStateFlow(new LicensePlateViewModel.LicensePlateUiState(2, kotlin.collections.CollectionsKt.arrayListOf(new LicensePlateViewModel.LicensePlateItem[]{
                new LicensePlateViewModel.LicensePlateItem("", "AB-123-C", 0, true, false, null),
                new LicensePlateViewModel.LicensePlateItem("", "AB-456-C", 0, true, false, null),
                new LicensePlateViewModel.LicensePlateItem("", "AB-789-C", 0, false, false, null)
            })));
            MutableStateFlow defaultUi = StateFlowKt.MutableStateFlow(new PaymentMethodViewModel.UiState(false, false, false, null));
            // rememberedValue hands out slots in call order, so the six reads must keep this
            // sequence; otherwise a cached object would land in another slot and its cast could
            // fail.
            Object nv0 = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Empty marks a slot with nothing stored yet: the first composition creates the
            // callback and stores it, and later ones reuse it.
            if (nv0 == companion.getEmpty()) { nv0 = new NoOpAction(1); composer.updateRememberedValue(nv0); }
            Function0 func0 = (Function0) nv0;
            Object nv1 = composer.rememberedValue();
            if (nv1 == companion.getEmpty()) { nv1 = new ScreenLambda(0); composer.updateRememberedValue(nv1); }
            Function1 func1 = (Function1) nv1;
            Object nv2 = composer.rememberedValue();
            if (nv2 == companion.getEmpty()) { nv2 = new EmptyAction2(); composer.updateRememberedValue(nv2); }
            Function0 func2 = (Function0) nv2;
            Object nv3 = composer.rememberedValue();
            if (nv3 == companion.getEmpty()) { nv3 = new EmptyAction3(); composer.updateRememberedValue(nv3); }
            Function0 func3 = (Function0) nv3;
            Object nv4 = composer.rememberedValue();
            if (nv4 == companion.getEmpty()) { nv4 = new EmptyAction4(); composer.updateRememberedValue(nv4); }
            Function0 func4 = (Function0) nv4;
            Object nv5 = composer.rememberedValue();
            if (nv5 == companion.getEmpty()) { nv5 = new NoOpRunner(0); composer.updateRememberedValue(nv5); }
            // The modifier is null and enabled is true; the last argument is a fixed change mask
            // passed to the screen.
            NorsavexHomeScreenKt.NorsavexHomeScreen(null, true, func0, func1, plates, defaultUi, func2, func3, func4, (Function0) nv5, composer, 920128944);
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
