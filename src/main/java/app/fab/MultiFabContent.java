/*
 * Restart function that calls miniFabItem again with the item, the two colors and the click
 * callback captured at construction. This lets that composable be re-run with its original
 * arguments and whatever composer is passed in.
 */
package app.fab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MultiFabContent implements kotlin.jvm.functions.Function2 {
    public final FabItem item;
    public final long contentColor;
    public final long backgroundColor;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int flags;
    public MultiFabContent(FabItem item, long contentColor, long backgroundColor, kotlin.jvm.functions.Function1 onClick, int flags) {
        this.item = item;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.onClick = onClick;
        this.flags = flags;
    }
    @Override public final Object invoke(Object c, Object i) {
        Composer $composer = (Composer) c;
        // flags | 1 sets bit 0, which forces the re-run to execute instead of skipping; the second
        // argument i is not used.
        int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MiniFabItemComposables.miniFabItem(item, contentColor, backgroundColor, onClick, $composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
