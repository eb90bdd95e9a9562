/*
 * Two-argument function switched on tag a. Tag 0 forwards a saver scope and a list state to a
 * LazyListState.Companion method. Any other tag acts as a composable body that shows the thank-you
 * screen for the default pro type.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;

import pro.ProType;

import pro.thankyou.ProThankYouScreenKt;

import proactions.ProActions;

public final class d0 implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int a;

    public d0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return ((LazyListState.Companion) null).c((SaverScope) obj, (LazyListState) obj2);
            default:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits of the changed flags report whether inputs changed. With
                // (intValue & 3) == 2 nothing changed, so the composer may skip, and
                // skipToGroupEnd then keeps its slot positions in step.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-882289751, intValue, -1, "nl.talririx.pro.presentation.thankyou.ComposableSingletons$ProThankYouScreenKt.lambda$-882289751.<anonymous> (ProThankYouScreen.kt:165)");
                    }
                    ProType.Default proType = ProType.Default.INSTANCE;
                    // The ProActions callback is built once, on the first composition at this
                    // spot, and reused afterwards, so the screen receives the same function
                    // instance on every recomposition.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ProActions(1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ProThankYouScreenKt.ProThankYouScreen(null, proType, (kotlin.jvm.functions.Function0) rememberedValue, composer, 432);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
