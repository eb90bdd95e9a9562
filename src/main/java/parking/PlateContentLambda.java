/*
 * Replays a LicensePlateKt.licensePlate call with the stored modifier, text, index and
 * TalneLioService, using the composer handed to invoke and ignoring its second argument.
 */
package parking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PlateContentLambda implements Function2 {

    public final Modifier modifier;
    public final String text;
    public final int index;

    /**
     * Passed straight to licensePlate; this class never calls it itself.
     */
    public final TalneLioService onClick;
    public final int changed;
    public final int defaultFlags;

    public PlateContentLambda (Modifier modifier, String text, int index, TalneLioService onClick, int changed, int defaultFlags){

        this.modifier           = modifier;
        this.text               = text;
        this.index              = index;
        this.onClick            = onClick;
        this.changed            = changed;
        this.defaultFlags       = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changed | 1 forces the replay, so 2 becomes 3 before updateChangedFlags; defaultFlags is
        // unchanged.
        LicensePlateKt.licensePlate(
                modifier,
                text,
                index,
                onClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaultFlags
        );
        return Unit.INSTANCE;
    }
}
