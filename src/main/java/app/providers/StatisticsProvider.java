/*
 * A no-argument function whose result is chosen by the kind given at construction.
 */
package app.providers;

import nl.talririx.fmcore.models.eventbuses.StatisticsBus;

import kotlin.jvm.functions.Function0;

import ui.list.adapters.ListItemAdapter;

public final class StatisticsProvider implements Function0 {
    public final int kind;

    public StatisticsProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 creates a new ListItemAdapter on each call.
            case 0:
                return new ListItemAdapter();
            // Any other kind returns the result of
            // StatisticsBus.createBusTotalTimeDrivenInMilliseconds().
            default:
                return StatisticsBus.createBusTotalTimeDrivenInMilliseconds();
        }
    }
}
