/*
 * Calls TrafficBarComposablesKt.TrafficBarReportAheadItemLabel for a single event with the given
 * Composer, using the stored modifier, event and flags.
 */
package app.lookahead;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.fmcore.service.lookahead.model.EventAhead;

import kotlin.Unit;

public final class EventAheadSection implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final EventAhead event;
    public final int flags;

    public EventAheadSection(Modifier modifier, EventAhead event, int flags) {
        this.modifier = modifier;
        this.event = event;
        this.flags = flags;
    }

    /**
     * Only the Composer argument is used; the Integer second argument is cast and then dropped.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        Composer $composer = (Composer) a;
        ((Integer) b).getClass();

        // The stored flags gain bit 0 before updateChangedFlags adjusts them.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        EventAhead event = this.event;

        TrafficBarComposablesKt.TrafficBarReportAheadItemLabel(modifier, event, $composer, $changed);
        return Unit.INSTANCE;
    }
}
