/*
 * Restart lambda for the generic toast container that calls Toast with the captured modifier,
 * color, action callback and content lambda. The changed argument is ignored, and the stored flags
 * are passed with bit 0 set.
 */
package app.toast2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ToastContentHost implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final Function0 onAction;
    public final Function2 content;
    public final int flags;

    public ToastContentHost(Modifier modifier, long color, Function0 onAction, Function2 content, int flags) {
        this.modifier = modifier;
        this.color = color;
        this.onAction = onAction;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // Uses the same flags | 1 step as the other hosts; e.g. flags 4 reach updateChangedFlags
        // as 5.
        ToastKt.Toast(this.modifier, this.color, this.onAction, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
