/*
 * Draws the rounded close icon with an empty content description. Its tint comes from the theme
 * colors in LocalFmxColors: the alternate icon color when ReportCache.isReported is true, and the
 * primary icon color otherwise. The flag is read as a plain field each time the body runs, so a
 * change to it shows only on the next run.
 */
package app.bottomsheet;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.config2.ReportCache;
import theme2.ColorResources;
import theme2.FmxColors;

public final class SettingsMapStyleCloseIconLambda implements kotlin.jvm.functions.Function2 {
    public SettingsMapStyleCloseIconLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // Only when bits 0-1 equal 2, meaning nothing changed and no force, may the body be
        // skipped.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1309633366, i, -1, "nl.talririx.fmx.composables.bottomsheet.ComposableSingletons$SettingsMapStyleBottomSheetKt.lambda$1309633366.<anonymous> (SettingsMapStyleBottomSheet.kt:146)");
        }
        Modifier.Companion companion = Modifier.Companion;
        ImageVector close = CloseKt.getClose(Icons.Rounded.INSTANCE);
        long j;
        if (ReportCache.isReported) {
            // Each branch opens its own replace group with a distinct key. When the flag flips,
            // that branch's slots are replaced instead of reusing the other branch's.
            composer.startReplaceGroup(132255227);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            FmxColors colors = composer.consume(ColorResources.LocalFmxColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Icon colors are stored as a packed long, which Icon takes directly as the tint.
            j = colors.getIconColors().getAlternate();
        } else {
            composer.startReplaceGroup(132256539);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            FmxColors colors = composer.consume(ColorResources.LocalFmxColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            j = colors.getIconColors().getPrimary();
        }
        // Closes whichever of the two groups the branch opened.
        composer.endReplaceGroup();
        // 432 is 48 + 384, the static marker 3 placed in the change-bit slots of the second and
        // third arguments (the empty description and the plain modifier). The final 0 means no
        // argument takes its default.
        IconKt.Icon_ww6aTOc(close, "", companion, j, composer, 432, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
