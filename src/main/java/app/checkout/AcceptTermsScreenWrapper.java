package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.colors.Country2;

import functions2.a_2;
import functions2.l_2;
import functions2.p;

import yb.b0_2;

/**
 * Restart body for AddLicensePlateScreen.AddLicensePlate, not AcceptTermsScreen. It captures
 * title, both flags, termsState, the callbacks, the content lambda and loading so the call repeats
 * identically.
 */
public final class AcceptTermsScreenWrapper implements p {

    public final Modifier modifier;
    public final String title;

    public final boolean checked;
    public final boolean accepted;
    public final Country2 termsState;
    public final l_2 onChange;

    public final p content;
    public final a_2 onAccept;
    public final boolean loading;

    public final int changed;
    public final int defaultFlags;

    public AcceptTermsScreenWrapper (Modifier modifier,
                                     String title,
                                     boolean checked,
                                     boolean accepted,
                                     Country2 termsState,
                                     l_2 onChange,
                                     p content,
                                     a_2 onAccept,
                                     boolean loading,
                                     int changed,
                                     int defaultFlags){

        this.modifier = modifier;
        this.title = title;
        this.checked = checked;
        this.accepted = accepted;
        this.termsState = termsState;
        this.onChange = onChange;
        this.content = content;
        this.onAccept = onAccept;
        this.loading = loading;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;

        // changed | 1 forces the replay, and defaultFlags goes through untouched. Argument order
        // must match AddLicensePlate's parameter list.
        AddLicensePlateScreen.AddLicensePlate(

                modifier,
                title,
                checked,
                accepted,
                termsState,
                onChange,

                content,
                onAccept,
                loading,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaultFlags

        );

        return b0_2.a;
    }
}
