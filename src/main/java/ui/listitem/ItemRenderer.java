/*
 * Stores every argument of one switchItem call so it can be run again with a composer. invoke
 * ignores its second argument, sets bit 0 of the stored changed flags, passes them through
 * updateChangedFlags and forwards all values in constructor order.
 */
package ui.listitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ItemRenderer implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    public final boolean checked;
    public final kotlin.jvm.functions.Function3 leadingContent;
    public final kotlin.jvm.functions.Function2 content;
    public final boolean enabled;
    public final boolean showDivider;
    public final boolean selectable;
    /**
     * Changed-flag word from the original call; the replay ORs in 1, so 0b10 becomes 0b11 before
     * updateChangedFlags.
     */
    public final int changedFlags;

    public ItemRenderer(Modifier modifier, kotlin.jvm.functions.Function1 onCheckedChange,
                 boolean checked, kotlin.jvm.functions.Function3 leadingContent,
                 kotlin.jvm.functions.Function2 content, boolean enabled, boolean showDivider,
                 boolean selectable, int changedFlags) {
        this.modifier = modifier;
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
        this.leadingContent = leadingContent;
        this.content = content;
        this.enabled = enabled;
        this.showDivider = showDivider;
        this.selectable = selectable;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int flags = RecomposeScopeImplKt.updateChangedFlags(
                changedFlags | 1
        );
        // The argument order must match switchItem's parameter list; the constructor already uses
        // the same order, so any new field has to be added to both in the same position.
        SwitchItemKt.switchItem(
                modifier, onCheckedChange, checked, leadingContent,
                content, enabled, showDivider, selectable, composer, flags
        );
        return kotlin.Unit.INSTANCE;
    }
}
