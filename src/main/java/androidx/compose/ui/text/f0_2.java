/*
 * Two-argument function with two roles chosen by its kind. Kind 0 passes a SaverScope and a
 * TextDirection to SaversKt.h0. Any other kind acts as an empty composable body that only records
 * trace events.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextDirection;

public final class f0_2 implements kotlin.jvm.functions.Function2 {
    public final int a;

    public f0_2(int kind) {
        this.a = kind;
    }

    @Override // nc.p
    public final Object invoke(Object first, Object second) {
        Object value = second;
        switch (this.a) {
            case 0:
                SaverScope saverScope = (SaverScope) first;
                return SaversKt.h0(saverScope, (TextDirection) value);
            default:
                Composer composer = (Composer) first;
                int changed = ((Integer) value).intValue();
                // The low two bits of changed decide whether the body must run. With changed = 6,
                // 6 & 3 = 2, so the first argument is false and the composer may skip, but with
                // changed = 1 it is true and the body runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Trace start and end sit under the same isTraceInProgress check, so tooling
                    // sees a matching pair.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(5817401, changed, -1, "nl.talririx.content.presentation.exit.ComposableSingletons$ExitAlertModalBottomSheetKt.lambda$5817401.<anonymous> (ExitAlertModalBottomSheet.kt:68)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is skipped, skipToGroupEnd moves the composer past this group
                    // so later groups stay aligned.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
