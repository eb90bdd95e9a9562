/*
 * Composable body that draws the warning settings screen for the HOP_HOP_GAS_EROP signal with the
 * enabled argument set to false. When the composer decides to execute, it reads the Android
 * Context from LocalContext and registers a configuration manager built from AppEnvironment for
 * that Context. It then takes four callbacks from the composer's remembered slots and passes them,
 * with a fixed BasicWarningUIState, to SettingsWarningsContent. ComposableLambdaHolderD wraps one
 * shared instance of this class under key -1393652728, the same key this body reports to tracing.
 */
package app.composables2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import alerts.AppEnvironment;
import app.analytics.ServiceLocatorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import nl.talririx.fmcore.models.enums.AlertSignalTypes;
import nl.talririx.models.enums.SignalScreens;
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;

public final class AbstractStringBase implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        int p1 = ((Number) obj2).intValue();
        // The low two bits of p1 equal 2 when the caller reports no changed input. For example, p1
        // = 2 gives false, so the body is skipped unless bit 0 (p1 & 1) forces it; p1 = 0 or 3
        // always runs the body.
        if (p0.shouldExecute((p1 & 3) != 2, p1 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1393652728, p1, -1, "nl.talririx.fmx.composables.settings.warnings.other.ComposableSingletons$SettingsWarningsHopHopGasEropKt.lambda$-1393652728.<anonymous> (SettingsWarningsHopHopGasErop.kt:133)");
            }
            ProvidableCompositionLocal<Context> localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            Context p02 = (Context) p0.consume(localContext);
            // This runs on every executed composition, not once, so the registration repeats on
            // each recomposition with the current Context.
            ServiceLocatorKt.setConfigurationManager(p02, AppEnvironment.CREATOR.getInstance(p02));
            // rememberedValue returns Composer.Empty only on the first visit to this slot. The new
            // callback is stored there, so later recompositions hand the same instance to
            // SettingsWarningsContent. Slots are matched by position, so the four remember steps
            // must keep their order.
            Object it = p0.rememberedValue();
            Composer.Companion this_$iv = Composer.Companion;
            Object p02$iv = this_$iv.getEmpty();
            if (it == p02$iv) {
                it = new AutoStartMovementComposable(0);
                p0.updateRememberedValue(it);
            }
            Function2 header$iv = (Function2) it;
            Object it2 = p0.rememberedValue();
            if (it2 == this_$iv.getEmpty()) {
                it2 = new NoOpAlertSoundToggle();
                p0.updateRememberedValue(it2);
            }
            Function3 content$iv = (Function3) it2;
            Object it3 = p0.rememberedValue();
            if (it3 == this_$iv.getEmpty()) {
                it3 = new EmptyLambda();
                p0.updateRememberedValue(it3);
            }
            Function0 overlay$iv = (Function0) it3;
            Object it4 = p0.rememberedValue();
            if (it4 == this_$iv.getEmpty()) {
                it4 = new SlideTransitionSpec(0);
                p0.updateRememberedValue(it4);
            }
            // The null modifier with default mask 1 marks the first argument as not supplied.
            // 1600944 is passed as the changed-flags word. The false enabled argument is the only
            // argument that differs in kind from HopHopGasWarningLambdaB.
            SettingsWarningsContentKt.SettingsWarningsContent(null, header$iv, content$iv, overlay$iv, (Function1) it4, new BasicWarningUIState(SignalScreens.HOP_HOP_GAS_EROP, AlertSignalTypes.DEFAULT, 26), false, p0, 1600944, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped group leaves the UI it emitted earlier and its remembered slots as they
            // were.
            p0.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
