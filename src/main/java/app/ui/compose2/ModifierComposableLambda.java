package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions2.p;

import yb.b0_2;

/**
 * Restart block that runs ParkingDataLoadingToast again with the same modifier when its scope
 * recomposes.
 */
public final class ModifierComposableLambda implements p {
    public final int changedFlags;
    public final Modifier modifier;

    public ModifierComposableLambda(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // OR-ing 1 sets the force bit, so the toast is redrawn rather than skipped.
        ParkingLoadingToastKt.ParkingDataLoadingToast(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return b0_2.a;
    }
}
