/*
 * Restart lambda for ParkingDataLoadingToast. Each time Compose restarts the scope, invoke calls
 * the toast again with the captured modifier.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ModifierComposableLambda implements Function2 {
    public final int changedFlags;
    public final Modifier modifier;

    public ModifierComposableLambda(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Uses the construction-time changed flags with bit 1 set, mapped through
        // updateChangedFlags.
        ParkingLoadingToastKt.ParkingDataLoadingToast(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
