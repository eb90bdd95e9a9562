/*
 * Kind 0 does nothing and returns Unit. Any other kind returns whatever
 * StatisticsBus.createBusHighestSpeedChanged returns.
 */
package app.incident.screens;

import nl.talririx.fmcore.models.eventbuses.StatisticsBus;

public final class StatisticsAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public StatisticsAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return StatisticsBus.createBusHighestSpeedChanged();
        }
    }
}
