/*
 * Supplies the window insets for the attribution sheet. It returns a WindowInsets with all four
 * sides 0, built inside a replace group. Unlike the other lambdas here, it returns a value instead
 * of Unit and has no skip check, so it runs every time it is called.
 */
package app.bottomsheet;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class OsmAttributionInsetsLambda implements kotlin.jvm.functions.Function2 {
    public OsmAttributionInsetsLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        composer.startReplaceGroup(-1905073127);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1905073127, i, -1, "nl.talririx.fmx.composables.bottomsheet.OSMAttributionBottomSheet.<anonymous> (OSMAttributionBottomSheet.kt:55)");
        }
        WindowInsets WindowInsets = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group opened at the start. Start and end must pair on every path, or the
        // composer's group structure breaks.
        composer.endReplaceGroup();
        return WindowInsets;
    }
}
