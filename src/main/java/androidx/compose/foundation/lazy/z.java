/*
 * Two-argument function with two bodies chosen by tag a. Tag 0 forwards a saver scope and a list
 * state to LazyListState.b. Any other tag runs a composable that returns window insets of zero on
 * every side.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;

public final class z implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int a;

    public z(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return LazyListState.b((SaverScope) obj, (LazyListState) obj2);
            default:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The replace group starts before the work and ends after it, so the insets call
                // sits in its own group; the group key matches the trace key.
                composer.startReplaceGroup(-913359918);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-913359918, intValue, -1, "nl.talririx.fmx.composables.testMeister.TestMeisterView.<anonymous> (TestMeisterView.kt:67)");
                }
                // Insets are zero on every side (left 0, top 0, right 0, bottom 0), so they add no
                // padding.
                WindowInsets WindowInsets = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return WindowInsets;
        }
    }
}
