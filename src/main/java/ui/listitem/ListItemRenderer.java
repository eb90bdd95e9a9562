/*
 * Keeps the arguments of one LeftCheckableItem call so it can be run again with a given composer.
 * invoke ignores its second argument, sets bit 0 of the stored changed flags and passes them
 * through updateChangedFlags before forwarding the values in constructor order.
 */
package ui.listitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ListItemRenderer implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    /**
     * Both colors are raw long values handed straight to the callee.
     */
    public final long containerColor;
    public final long contentColor;
    /**
     * This is a boxed Integer, so it may be null, and it is forwarded unchanged.
     */
    public final Integer iconRes;
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    public final int changedFlags;

    public ListItemRenderer(Modifier modifier, String text, boolean enabled,
                     long containerColor, long contentColor, Integer iconRes,
                     kotlin.jvm.functions.Function1 onCheckedChange, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.iconRes = iconRes;
        this.onCheckedChange = onCheckedChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int flags = RecomposeScopeImplKt.updateChangedFlags(
                changedFlags | 1
        );
        CheckableItemsKt.LeftCheckableItem(
                modifier, text, enabled,
                containerColor, contentColor, iconRes,
                onCheckedChange, composer, flags
        );
        return kotlin.Unit.INSTANCE;
    }
}
