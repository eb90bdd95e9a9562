package ui.listitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Replays switchItem with the captured arguments. The three trailing booleans are positional, so
 * their order must follow switchItem's parameters.
 */
public final class ItemRenderer implements nc.p {
    public final Modifier modifier;
    public final nc.l_2 onCheckedChange;
    public final boolean checked;
    public final nc.q leadingContent;
    public final nc.p content;
    public final boolean enabled;
    public final boolean showDivider;
    public final boolean selectable;
    public final int changedFlags;

    public ItemRenderer(Modifier modifier, nc.l_2 onCheckedChange,
                 boolean checked, nc.q leadingContent,
                 nc.p content, boolean enabled, boolean showDivider,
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
        // Bit 0 is set so the replay executes even when the composer would skip.
        int flags = RecomposeScopeImplKt.updateChangedFlags(
                changedFlags | 1
        );
        SwitchItemKt.switchItem(
                modifier, onCheckedChange, checked, leadingContent,
                content, enabled, showDivider, selectable, composer, flags
        );
        return yb.b0_2.a;
    }
}
