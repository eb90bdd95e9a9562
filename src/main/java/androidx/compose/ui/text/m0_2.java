/*
 * Two-argument function that picks its role from the kind. Kind 0 saves an Offset through
 * SaversKt.K with a SaverScope. Other kinds form a composable body that emits nothing and only
 * brackets trace events.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;

public final class m0_2 implements kotlin.jvm.functions.Function2 {
    public final int a;

    public m0_2(int kind) {
        this.a = kind;
    }

    @Override // nc.p
    public final Object invoke(Object first, Object second) {
        Object value = second;
        switch (this.a) {
            case 0:
                SaverScope saverScope = (SaverScope) first;
                return SaversKt.K(saverScope, (Offset) value);
            default:
                Composer composer = (Composer) first;
                int changed = ((Integer) value).intValue();
                // The first argument is false only when changed & 3 equals 2, as with changed = 10
                // (10 & 3 = 2), and then the composer may skip the group. Otherwise the traced
                // body runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1966113877, changed, -1, "nl.talririx.fmx.composables.bottomsheet.custom_warning.ComposableSingletons$CustomWarningBottomSheetKt.lambda$-1966113877.<anonymous> (CustomWarningBottomSheet.kt:74)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping moves past this group so the composer's position stays consistent
                    // for the following groups.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
