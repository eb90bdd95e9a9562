/*
 * Replays one IconHeaderItem call with a stored modifier and painter. invoke ignores its second
 * argument, sets bit 0 of the saved changed flags, runs them through updateChangedFlags and passes
 * everything to IconHeaderItem with the given composer.
 */
package ui.listitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class PainterItemRenderer implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final Painter painter;
    public final int changedFlags;

    public PainterItemRenderer(Modifier modifier, Painter painter, int changedFlags) {
        this.modifier = modifier;
        this.painter = painter;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int flags = RecomposeScopeImplKt.updateChangedFlags(
                changedFlags | 1
        );
        IconHeaderItemKt.IconHeaderItem(modifier, painter, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
