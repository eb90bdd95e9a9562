/*
 * Replays a ParkingIcon call with a stored modifier, long color and float size, using the composer
 * given to invoke and ignoring its second argument.
 */
package parking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LongFloatLambda implements Function2 {

    public final Modifier modifier;
    public final long color;
    public final float size;

    public final int changed;
    public final int defaultFlags;

    /**
     * The constructor takes size, changed, defaultFlags, color and modifier, while ParkingIcon
     * receives modifier, color and size. Callers must follow the constructor order, not the call
     * order.
     */
    public LongFloatLambda (float size, int changed, int defaultFlags, long color, Modifier modifier){

        this.modifier           = modifier;
        this.color              = color;
        this.size               = size;
        this.changed            = changed;
        this.defaultFlags       = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;

        // Bit 0 is set on the changed mask before updateChangedFlags; defaultFlags passes through
        // as stored.
        ParkingIconKt.ParkingIcon(
                modifier,
                color,
                size,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaultFlags
        );

        return Unit.INSTANCE;
    }
}
