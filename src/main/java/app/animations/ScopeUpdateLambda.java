/*
 * Holds the arguments of one PopEffect call and replays them when Compose restarts that scope,
 * passing the supplied composer and the saved changed mask with its force bit set. Unlike the
 * pulse variant it carries no defaults mask, and bits is forwarded as an ordinary argument.
 */
package app.animations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ScopeUpdateLambda implements Function2 {
    public final long color;
    public final Modifier modifier;
    public final PopEffectConfig theme;
    public final int bits;

    public final Function3 content;
    public final int changedFlags;

    public ScopeUpdateLambda(Modifier modifier, PopEffectConfig theme, long color, int bits, Function3 content, int changedFlags ) {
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
        // changedFlags | 1 forces the replayed call to run instead of skipping.
        PopEffectKt.PopEffect(this.modifier, this.theme, this.color, this.bits, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
