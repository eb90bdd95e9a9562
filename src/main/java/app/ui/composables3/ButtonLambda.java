/*
 * Stores every argument of one DefaultItemKt.defaultItem call so the call can be run again later
 * with a new Composer. invoke takes the Composer and an Integer, reads no value from the integer,
 * derives two change masks from the stored ones and calls defaultItem with the stored values in
 * the same positions, returning Unit.
 */
package app.ui.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ButtonLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final String text;
    public final Function3 leadingContent;
    public final Function3 trailingContent;
    public final Function3 titleContent;
    public final Function3 descriptionContent;
    public final Function2 startContent;
    public final Function2 endContent;
    public final boolean enabled;
    public final boolean selected;
    public final boolean showDivider;
    public final boolean showChevron;
    public final boolean highlighted;
    public final boolean singleLine;
    public final long backgroundColor;
    /**
     * changed and changed1 are the two change-flag masks of the stored call; defaults is passed to
     * defaultItem unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Parameters are positional: f and f2 become the two paddings, z through z6 the six flags in
     * field order, j the background color and i, i2, i3 the three masks; swapping two same-typed
     * arguments compiles but mislabels them.
     */
    public ButtonLambda(Modifier modifier, Function0 onClick, Function0 onLongClick, float f, float f2, String str, Function3 leadingContent, Function3 trailingContent, Function3 titleContent, Function3 descriptionContent, Function2 startContent, Function2 endContent, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, long j, int i, int i2, int i3) {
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
        // Only the first mask gets its lowest bit set before updateChangedFlags; the second is
        // adjusted as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Argument order must match defaultItem's parameter list; the Composer goes between
        // backgroundColor and the masks.
        DefaultItemKt.defaultItem(this.modifier, this.onClick, this.onLongClick, this.horizontalPadding, this.verticalPadding, this.text, this.leadingContent, this.trailingContent, this.titleContent, this.descriptionContent, this.startContent, this.endContent, this.enabled, this.selected, this.showDivider, this.showChevron, this.highlighted, this.singleLine, this.backgroundColor, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
