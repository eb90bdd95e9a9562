/*
 * Picks one of two behaviours by kind. Kind 0 passes a saver scope and a Locale to SaversKt.a0 and
 * returns its result. Any other kind treats the arguments as a Composer and its changed flags,
 * then either emits a Text with the maybe_later string resource or skips the group when Compose
 * allows.
 */
package androidx.compose.ui.text;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.intl.Locale;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class o0_2 implements Function2 {
    // 0: Locale saver; any other value: the "maybe later" label composable
    public final int kind;

    public o0_2(int i) {
        // kind is final, so an instance takes the same branch for its whole life.
        this.kind = i;
    }

    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            return SaversKt.a0((SaverScope) obj, (Locale) obj2);
        }
        Composer composer = (Composer) obj;
        // Low two flag bits equal to 2 mark the call as skippable: flags 6 give 6 & 3 = 2, so the
        // body runs only if bit 0 forces it, while flags 1 give 1 and pass true.
        if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-326410263, ((Integer) obj2).intValue(), -1, "nl.talririx.onboarding.presentation.location.ComposableSingletons$OnboardingLocationScreenKt.lambda$-326410263.<anonymous> (OnboardingLocationScreen.kt:120)");
            }
            TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(rge.tech.usuarios.R.string.maybe_later, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                // Closes the trace section opened above; both calls use the same tracing check, so
                // they stay paired.
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}
