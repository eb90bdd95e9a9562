/*
 * Function2 that takes a composer as its first argument and ignores the second; every value it
 * passes comes from final fields set in the constructor.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/**
 * Replays DorneDor with the captured modifier, stroke width, click callback, label and shape.
 */
public final class ShapedLabelContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    /**
     * strokeWidth is a float passed right after the modifier; no unit conversion happens here.
     */
    public final float strokeWidth;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String label;
    public final Shape shape;
    public final int changedFlags;
    public final int changedFlags1;

    public ShapedLabelContent(Modifier modifier, float strokeWidth,
        kotlin.jvm.functions.Function0 onClick, String label,
        Shape shape, int changedFlags,
        int changedFlags1) {
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.onClick = onClick;
        this.label = label;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // changedFlags gets bit 0 set and passes through updateChangedFlags, while changedFlags1
        // is forwarded exactly as stored. For example, a stored 6 becomes 7 before it is
        // normalized.
        DorneDorKt.DorneDor(modifier, strokeWidth,
            onClick, label, shape, composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
            changedFlags1);
        return kotlin.Unit.INSTANCE;
    }
}
