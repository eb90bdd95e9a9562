/*
 * Holds every argument of one headerItem call so the call can be run again with a composer. invoke
 * ignores its second argument, sets the lowest bit of the stored changed flags, passes them
 * through updateChangedFlags and calls headerItem with the saved values. All fields are final, so
 * each replay uses the same arguments.
 */
package ui.listitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class CheckableItemRenderer implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String title;
    public final boolean enabled;
    public final boolean checked;
    public final boolean toggleable;
    public final kotlin.jvm.functions.Function2 content;
    /**
     * Changed-flag word from the original call; bit 0 is set again on each replay, so 0b100
     * becomes 0b101 before updateChangedFlags.
     */
    public final int changedFlags;

    public CheckableItemRenderer(Modifier modifier, kotlin.jvm.functions.Function1 onCheckedChange,
                          kotlin.jvm.functions.Function0 onClick, String title,
                          boolean enabled, boolean checked, boolean toggleable,
                          kotlin.jvm.functions.Function2 content, int changedFlags) {
        this.modifier = modifier;
        this.onCheckedChange = onCheckedChange;
        this.onClick = onClick;
        this.title = title;
        this.enabled = enabled;
        this.checked = checked;
        this.toggleable = toggleable;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int flags = RecomposeScopeImplKt.updateChangedFlags(
                changedFlags | 1
        );
        // The order here is enabled, toggleable, checked, unlike the constructor's enabled,
        // checked, toggleable; swapping the last two would send the checked state in the
        // toggleable slot.
        ComposableHeaderItemKt.headerItem(
                modifier, onCheckedChange, onClick, title,
                enabled, toggleable, checked, content, composer, flags
        );
        return kotlin.Unit.INSTANCE;
    }
}
