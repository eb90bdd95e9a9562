/*
 * Converts a TextUnit to pixels inside composition by multiplying its raw number by the density
 * factor of the current LocalDensity.
 */
package app.compose;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnit;

/* compiled from: TextUnit+Extensions.kt */
public final class TextUnitExtensionsKt {
    @Composable
    public static final float toPx(long $this$toPx_u2dgoFHvn4, Composer $composer) {
        $composer.startReplaceGroup(957458251);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(957458251, 6, -1, "nl.talririx.extensions.compose.toPx (TextUnit+Extensions.kt:9)");
        }
        Density $this$toPx_u2dgoFHvn4_u24lambda_u2d0 = $composer.consume(CompositionLocalsKt.getLocalDensity());
        // Only the density factor is applied, not the font scale or the unit type, so a value of
        // 16 with density 2.0 gives 32 px whether the unit is sp or em.
        float px = TextUnit.getValue_impl($this$toPx_u2dgoFHvn4) * $this$toPx_u2dgoFHvn4_u24lambda_u2d0.getDensity();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return px;
    }
}
