/*
 * Captures the arguments of a SelectPaymentMethodScreen call and repeats that call on invoke,
 * using the composer handed in and ignoring the second argument. Fields are written once in the
 * constructor and read only by invoke, in the order the screen function takes them.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ActionButtonsWrapper implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public final Function0 onTertiary;
    /**
     * onClose is the only Function1 among the callbacks; the other three take no argument.
     */
    public final Function1 onClose;
    public final int changed;
    public final int defaultFlags;

    public ActionButtonsWrapper(Modifier modifier,
                                  boolean enabled,
                                  Function0 onPrimary,
                                  Function0 onSecondary,

                                  Function0 onTertiary,
                                  Function1 onClose,
                                  int changed,
                                  int defaultFlags){

        this.modifier = modifier;
        this.enabled = enabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onClose = onClose;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;

        // Bit 0 is set on the stored changed mask so the repeated call runs its body; defaultFlags
        // goes through untouched.
        SelectPaymentMethodScreenKt.SelectPaymentMethodScreen(
                modifier,
                enabled,
                onPrimary,
                onSecondary,

                onTertiary,
                onClose,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaultFlags
        );

        return Unit.INSTANCE;
    }
}
