/*
 * Kotlin Function0 whose invoke returns StatisticsBus.createBusSprintChanged(), and so acts as the
 * lazy initializer for the sprint bus.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

public final class StatisticsBusSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StatisticsBus.createBusSprintChanged();
    }
}
