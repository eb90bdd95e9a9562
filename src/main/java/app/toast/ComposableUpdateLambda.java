/*
 * Recompose callback that calls AddPaymentMethodToast again with the modifier, callbacks, offset
 * style and flags captured when it was built. Compose invokes it with a Composer and an Integer,
 * and only the Composer is used. The captured changed flags get their lowest bit set and pass
 * through updateChangedFlags before the call, while extraFlags is passed unchanged.
 */
package app.toast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableUpdateLambda implements Function2 {

    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onAction;
    public final Function1 onContent;
    public final SnackBarOffset style;
    public final int changedFlags;
    public final int extraFlags;

    public ComposableUpdateLambda(
            Modifier modifier,
            kotlin.jvm.functions.Function0 onAction,
            Function1 onContent,
            SnackBarOffset style,
            int changedFlags,
            int extraFlags) {
        this.modifier = modifier;
        this.onAction = onAction;
        this.onContent = onContent;
        this.style = style;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object idx) {
        Composer composer = (Composer) composerObj;
        ((Integer) idx).intValue();
        int i = this.changedFlags;
        // OR with 1 sets the lowest bit; e.g. captured flags 6 become 7 before updateChangedFlags
        // adjusts them.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        PaymentMethodToastKt.AddPaymentMethodToast(
                modifier, onAction, onContent, style, composer, iUpdateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
