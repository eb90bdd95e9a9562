/*
 * Composable body that shows CustomWarningBottomSheet in the Shown state with a remembered dismiss
 * action, after registering a configuration manager for the current Android context.
 */
package app.sheet2;

import alerts.AppEnvironment;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.window.embedding.o1_2;

import app.analytics.ServiceLocator;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CustomWarningSheetContent implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = (Integer) p2;
        // When the composer reports, from the low bits of the flags, that the call can be skipped,
        // it jumps to the group end and nothing below runs.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1365206550, i, -1, "nl.talririx.fmx.composables.bottomsheet.custom_warning.ComposableSingletons$CustomWarningBottomSheetKt.lambda$-1365206550.<anonymous> (CustomWarningBottomSheet.kt:96)");
            }
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // This sits outside any remember, so it runs on every composition that is not skipped,
            // not just the first.
            AppEnvironment.setConfigurationManager(context, ServiceLocator.CREATOR.getInstance(context));
            Object $changed$iv = composer.rememberedValue();
            // No keys are checked: the o1_2(4) object is created on the first composition and
            // reused for as long as this slot lives.
            if ($changed$iv == Composer.Companion.getEmpty()) {
                $changed$iv = new o1_2(4);
                composer.updateRememberedValue($changed$iv);
            }
            CustomWarningBottomSheetKt.CustomWarningBottomSheet(null, (kotlin.jvm.functions.Function0) $changed$iv, WarningSheetState.Shown.INSTANCE, composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
