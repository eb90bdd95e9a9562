/*
 * Holds every argument of one AddLicensePlateScreen.AddLicensePlate call so that the call can be
 * repeated later with the same values. The constructor stores each value in a final field, and
 * invoke passes them back in the same order with the composer it receives. The field order must
 * therefore track the callee's parameter list. The changedArg given to invoke is ignored; the
 * stored changed mask is used instead.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.fmx.models.data.country.Country;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AcceptTermsScreenWrapper implements Function2 {

    public final Modifier modifier;
    public final String title;

    public final boolean checked;
    public final boolean accepted;
    public final Country termsState;
    public final Function1 onChange;

    public final Function2 content;
    public final Function0 onAccept;
    public final boolean loading;

    public final int changed;
    /**
     * Passed unchanged as the last argument; only the changed mask is adjusted on replay.
     */
    public final int defaultFlags;

    public AcceptTermsScreenWrapper (Modifier modifier,
                                     String title,
                                     boolean checked,
                                     boolean accepted,
                                     Country termsState,
                                     Function1 onChange,
                                     Function2 content,
                                     Function0 onAccept,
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

        // changed | 1 sets bit 0 before updateChangedFlags, so the replayed call runs instead of
        // being skipped as unchanged. For example, a stored mask of 6 becomes 7.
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

        return Unit.INSTANCE;
    }
}
