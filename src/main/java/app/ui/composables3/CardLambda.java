/*
 * Captures the arguments of one DefaultItemKt.defaultItemWithAdditionalText call, with title and
 * additional text, three content slots, flags, color, paddings and a click action, so the call can
 * be repeated. invoke casts its first argument to Composer, only requires the second to be a
 * non-null Integer, rebuilds the change masks and reissues the call, returning Unit.
 */
package app.ui.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class CardLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String additionalText;
    public final Function3 leadingContent;
    public final Function3 trailingContent;
    public final Function3 bottomContent;
    public final boolean enabled;
    public final boolean showDivider;
    public final long backgroundColor;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Arguments map by position: str is the title, str2 the additional text, z and z2 enabled and
     * showDivider, f and f2 the horizontal and vertical padding, i to i3 the masks.
     */
    public CardLambda(Modifier modifier, String str, String str2, Function3 leadingContent, Function3 trailingContent, Function3 bottomContent, boolean z, boolean z2, long j, float f, float f2, Function0 onClick, int i, int i2, int i3) {
        this.modifier = modifier;
        this.title = str;
        this.additionalText = str2;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.bottomContent = bottomContent;
        this.enabled = z;
        this.showDivider = z2;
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
        // The first mask has its lowest bit set before adjustment; changed1 is adjusted without it
        // and defaults is forwarded as is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        DefaultItemKt.defaultItemWithAdditionalText(this.modifier, this.title, this.additionalText, this.leadingContent, this.trailingContent, this.bottomContent, this.enabled, this.showDivider, this.backgroundColor, this.horizontalPadding, this.verticalPadding, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
