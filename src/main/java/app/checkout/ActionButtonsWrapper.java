package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions2.a_2;
import functions2.l_2;
import functions2.p;

import yb.b0_2;

public final class ActionButtonsWrapper implements p {

    public final Modifier modifier;
    public final boolean enabled;
    public final a_2 onPrimary;
    public final a_2 onSecondary;

    public final a_2 onTertiary;
    public final l_2 onClose;
    public final int changed;
    public final int defaultFlags;

    public ActionButtonsWrapper(Modifier modifier,
                                  boolean enabled,
                                  a_2 onPrimary,
                                  a_2 onSecondary,

                                  a_2 onTertiary,
                                  l_2 onClose,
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

        return b0_2.a;
    }
}
