/*
 * Route content that renders ActivateCompleteScreen, called with the back-stack entry, the
 * Composer and the changed flags. After each applied composition it runs an
 * ActivateCompleteRouteAction built from the callback and the entry. It then renders the screen in
 * the parking state with a cancel wrapper and a transition lambda. Each rememberedValue call reads
 * the next remembered slot, so the three remember blocks must keep their order across
 * compositions.
 */
package paymentmethod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.navigation.NavBackStackEntry;

import norsavex.ui.ActivateCompleteScreenKt;
import norsavex.ui.NorsavexState;

public final class PaymentMethodListScreen implements kotlin.jvm.functions.Function4 {
    public final kotlin.jvm.functions.Function1 $callback;
    public final kotlin.jvm.functions.Function0 $onCancel;

    public PaymentMethodListScreen(kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0) {
        this.$callback = function1;
        this.$onCancel = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int i = (Integer) obj4;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-167849983, i, -1, "nl.talririx.fmx.composables.parking.payment_method.paymentMethodManagementGraph.<anonymous> (PaymentMethodManagementNavHost.kt:323)");
        }
        kotlin.jvm.functions.Function1 callback = this.$callback;
        // Bitwise | is used rather than || so both checks always run. Each check records its
        // argument in the slot table, and skipping one would misalign later slots.
        boolean invalid = composer.changed(callback) | composer.changedInstance(navBackStackEntry);
        Object sideEffect = composer.rememberedValue();
        if (invalid || sideEffect == Composer.Companion.getEmpty()) {
            sideEffect = new ActivateCompleteRouteAction(callback, navBackStackEntry);
            composer.updateRememberedValue(sideEffect);
        }
        // SideEffect runs the action after the composition is applied, not while composing.
        EffectsKt.SideEffect((kotlin.jvm.functions.Function0) sideEffect, composer, 0);
        NorsavexState.Parking parking = NorsavexState.Parking.INSTANCE;
        kotlin.jvm.functions.Function0 onCancel = this.$onCancel;
        boolean changed = composer.changed(onCancel);
        Object cancelAction = composer.rememberedValue();
        if (changed || cancelAction == Composer.Companion.getEmpty()) {
            // The wrapper is rebuilt only when onCancel changes, so otherwise the screen receives
            // the same lambda instance.
            cancelAction = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> { onCancel.invoke(); return kotlin.Unit.INSTANCE; };
            composer.updateRememberedValue(cancelAction);
        }
        kotlin.jvm.functions.Function0 onCancelClick = (kotlin.jvm.functions.Function0) cancelAction;
        Object pdfAction = composer.rememberedValue();
        // With no keys, this lambda is created on first composition and reused for the lifetime of
        // this content.
        if (pdfAction == Composer.Companion.getEmpty()) {
            pdfAction = new RouteTransitionLambda(0);
            composer.updateRememberedValue(pdfAction);
        }
        ActivateCompleteScreenKt.ActivateCompleteScreen(null, onCancelClick, (kotlin.jvm.functions.Function1) pdfAction, parking, composer, 3456, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
