/*
 * Calls NonSwipeableBottomSheet again with the captured modifier, color, shape, elevation and
 * three content lambdas, passing the composer it receives. Of the two flag words, only flags is
 * refreshed, with bit 0 forced on through updateChangedFlags. flags2 is passed through unchanged
 * as the last argument. The second invoke argument is ignored.
 */
package app.bottomsheet;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class RoundedSurfaceContent implements kotlin.jvm.functions.Function2 {

    public final Modifier modifier;
    /**
     * The color is kept as a packed long and forwarded without conversion.
     */
    public final long color;
    public final RoundedCornerShape shape;
    public final float elevation;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function2 topContent;
    public final kotlin.jvm.functions.Function2 bottomContent;
    public final int flags;
    public final int flags2;

    public RoundedSurfaceContent(
            Modifier modifier,
            long color,
            RoundedCornerShape shape,
            float elevation,
            kotlin.jvm.functions.Function2 content,
            kotlin.jvm.functions.Function2 topContent,
            kotlin.jvm.functions.Function2 bottomContent,
            int flags,
            int flags2
    ) {
        this.modifier = modifier;
        this.color = color;
        this.shape = shape;
        this.elevation = elevation;
        this.content = content;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object objComposer, Object obj2) {
        Composer composer = (Composer) objComposer;
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // content, topContent and bottomContent share one type and are passed in that order, so
        // swapping two of them at this call would still compile.
        NonSwipeableBottomSheetKt.NonSwipeableBottomSheet(this.modifier, this.color, this.shape, this.elevation, this.content, this.topContent, this.bottomContent, composer, iUpdateChangedFlags, this.flags2);
        return kotlin.Unit.INSTANCE;
    }
}
