/*
 * Function2 that casts its first argument to Composer and calls MelsaVikUi.MelsaVik, passing the
 * variant last, after the composer and the adjusted flags, rather than beside the other captured
 * values.
 */
package app.compose.melsavik;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Restart block that re-invokes MelsaVik with the captured modifier, tile and variant.
 */
public final class TileContent implements Function2 {
    public final Modifier modifier;
    public final MelsaVikState tile;
    public final int flags;
    /**
     * Passed through unchanged as the final argument; only flags gets its lowest bit set before
     * the call.
     */
    public final int variant;


    @Override
    public Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer)composerObject;
        ((Number)changed).intValue();
        // Argument order differs from the constructor: modifier, tile, composer, flags, then
        // variant.
        MelsaVikUi.MelsaVik(this.modifier, this.tile, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.variant);
        return Unit.INSTANCE;
    }


    public TileContent(final Modifier modifier, final MelsaVikState tile, final int flags, final int variant) {
        this.modifier = modifier;
        this.tile = tile;
        this.flags = flags;
        this.variant = variant;
    }
}
