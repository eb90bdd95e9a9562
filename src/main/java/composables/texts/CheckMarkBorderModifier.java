/*
 * Function3 that takes a Modifier, a Composer and an Integer flag word and returns that modifier
 * with a border added. The border is 2 dp wide, uses the theme's primary border color, and has
 * rounded corners at the theme's default corner radius. Colors and dimensions are read from
 * composition locals, so the result follows whatever theme values are provided above this point in
 * the composition.
 */
package composables.texts;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.content.signal.ReplaceGroupHelper;

import theme2.ColorResources;
import theme2.FmxColors;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;

public final class CheckMarkBorderModifier implements kotlin.jvm.functions.Function3 {
    @Override
    public final Object invoke(Object a, Object b, Object c) {
        Modifier $this$conditional = (Modifier) a;
        Composer $composer = (Composer) b;
        // The flag word comes from ReplaceGroupHelper.unboxIntAndStartGroup, which also receives
        // the modifier, its name, the composer and the same key used for tracing below.
        int $changed = ReplaceGroupHelper.unboxIntAndStartGroup((Integer) c, $this$conditional,
            "$this$conditional", $composer, 1402096672);

        // Each traceEventStart is paired with a traceEventEnd, and both are guarded by
        // isTraceInProgress, so tracing does no work when it is off. The color and dimension reads
        // are nested inside this outer trace.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1402096672, $changed, -1,
                "nl.talririx.design_lib.composables.texts." +
                    "CheckMarkBasicTextField.<anonymous> (CheckMarkBasicTextField.kt:114)");
        }
        float width = Dp.constructor_impl(2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1728809788, 6, -1,
                "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
        }
        FmxColors fmxColors = $composer.consume(ColorResources.LocalFmxColors);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        long colorA = fmxColors.getBorder().getPrimary().getColor();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1387740929, 6, -1,
                "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
        }
        Dimensions dims = (Dimensions) $composer.consume(LocalDimensions.dimensions);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        RoundedCornerShape roundCrn = RoundedCornerShapeKt
            .RoundedCornerShape_0680j_4(dims.getCornerRadius().getDefault());
        Modifier mdf = BorderKt.border_xT4_qwU($this$conditional, width, colorA, roundCrn);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // This runs on the only return path, after the modifier is built. It must stay before the
        // return so the composer's groups remain balanced.
        $composer.endReplaceGroup();
        return mdf;
    }
}
