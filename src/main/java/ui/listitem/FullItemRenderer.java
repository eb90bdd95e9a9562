/*
 * Captures all arguments of one switchItemWithColors call, including its three changed-flag words,
 * so the call can be run again with any composer. invoke ignores its second argument and forwards
 * the stored values in constructor order. Only the first flag word gets its lowest bit set; the
 * first two words pass through updateChangedFlags, and the third goes on unchanged.
 */
package ui.listitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class FullItemRenderer implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String title;
    /**
     * Color values are carried as raw long values, the same form the callee receives them in.
     */
    public final long color;
    public final boolean enabled;
    public final boolean checked;
    public final kotlin.jvm.functions.Function3 trailingContent;
    public final boolean showDivider;
    public final boolean selected;
    public final int style;
    public final long backgroundColor;
    /**
     * The three flag words stay separate because the callee takes them as three trailing int
     * parameters, in this same order.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public FullItemRenderer(Modifier modifier, kotlin.jvm.functions.Function1 onChange,
                     kotlin.jvm.functions.Function0 onClick, String title, long color,
                     boolean enabled, boolean checked,
                     kotlin.jvm.functions.Function3 trailingContent, boolean showDivider,
                     boolean selected, int style,
                     long backgroundColor, int changedFlags,
                     int changedFlags2, int changedFlags3) {
        this.modifier = modifier;
        this.onChange = onChange;
        this.onClick = onClick;
        this.title = title;
        this.color = color;
        this.enabled = enabled;
        this.checked = checked;
        this.trailingContent = trailingContent;
        this.showDivider = showDivider;
        this.selected = selected;
        this.style = style;
        this.backgroundColor = backgroundColor;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Though named flags3, this holds the first flag word with bit 0 set; for example
        // changedFlags 0b100 becomes 0b101 before updateChangedFlags.
        int flags3 = RecomposeScopeImplKt.updateChangedFlags(
                changedFlags | 1
        );
        // The second word is not OR-ed with 1, so on replay only the first word carries that bit.
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        SwitchItemKt.switchItemWithColors(
                modifier, onChange, onClick, title, color,
                enabled, checked, trailingContent, showDivider, selected,
                style, backgroundColor, composer,
                flags3, flags1, changedFlags3
        );
        return kotlin.Unit.INSTANCE;
    }
}
