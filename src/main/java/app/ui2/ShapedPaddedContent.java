/*
 * Has the same field set as ShapedPaddedBoxContent but replays an FMSecondaryButton call: invoke
 * casts its first argument to Composer, ignores the second and returns Unit.
 */
package app.ui2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ShapedPaddedContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final Shape shape;
    public final PaddingValues padding;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Passed on as the button's content lambda without being invoked here.
     */
    public final kotlin.jvm.functions.Function2 content;
    public final int changeFlags;
    public final int updateFlags;

    public ShapedPaddedContent(Modifier modifier, Shape shape, PaddingValues padding, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function2 content, int changeFlags, int updateFlags) {
        super();
        this.modifier = modifier;
        this.shape = shape;
        this.padding = padding;
        this.onClick = onClick;
        this.content = content;
        this.changeFlags = changeFlags;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Bit 0 is ORed into changeFlags and the result is run through updateChangedFlags before
        // the call; updateFlags passes as stored.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
        ButtonsKt.FMSecondaryButton(modifier, shape, padding, onClick, content, (Composer) composer, $dirty, updateFlags);
        return kotlin.Unit.INSTANCE;
    }
}
