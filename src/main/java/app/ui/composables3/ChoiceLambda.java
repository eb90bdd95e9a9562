/*
 * Holds the arguments of one DefaultItemKt.textAndDescriptionItem call, a title with its own
 * color, a description, three content slots, a line limit, three flags, a background color and a
 * click action, so the call can run again. invoke takes a Composer and a non-null Integer whose
 * value is unused, derives fresh change masks and repeats the call with the stored values,
 * returning Unit.
 */
package app.ui.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ChoiceLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final long titleColor;
    public final String description;
    public final Function3 leadingContent;
    public final Function3 trailingContent;
    public final Function3 bottomContent;
    public final int maxLines;
    public final boolean enabled;
    public final boolean selected;
    public final boolean showDivider;
    public final long backgroundColor;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Note the two longs: j is the title color and j2 the background color; i is maxLines while i2
     * to i4 are the masks.
     */
    public ChoiceLambda(Modifier modifier, String str, long j, String str2, Function3 leadingContent, Function3 trailingContent, Function3 bottomContent, int i, boolean z, boolean z2, boolean z3, long j2, Function0 onClick, int i2, int i3, int i4) {
        this.modifier = modifier;
        this.title = str;
        this.titleColor = j;
        this.description = str2;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.bottomContent = bottomContent;
        this.maxLines = i;
        this.enabled = z;
        this.selected = z2;
        this.showDivider = z3;
        this.backgroundColor = j2;
        this.onClick = onClick;
        this.changed = i2;
        this.changed1 = i3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets its lowest bit set; the second is updated as stored and
        // defaults passes through.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        DefaultItemKt.textAndDescriptionItem(this.modifier, this.title, this.titleColor, this.description, this.leadingContent, this.trailingContent, this.bottomContent, this.maxLines, this.enabled, this.selected, this.showDivider, this.backgroundColor, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
