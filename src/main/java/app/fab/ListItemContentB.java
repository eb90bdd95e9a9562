/*
 * Compose content for one lazy list row. It fetches the FabItem at the index and draws it with
 * miniFabItem in the tints from colors, passing a remembered FabDispatcher built from 0, the item
 * and the shared expanded state. The body is skipped when the runtime reports its inputs
 * unchanged.
 */
package app.fab;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class ListItemContentB implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final FabOption colors;
    public final MutableState expanded;
    public ListItemContentB(List items, FabOption colors, MutableState expanded) {
        this.items = items;
        this.colors = colors;
        this.expanded = expanded;
    }
    @Override public final Object invoke(Object a, Object idx, Object c0, Object b) {
        LazyItemScope $this$items = (LazyItemScope) a;
        int index = ((Number) idx).intValue();
        Composer $composer = (Composer) c0;
        int $changed = ((Number) b).intValue();
        int $dirty = $changed;
        // Bits 1-2 cover the scope and bits 4-5 the index. Where the caller left them unset, 4 or
        // 32 mean changed and 2 or 16 mean unchanged.
        if (($changed & 6) == 0) $dirty |= $composer.changed($this$items) ? 4 : 2;
        if (($changed & 48) == 0) $dirty |= $composer.changed(index) ? 32 : 16;
        // Example: an unchanged scope and index give 2 and 16. With caller bit 128 set and bit 0
        // clear, the masked value is 146 and the composer may skip.
        if ($composer.shouldExecute((($dirty & 147) != 146), ($dirty & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            FabItem item = (FabItem) items.get(index);
            $composer.startReplaceGroup(464827610);
            long iconTint = colors.iconTint;
            long backgroundTint = colors.backgroundTint;
            // Using | rather than || keeps both changed calls running, so each records its value.
            // The dispatcher is recreated only if item or expanded changed or no value is stored
            // yet.
            boolean ch = ($composer.changed(item) | $composer.changed(expanded));
            Object rememberedValue = $composer.rememberedValue();
            if (ch || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FabDispatcher(0, item, expanded);
                $composer.updateRememberedValue(rememberedValue);
            }
            MiniFabItemComposables.miniFabItem(item, iconTint, backgroundTint, (kotlin.jvm.functions.Function1) rememberedValue, $composer, 0);
            $composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
