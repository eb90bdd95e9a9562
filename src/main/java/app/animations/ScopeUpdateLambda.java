package app.animations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions2.p;
import functions2.q;

import yb.b0_2;

/**
 * Re-invokes PopEffect with the captured arguments, so each one must match the original call.
 */
public final class ScopeUpdateLambda implements p {
    public final long color;
    public final Modifier modifier;
    public final PopEffectConfig theme;
    public final int bits;

    public final q content;
    public final int changedFlags;

    public ScopeUpdateLambda(Modifier modifier, PopEffectConfig theme, long color, int bits, q content, int changedFlags ) {
        this.modifier = modifier;
        this.theme = theme;
        this.color = color;
        this.bits = bits;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The incoming changed value is discarded. The captured flags, with the lowest bit set, go
        // through updateChangedFlags instead.
        PopEffectKt.PopEffect(this.modifier, this.theme, this.color, this.bits, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return b0_2.a;
    }
}
