/*
 * Calls TrafficBarComposablesKt.TrafficBar for a list of events with the Composer passed in, using
 * the stored modifier, list and flags.
 */
package app.lookahead;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

public final class EventAheadListContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final List events;
    public final int flags;

    public EventAheadListContent(Modifier modifier, List events, int flags) {
        this.modifier = modifier;
        this.events = events;
        this.flags = flags;
    }

    /**
     * Casts the second argument to Integer and ignores its value; the change flags are rebuilt
     * from the stored field with bit 0 set.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        Composer $composer = (Composer) a;
        ((Integer) b).getClass();

        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        List events = this.events;

        TrafficBarComposablesKt.TrafficBar(modifier, events, $composer, $changed);
        return Unit.INSTANCE;
    }
}
