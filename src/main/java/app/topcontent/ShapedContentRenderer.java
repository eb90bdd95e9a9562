/*
 * Restart callback that re-invokes AppTopMessage on the Composer it receives. It passes along the
 * modifier, shape, long color value and content lambda captured at the previous call.
 */
package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ShapedContentRenderer implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 $content;
    public final int $contentColor;
    public final int $$changed;
    public final Modifier $modifier;
    public final Shape $shape;
    public final long $textColor;

    public ShapedContentRenderer(
            Modifier modifier,
            Shape shape,
            long j,
            kotlin.jvm.functions.Function2 function2,
            int i,
            int i2) {
        this.$modifier = modifier;
        this.$shape = shape;
        this.$textColor = j;
        this.$content = function2;
        this.$$changed = i;
        this.$contentColor = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $$changed is ORed with 1 and normalized, while $contentColor is passed unchanged as the
        // last int, after the flags. The constructor takes these as (changed, then $contentColor),
        // so that order must stay in step with this call.
        AppTopMessageKt.AppTopMessage(this.$modifier, this.$shape, this.$textColor, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$contentColor);
        return kotlin.Unit.INSTANCE;
    }
}
