/*
 * Calls TrafficBarComposablesKt.TrafficBarReportItem for a single lookahead event with the
 * Composer it is given. The stored modifier, event, highlight choice and flags are reused on every
 * run.
 */
package app.lookahead;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.fmcore.service.lookahead.model.EventAhead;

import kotlin.Unit;

public final class EventAheadContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final EventAhead event;
    public final boolean isHighlighted;
    public final int flags;

    public EventAheadContent(Modifier modifier, EventAhead event, boolean isHighlighted, int flags) {
        this.modifier = modifier;
        this.event = event;
        this.isHighlighted = isHighlighted;
        this.flags = flags;
    }

    /**
     * Only the cast of the second argument has an effect; its value is unused.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        Composer $composer = (Composer) a;
        ((Integer) b).getClass();

        // The flags get bit 0 set and pass through updateChangedFlags before the call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        EventAhead event = this.event;
        boolean isHighlighted = this.isHighlighted;

        TrafficBarComposablesKt.TrafficBarReportItem(modifier, event, isHighlighted, $composer, $changed);
        return Unit.INSTANCE;
    }
}
