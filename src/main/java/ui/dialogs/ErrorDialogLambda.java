/*
 * Re-invokes ParkingErrorDialog with the captured modifier, three click callbacks, the
 * Parking4411Error and the Composer it receives. The first flag word has bit 0 forced and is
 * normalised by updateChangedFlags; the second is passed exactly as stored.
 */
package ui.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nl.talririx.parking.domain.model.Parking4411Error;

public final class ErrorDialogLambda implements Function2 {
    public final Modifier modifier;
    public final Function0<Unit> onPrimary;
    public final Function0<Unit> onSecondary;
    public final Function0<Unit> onTertiary;
    public final Parking4411Error error;
    public final int changedFlags;
    public final int changedFlagsAux;

    public ErrorDialogLambda(
        Modifier modifier,
        Function0<Unit> onPrimary,
        Function0<Unit> onSecondary,
        Function0<Unit> onTertiary,
        Parking4411Error error,
        int changed,
        int changed1) {
        this.modifier = modifier;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.error = error;
        this.changedFlags = changed;
        this.changedFlagsAux = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The int second argument is ignored; the stored flags are used instead.
        Composer composer2 = (Composer) o;
        // The three callbacks are forwarded as given; this lambda never calls them.
        DialogsKt.ParkingErrorDialog(this.modifier,
            this.onPrimary,
            this.onSecondary,
            this.onTertiary,
            this.error,
            composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
            this.changedFlagsAux);

        return Unit.INSTANCE;
    }
}
