/*
 * Conditional modifier step that adds a 4 dp circular border in the captured color to the receiver
 * Modifier and returns the result.
 */
package vms;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.content.signal.ReplaceGroupHelper;

import kotlin.jvm.functions.Function3;

public final class VmsBorderModifier implements Function3 {

    public final long borderColor;

    public VmsBorderModifier(long borderColor) {
        this.borderColor = borderColor;
    }

    @Override
    public Object invoke(Object param, Object param2, Object param3) {
        Modifier $this$conditional;
        Composer $composer;
        Modifier $composer2;
        $this$conditional = (Modifier) param;
        $composer = (Composer) param2;
        // The helper unboxes the changed flags, using the same key as the trace call, and is
        // paired with endReplaceGroup below, which must run before the method returns.
        int $changed = ReplaceGroupHelper.unboxIntAndStartGroup((Integer) param3, $this$conditional, "$this$conditional", $composer, -255878427);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-255878427, $changed, -1, "nl.talririx.fmx.composables.vms.VmsSpeedLimit.<anonymous> (VmsSpeedLimit.kt:63)");
        }
        $composer2 = $this$conditional;
        // The border is appended after whatever the receiver chain already holds, and the circle
        // shape makes the 4 dp outline round.
        $composer2 = BorderKt.border_xT4_qwU($composer2, Dp.constructor_impl((float) 4), this.borderColor, RoundedCornerShapeKt.getCircleShape()
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return $composer2;
    }

}
