package app.lookahead;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import yb.b0_2;

/**
 * Restart lambda that replays TrafficBarRoad, handing it the captured nested content.
 */
public final class WrappedContent implements nc.p {
    public final Modifier modifier;
    public final nc.p content;
    public final int flags;

    public WrappedContent(Modifier modifier, nc.p content, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer $composer = (Composer) a;
        ((Integer) b).getClass();

        // Adding the force bit (1) makes the road recompose with its original flags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        nc.p content = this.content;

        TrafficBarComposables.TrafficBarRoad(modifier, content, $composer, $changed);
        return b0_2.a;
    }
}
