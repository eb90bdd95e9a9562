/*
 * Restart lambda that calls TextToast again with the captured modifier, text, both colors and
 * action callback each time the runtime invokes it. The incoming changed value is read and
 * discarded, and the saved flags with bit 0 set are passed instead.
 */
package app.toast2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextToastHost implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long titleColor;
    public final long messageColor;
    public final Function0 onAction;
    public final int flags;

    public TextToastHost(Modifier modifier, String text, long titleColor, long messageColor, Function0 onAction, int flags) {
        this.modifier = modifier;
        this.text = text;
        this.titleColor = titleColor;
        this.messageColor = messageColor;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // updateChangedFlags receives flags | 1, so stored flags 0 reach it as 1.
        ToastKt.TextToast(this.modifier, this.text, this.titleColor, this.messageColor, this.onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
