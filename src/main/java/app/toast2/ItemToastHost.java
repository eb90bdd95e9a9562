/*
 * Restart lambda for the item toast: each time it is invoked with a composer, it calls
 * DefaultItemToast again with the captured modifier, texts, icon, colors and action callback. The
 * changed argument is read and then ignored. The flags stored at construction are passed on
 * instead, with the lowest bit set.
 */
package app.toast2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ItemToastHost implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final Integer iconRes;
    public final long textColor;
    public final long iconColor;
    public final long actionColor;
    public final Function0 onAction;
    /**
     * Changed-bit mask from the original call, passed on again at every restart.
     */
    public final int flags;

    public ItemToastHost(Modifier modifier, String title, String subtitle, Integer iconRes, long textColor, long iconColor, long actionColor, Function0 onAction, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.actionColor = actionColor;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // OR-ing 1 sets bit 0 before updateChangedFlags adjusts the mask; e.g. stored flags 6
        // reach updateChangedFlags as 7.
        ToastKt.DefaultItemToast(this.modifier, this.title, this.subtitle, this.iconRes, this.textColor, this.iconColor, this.actionColor, this.onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
