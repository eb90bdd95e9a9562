/*
 * Kotlin Function0 whose invoke returns InformationPriotitybusKt.createInformationPriorityBus(),
 * so it can be passed where a lazy initializer is expected.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

public final class InformationPriorityBusSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InformationPriotitybusKt.createInformationPriorityBus();
    }
}
