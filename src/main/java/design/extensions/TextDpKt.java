/*
 * Turns an int given in dp into a packed text-unit long through the current composition's
 * LocalDensity, so text sized with it tracks layout sizes.
 */
package design.extensions;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;

public final class TextDpKt {
    @Composable
    public static final long getTextDp(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1099736445, 6, -1, "nl.roadwatch.design_lib.extensions.<get-textDp> (Compose+Extensions.kt:13)");
        }
        // Density divides by fontScale here: at fontScale 1.5 an input of 12 gives 8 sp, which
        // still renders 12 dp tall.
        long textSize = composer.consume(CompositionLocalsKt.getLocalDensity()).toSp_0xMU5do(Dp.constructor_impl(i));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textSize;
    }
}
