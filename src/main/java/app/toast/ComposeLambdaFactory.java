/*
 * Composable bodies selected by index; ComposableSingletons wraps index 0. Both branches read the
 * Composer and the changed flags and ask shouldExecute whether to run. If it allows, the body runs
 * between optional trace start and end calls; otherwise the composer skips to the end of the
 * group. The second body first registers a configuration manager for the LocalContext. It then
 * calls TelveMexCompareScreen with a remembered nav controller and a remembered NoOpItemHandler.
 */
package app.toast;

import alerts.AppEnvironment;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import app.analytics.ServiceLocatorKt;
import app.ui.pager2.NoOpItemHandler;
import app.ui.pager2.TelveMexCompareScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pro.ProType;

import kotlin.Unit;

/**
 * Index picks the body: 0 shows AddPaymentMethodToast with its defaults, any other value sets up
 * TelveMexCompareScreen.
 */
public final class ComposeLambdaFactory implements Function2 {

    public final int index;

    public ComposeLambdaFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                Composer $composer2 = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                // (3 & $changed) != 2 is false only when the two low bits equal 2; e.g. $changed 2
                // gives 2 and may skip, while 0 gives 0 and runs. $changed & 1 is passed as the
                // second argument.
                if ($composer2.shouldExecute((3 & $changed) != 2, 1 & $changed)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing runs only while a trace is in progress, so normal runs skip both
                        // the label string and the call.
                        ComposerKt.traceEventStart(-1267398692, $changed, -1, "nl.talririx.fmx.composables.parking.toast.payment_method.ComposableSingletons$PaymentMethodToastKt.lambda$-1267398692.<anonymous> (PaymentMethodToast.kt:111)");
                    }
                    // Every argument is null or 0 and the mask 15 (binary 1111) has one bit set
                    // for each of the four leading parameters, so all four take their defaults.
                    PaymentMethodToastKt.AddPaymentMethodToast(null, null, null, null, $composer2, 0, 15);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps this group's earlier output when the gate says no work is
                    // needed.
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer $composer3 = (Composer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                if ($composer3.shouldExecute((3 & $changed2) != 2, 1 & $changed2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-481739865, $changed2, -1, "nl.talririx.pro.presentation.compare.ComposableSingletons$TelveMexCompareScreenKt.lambda$-481739865.<anonymous> (TelveMexCompareScreen.kt:684)");
                    }
                    Context context = (Context) $composer3.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // Runs on every executed pass, before the screen is built, so the
                    // configuration manager is set for this Context first.
                    ServiceLocatorKt.setConfigurationManager(context, AppEnvironment.CREATOR.getInstance(context));
                    // rememberNavController keeps the same controller across recompositions of
                    // this group.
                    NavHostController navControllerRememberNavController = NavHostControllerKt.rememberNavController(new Navigator[0], $composer3, 0);
                    Object value = $composer3.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // The slot is empty only on first composition; a NoOpItemHandler is then
                    // stored, so later passes reuse that one instance.
                    if (value == companion.getEmpty()) {
                        NoOpItemHandler noOpItemHandler = new NoOpItemHandler();
                        $composer3.updateRememberedValue(noOpItemHandler);
                        value = noOpItemHandler;
                    }
                    // The cast requires the remembered value to be a Function1.
                    Function1 affiliateTracker = (Function1) value;
                    ProType proType = ProType.Pro.INSTANCE;
                    // The compare screen is shown for ProType.Pro, with null as its first
                    // argument.
                    TelveMexCompareScreenKt.TelveMexCompareScreen(null, navControllerRememberNavController, affiliateTracker, proType, $composer3, 3456);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
