/*
 * Draws the mute icon for the report-details top bar. The muted flag picks both the drawable,
 * volume-off or volume-up, and the tint, which is the theme's active or default icon tint read
 * from LocalFmxColors. The painter and tint go to a Material Icon labelled "mute". Like the other
 * composable lambdas here, it skips its work when the runtime reports no change.
 */
package galsafen;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import rge.tech.usuarios.R;
import theme2.ColorResources;
import theme2.FmxColors;

public final class MuteIconContent implements Function2 {
    /**
     * Fixed per instance, so the icon and tint change only when an instance with a different value
     * is composed.
     */
    public final boolean muted;

    public MuteIconContent(boolean muted) {
        this.muted = muted;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long value;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1492606030, intValue, -1, "nl.talririx.fmx.composables.galsaFen.ReportDetailsTopBar.<anonymous>.<anonymous>.<anonymous> (ReportDetailsTopBar.kt:89)");
            }
            boolean muted = this.muted;
            int iconRes = muted ? R.drawable.baseline_volume_off_24 : R.drawable.baseline_volume_up_24;
            int stableFlags = Painter.$stable;
            // The painter is resolved before branching, from the drawable chosen above.
            Painter painterResource = PainterResources_androidKt.painterResource(iconRes, composer, 0);
            if (muted) {
                // Each branch opens its own replace group with a distinct key, so switching
                // between muted and unmuted replaces the group's contents instead of matching them
                // against the other branch. Both paths share the single endReplaceGroup after the
                // if.
                composer.startReplaceGroup(-124673064);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                }
                // Reads the color set from the composition local, so the tint follows whichever
                // theme is provided above this composable.
                FmxColors fmxColors = composer.consume(ColorResources.LocalFmxColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The muted state takes the active tint, unboxed to the raw long color value the
                // Icon call expects.
                value = fmxColors.getPalette().getIconColors().activeTint.getValue().unbox_impl();
            } else {
                composer.startReplaceGroup(-124671431);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                }
                FmxColors fmxColors2 = composer.consume(ColorResources.LocalFmxColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                value = fmxColors2.getPalette().getIconColors().defaultTint.getValue().unbox_impl();
            }
            composer.endReplaceGroup();
            // The same content description, "mute", is used in both states, and no modifier is
            // passed.
            IconKt.Icon_ww6aTOc(painterResource, "mute", null, value, composer, stableFlags | 0x30, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
