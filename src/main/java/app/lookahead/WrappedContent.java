/*
 * Calls TrafficBarComposablesKt.TrafficBarRoad with the given Composer, passing the stored
 * modifier, the nested content lambda and the flags.
 */
package app.lookahead;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class WrappedContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function2 content;
    public final int flags;

    public WrappedContent(Modifier modifier, kotlin.jvm.functions.Function2 content, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    /**
     * The Integer second argument is checked by the cast only; the content lambda is passed
     * through and is not invoked here.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        Composer $composer = (Composer) a;
        ((Integer) b).getClass();

        // The stored flags get bit 0 set, and then updateChangedFlags adjusts them.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        kotlin.jvm.functions.Function2 content = this.content;

        TrafficBarComposablesKt.TrafficBarRoad(modifier, content, $composer, $changed);
        return Unit.INSTANCE;
    }
}
