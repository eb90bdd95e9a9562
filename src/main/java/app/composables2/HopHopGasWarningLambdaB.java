/*
 * Composable body for the HOP_HOP_GAS_EROP warning settings screen with the enabled argument set
 * to true. It follows the same steps as AbstractStringBase: read the Context, register the
 * configuration manager built from AppEnvironment, and remember four callbacks. It then calls
 * SettingsWarningsContent with the same fixed BasicWarningUIState. The remembered callbacks
 * differ: NoOpScreenToggle, NoOpScreenSoundToggle, y(1) and i_2(1). Only one instance exists, held
 * by ComposableLambdaHolderD under key -1437180481.
 */
package app.composables2;

import android.content.Context;

import androidx.compose.material3.internal.y;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.work.impl.utils.i_2;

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

public final class HopHopGasWarningLambdaB implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These are declared up front because the content and overlay callbacks are assigned on
        // both branches of their remember checks, not by a cast after the if.
        Function2 header$iv;
        Function3 content$iv;
        Function0 overlay$iv;
        Composer p0 = (Composer) obj;
        int p1 = ((Number) obj2).intValue();
        // When p1's low two bits equal 2, nothing changed and the body may be skipped. Bit 0 (p1 &
        // 1) forces execution anyway.
        if (p0.shouldExecute((p1 & 3) != 2, p1 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1437180481, p1, -1, "nl.talririx.fmx.composables.settings.warnings.other.ComposableSingletons$SettingsWarningsHopHopGasEropKt.lambda$-1437180481.<anonymous> (SettingsWarningsHopHopGasErop.kt:154)");
            }
            ProvidableCompositionLocal<Context> localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            Context p02 = (Context) p0.consume(localContext);
            // This runs on each executed composition, so the configuration manager is set again on
            // every recomposition.
            ServiceLocatorKt.setConfigurationManager(p02, AppEnvironment.CREATOR.getInstance(p02));
            // Each of the four slots yields Composer.Empty only on the first composition. After
            // that the stored instance is returned. The slots are read by position, so this order
            // must stay fixed.
            Object it = p0.rememberedValue();
            Composer.Companion this_$iv = Composer.Companion;
            Object p02$iv = this_$iv.getEmpty();
            if (it == p02$iv) {
                it = new NoOpScreenToggle();
                p0.updateRememberedValue(it);
            }
            header$iv = (Function2) it;
            Object it2 = p0.rememberedValue();
            if (it2 == this_$iv.getEmpty()) {
                content$iv = new NoOpScreenSoundToggle();
                p0.updateRememberedValue(content$iv);
            } else {
                content$iv = (Function3) it2;
            }
            Object it3 = p0.rememberedValue();
            if (it3 == this_$iv.getEmpty()) {
                // On the first pass the new object is stored. On later passes the else branch
                // casts the stored value back to Function0, so the instance stays stable across
                // recompositions.
                overlay$iv = new y(1);
                p0.updateRememberedValue(overlay$iv);
            } else {
                overlay$iv = (Function0) it3;
            }
            Object it4 = p0.rememberedValue();
            if (it4 == this_$iv.getEmpty()) {
                it4 = new i_2(1);
                p0.updateRememberedValue(it4);
            }
            // Same state, mask 1 and flags word 1600944 as AbstractStringBase. Only enabled = true
            // and the remembered callbacks differ.
            SettingsWarningsContentKt.SettingsWarningsContent(null, header$iv, content$iv, overlay$iv, (Function1) it4, new BasicWarningUIState(SignalScreens.HOP_HOP_GAS_EROP, AlertSignalTypes.DEFAULT, 26), true, p0, 1600944, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the earlier output and remembered slots are kept unchanged.
            p0.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
