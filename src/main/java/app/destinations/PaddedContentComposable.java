/*
 * Re-runs LongPressCallOut with the modifier, padding, map state and click callback captured at
 * construction. Compose calls it with a Composer and an Integer that is only unboxed, so a null
 * throws; the captured flags are what reach the call.
 */
package app.destinations;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import map.MapViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PaddedContentComposable implements Function2 {
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final MapViewModel.MapState state;
    public final Function1 onClick;
    /**
     * Changed flags from the original call, reused each time this body re-runs.
     */
    public final int changedFlags;

    public PaddedContentComposable(Modifier modifier, PaddingValues contentPadding, MapViewModel.MapState state, Function1 onClick, int changedFlags) {
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.state = state;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        ((Integer)changed).intValue();
        // Sets bit 0, which Compose reads as forcing the body to run, before updateChangedFlags
        // adjusts the remaining bits; for example, captured 6 becomes 7.
        int flags = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
        LongPressCallOutKt.LongPressCallOut(this.modifier, this.contentPadding, this.state, this.onClick, composer2, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
