/*
 * Stores the arguments of one DefaultItemKt.styledTextItem call, covering two modifiers, the text
 * and its TextStyle, three content slots, an optional line limit, five flags, a background color,
 * paddings and a click action, so the call can be repeated. invoke casts its first argument to
 * Composer, only checks that the second is a non-null Integer, derives fresh change masks and
 * calls styledTextItem with the stored values, returning Unit.
 */
package app.ui.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class StyledTextField implements Function2 {
    public final Modifier modifier;
    public final Modifier textModifier;
    public final String text;
    public final TextStyle textStyle;
    public final Function3 leadingContent;
    public final Function3 trailingContent;
    public final Function3 bottomContent;
    /**
     * Boxed Integer, so null can be stored and forwarded as is.
     */
    public final Integer maxLines;
    public final boolean enabled;
    public final boolean selected;
    public final boolean showDivider;
    public final boolean showChevron;
    public final boolean highlighted;
    public final long backgroundColor;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * modifier2 becomes textModifier, separate from the outer modifier; z to z5 map to enabled,
     * selected, showDivider, showChevron and highlighted in that order.
     */
    public StyledTextField(Modifier modifier, Modifier modifier2, String str, TextStyle textStyle, Function3 leadingContent, Function3 trailingContent, Function3 bottomContent, Integer num, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, long j, float f, float f2, Function0 onClick, int i, int i2, int i3) {
        this.modifier = modifier;
        this.textModifier = modifier2;
        this.text = str;
        this.textStyle = textStyle;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.bottomContent = bottomContent;
        this.maxLines = num;
        this.enabled = z;
        this.selected = z2;
        this.showDivider = z3;
        this.showChevron = z4;
        this.highlighted = z5;
        this.backgroundColor = j;
        this.horizontalPadding = f;
        this.verticalPadding = f2;
        this.onClick = onClick;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets its lowest bit set; changed1 is adjusted as stored and defaults
        // is forwarded untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        DefaultItemKt.styledTextItem(this.modifier, this.textModifier, this.text, this.textStyle, this.leadingContent, this.trailingContent, this.bottomContent, this.maxLines, this.enabled, this.selected, this.showDivider, this.showChevron, this.highlighted, this.backgroundColor, this.horizontalPadding, this.verticalPadding, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
