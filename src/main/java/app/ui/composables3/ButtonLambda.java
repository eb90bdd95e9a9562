package app.ui.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions2.a_2;
import functions2.p;
import functions2.q;
import yb.b0_2;

/**
 * Restart block for defaultItem; every captured field is replayed in the order defaultItem
 * declares.
 */
public final class ButtonLambda implements p {
    public final Modifier modifier;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final String text;
    public final q leadingContent;
    public final q trailingContent;
    public final q titleContent;
    public final q descriptionContent;
    public final p startContent;
    public final p endContent;
    public final boolean enabled;
    public final boolean selected;
    public final boolean showDivider;
    public final boolean showChevron;
    public final boolean highlighted;
    public final boolean singleLine;
    public final long backgroundColor;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ButtonLambda(Modifier modifier, a_2 onClick, a_2 onLongClick, float f, float f2, String str, q leadingContent, q trailingContent, q titleContent, q descriptionContent, p startContent, p endContent, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, long j, int i, int i2, int i3) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.horizontalPadding = f;
        this.verticalPadding = f2;
        this.text = str;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.titleContent = titleContent;
        this.descriptionContent = descriptionContent;
        this.startContent = startContent;
        this.endContent = endContent;
        this.enabled = z;
        this.selected = z2;
        this.showDivider = z3;
        this.showChevron = z4;
        this.highlighted = z5;
        this.singleLine = z6;
        this.backgroundColor = j;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the first word forces defaultItem to run instead of skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaultItem takes 19 parameters and each word holds ten, so changed1 covers startContent
        // through backgroundColor.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // defaults passes through unchanged because it flags omitted arguments, not changes.
        DefaultItemKt.defaultItem(this.modifier, this.onClick, this.onLongClick, this.horizontalPadding, this.verticalPadding, this.text, this.leadingContent, this.trailingContent, this.titleContent, this.descriptionContent, this.startContent, this.endContent, this.enabled, this.selected, this.showDivider, this.showChevron, this.highlighted, this.singleLine, this.backgroundColor, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return b0_2.a;
    }
}
