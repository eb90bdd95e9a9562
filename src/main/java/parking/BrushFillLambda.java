/*
 * Replays a ParkingLoadingIcon call with the stored modifier, two brushes and two widths, using
 * the composer passed to invoke and ignoring the second argument. It carries no default-flags
 * value, so the call ends with the changed mask alone.
 */
package parking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BrushFillLambda implements Function2 {

    public final Modifier modifier;
    public final Brush startBrush;
    public final float startWidth;

    public final Brush endBrush;
    public final float endWidth;
    public final int changed;


    public BrushFillLambda (Modifier modifier, Brush startBrush, float startWidth, Brush endBrush, float endWidth, int changed){

        this.modifier       = modifier;
        this.startBrush     = startBrush;
        this.startWidth     = startWidth;
        this.endBrush       = endBrush;
        this.endWidth       = endWidth;
        this.changed        = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;

        // changed | 1 sets bit 0 before updateChangedFlags so the replayed icon executes; for
        // example, 8 becomes 9.
        ParkingIconKt.ParkingLoadingIcon(
                modifier,
                startBrush,
                startWidth,
                endBrush,
                endWidth,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1)
        );

        return Unit.INSTANCE;
    }
}
